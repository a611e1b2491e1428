/*
 * Runs PDFViewActivity under Robolectric and checks page saving, the first-start drawer,
 * interstitial timing, rotation and the chapter index. start() builds the activity, polls until
 * FirstStartUp turns false, then drains the main looper before looking up the list; tests that
 * call it again get a second activity reading the preferences the first one wrote.
 */
package com.dranenex.hadiArwah;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Context;
import android.widget.ExpandableListView;
import android.widget.TextView;
import com.dranenex.hadiArwah.model.Team;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PDFViewActivityTest {
    ActivityController<PDFViewActivity> controller;
    PDFViewActivity activity;
    ExpandableListView list;

    @Before
    public void start() throws Exception { // lets onStart's thread run, then what it posted
        activity = (controller = Robolectric.buildActivity(PDFViewActivity.class).setup()).get();
        // Forty tries of 50 ms give the background work up to two seconds to clear the flag; if it
        // never does, the loop ends without failing.
        for (int i = 0; i < 40 && activity.getPreferences(Context.MODE_PRIVATE).getBoolean("FirstStartUp", true); i++) Thread.sleep(50);
        idleMainLooper();
        list = activity.findViewById(R.id.ExpandLstView);
    }

    @Test
    public void opensAtTheLastPageSavedOnStop() throws Exception {
        assertEquals(0, activity.pdfView.getCurrentPage());
        activity.pdfView.jumpTo(2, false);
        controller.pause().stop();
        start();
        assertEquals(2, activity.pdfView.getCurrentPage());
    }

    @Test
    public void savesThePageOnBack() {
        activity.pdfView.jumpTo(3, false);
        activity.onBackPressed();
        assertEquals(3, activity.getPreferences(Context.MODE_PRIVATE).getInt("lastPage", 0));
    }

    @Test
    public void opensTheDrawerOnTheFirstStartOnly() throws Exception {
        assertTrue(list.isShown());
        start();
        assertFalse(list.isShown());
    }

    @Test
    public void showsTheInterstitialOnEveryTwentiethPage() {
        activity.pdfView.jumpTo(1, false);
        assertTrue(activity.interstitial_ads.isLoaded());
        // After this jump the ad has been shown, so isLoaded stays false until the main looper
        // runs the posted close and a new load.
        activity.pdfView.jumpTo(0, false);
        assertFalse(activity.interstitial_ads.isLoaded());
        idleMainLooper();
        assertTrue(activity.interstitial_ads.isLoaded());
    }

    @Test
    public void handlesRotationItself() {
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertSame(activity, controller.get());
        // The list is expected to take 80 percent of the screen width; for example, 1280 pixels
        // across gives 1024.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels * 80 / 100, list.getLayoutParams().width);
    }

    @Test
    public void listsTheIndexWithOneChapterOpen() {
        String shown = "";
        for (int group = 0; group < 2; group++) {
            list.expandGroup(group);
            for (int row = 0; row < list.getCount(); row++) shown += ((TextView) list.getAdapter().getView(row, null, list)).getText() + ",";
        }
        // Expanding group 1 collapses group 0, so the second pass lists both parts with Page 3 and
        // Page 4 under Part 2.
        assertEquals("Part 1,Page 1,Page 2,Part 2,Part 1,Part 2,Page 3,Page 4,", shown);
    }

    @Test
    public void tappingAnEntryJumpsToItsPage() {
        list.expandGroup(1);
        list.performItemClick(null, 3, 0);
        assertEquals(3, activity.pdfView.getCurrentPage());
        assertFalse(activity.interstitial_ads.isLoaded());
        idleMainLooper();
        assertFalse(list.isShown());
        ((Team) list.getAdapter().getItem(1)).players.get(0).playerNumber = "-";
        list.performItemClick(null, 2, 0);
        assertEquals(3, activity.pdfView.getCurrentPage());
    }
}
