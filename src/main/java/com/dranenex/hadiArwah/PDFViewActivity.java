/*
 * Shows a bundled PDF in a PDFView, reopening it at the page stored in the activity's private
 * preferences and saving the page again on stop or back. onCreate loads the document and parses
 * the bookindex XML resource into Team groups for an ExpandAdapter. onStart attaches that adapter
 * to the drawer's ExpandableListView, where a child click jumps to the page held in that player's
 * playerNumber. The loader, the page-change callback and the save calls all share the pageNumber
 * field. Interstitial ads are created in onCreate and shown on index jumps and on some page
 * changes, while a banner loads in each onStart.
 */
package com.dranenex.hadiArwah;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dranenex.hadiArwah.adapter.ExpandAdapter;
import com.dranenex.hadiArwah.adapter.XMLadapter;
import com.dranenex.hadiArwah.model.Team;

import java.util.ArrayList;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.NonConfigurationInstance;
import org.xmlpull.v1.XmlPullParser;

@EActivity(R.layout.activity_pdfview)
public class PDFViewActivity extends AppCompatActivity implements OnPageChangeListener {

    /**
     * Asset name passed to fromAsset in displayFromAsset.
     */
    public static final String SAMPLE_FILE = "book";

    PDFView pdfView;

    XmlPullParser xpp;

    /**
     * Current page index: onPageChanged updates it and the save calls persist it under lastPage.
     * getLastPage replaces the initial 5 before displayFromAsset reads it.
     */
    @NonConfigurationInstance
    int pageNumber = 5;

    private ExpandableListView expandableListView;
    private ArrayList<Team> teams = new ArrayList<>();

    ExpandAdapter expandAdapter;
    DrawerLayout mDrawerLayout;
    InterstitialAd interstitial_ads;
    AdView banner_ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            setContentView(R.layout.activity_pdfview);

            pdfView = findViewById(R.id.pdfView);

            // Must run before displayFromAsset so defaultPage gets the saved page rather than the
            // field initializer.
            getLastPage();
            displayFromAsset();

            xpp = getResources().getXml(R.xml.bookindex);
            // Build the table of contents from the bundled XML index
            teams = XMLadapter.parseXmlFile(xpp);
            // The adapter is only built here; it is attached in onStart once the list view has
            // been looked up.
            expandAdapter = new ExpandAdapter(PDFViewActivity.this, teams);

            super.onCreate(savedInstanceState);

            initializeInterstitialAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();

            // Looked up on every start, so the adapter and listeners below are attached again each
            // time the activity starts.
            expandableListView = findViewById(R.id.ExpandLstView);

            mDrawerLayout = findViewById(R.id.drawerLayout);

            if (expandableListView != null) {
                expandableListView.setAdapter(expandAdapter);
            }
            // Keep only one group expanded at a time
            expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                // Previously expanded group, where -1 means none yet. For example, expanding group
                // 2 after group 0 collapses 0 and stores 2.
                private int lastExpandedPosition = -1;

                @Override
                public void onGroupExpand(int groupPosition) {

                if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {

                        expandableListView.collapseGroup(lastExpandedPosition);
                    }
                    lastExpandedPosition = groupPosition;
                }
            });

            // Jump to the page of the selected entry and close the drawer
            expandableListView.setOnChildClickListener(
                    new ExpandableListView.OnChildClickListener() {

                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                            try {
                                Team team = (Team) parent.getAdapter().getItem(groupPosition);
                                // playerNumber holds a one-based page number as text, so an entry
                                // of "12" jumps to index 11.
                                String pageNumberStr = team.players.get(childPosition).playerNumber;
                                // A non-numeric value throws before closeDrawer, so the drawer
                                // stays open and the exception is only logged.
                                pdfView.jumpTo(Integer.parseInt(pageNumberStr) - 1, false);
                                showInterstitialAd();
                                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Returning true marks the click as handled.
                            return true;
                        }


                    });

            loadBannerAd();

            // Open the drawer once on the very first start
            new Thread(new Runnable() {
                public void run() {
                    // Preferences are read on a background thread, while the drawer is opened
                    // through runOnUiThread because views must be touched on the UI thread.
                    SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();

                    // A missing key defaults to true, so a fresh install counts as the first
                    // start.
                    boolean FirstStartUp = sharedPref.getBoolean("FirstStartUp", true);
                    if (FirstStartUp) {

                        runOnUiThread(new Runnable() {
                            public void run() {
                                mDrawerLayout.openDrawer(Gravity.RIGHT);
                            }
                        });
                        // The flag is cleared once the open has been posted, so later starts skip
                        // it.
                        editor.putBoolean("FirstStartUp", false);
                        editor.apply();

                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void displayFromAsset() {

        // Each page change reports to onPageChanged through this activity, and the scroll handle
        // draws a draggable page indicator.
        pdfView.fromAsset(SAMPLE_FILE)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .onRender(new OnRenderListener() {
                    @Override
                    public void onInitiallyRendered(int nbPages) {
                        // Runs after the first render and fits the page at the restored index to
                        // the view width.
                        pdfView.fitToWidth(pageNumber);
                    }
                })
                .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Kept current so that onStop and onBackPressed save the page being read.
        pageNumber = page;
        // Pages 0, 20, 40 and so on trigger an attempt, but showInterstitialAd shows nothing
        // unless an ad has finished loading.
        if (page % 20 == 0) {
            showInterstitialAd();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saved on every stop, which also covers leaving the app without pressing back.
        setLastPage(pageNumber);
    }

    @Override
    public void onBackPressed() {
        // Saved before super finishes the activity.
        setLastPage(pageNumber);
        super.onBackPressed();
    }

    private void setLastPage(int pageNumber) {
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // apply writes to disk asynchronously, so the caller does not block.
        editor.putInt("lastPage", pageNumber).apply();
    }

    private void getLastPage() {
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        // Defaults to 0, so the first launch opens at the first page.
        pageNumber = sharedPref.getInt("lastPage", 0);
    }

    private void loadBannerAd() {
        try {
            banner_ads = findViewById(R.id.banner_view);
            AdRequest adRequest = new AdRequest.Builder().build();
            banner_ads.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initializeInterstitialAds() {
        try {
            interstitial_ads = new InterstitialAd(PDFViewActivity.this);
            // The unit id comes from the interstitial_unite string resource.
            interstitial_ads.setAdUnitId(getString(R.string.interstitial_unite));
            interstitial_ads.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Only no-fill failures retry at once; other error codes trigger no reload
                    // here.
                    if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
                        loadInterstitialAd();
                    }
                }
                @Override
                public void onAdClosed() {
                    // Preloads the next ad as soon as the shown one is dismissed.
                    loadInterstitialAd();
                }
            });
            loadInterstitialAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadInterstitialAd() {

        // Skips loading while no InterstitialAd instance has been assigned.
        if (interstitial_ads != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial_ads.loadAd(adRequest);
        }
    }


    private void showInterstitialAd() {
        try {
            // Shows only an ad that has finished loading; otherwise the call does nothing.
            if (interstitial_ads.isLoaded())
                interstitial_ads.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Sets the drawer list to 80% of the screen width using integer math, so 1080 px gives
            // 864 px.
            int width = (metrics.widthPixels * 80) / 100;
            ViewGroup.LayoutParams layoutParameter = expandableListView.getLayoutParams();
            layoutParameter.width = width;
            expandableListView.setLayoutParams(layoutParameter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
