// Stand-in for the support library: a child with layout_gravity right is a drawer.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        setDrawer(Gravity.RIGHT, GONE);
    }

    /**
     * Acts instantly, ignoring unmatched gravity; the support library animates and throws when no
     * drawer matches.
     */
    public void openDrawer(int gravity) { setDrawer(gravity, VISIBLE); }
    public void closeDrawer(int gravity) { setDrawer(gravity, GONE); }

    private void setDrawer(int gravity, int visibility) {
        if (!android.os.Looper.getMainLooper().isCurrentThread()) throw new IllegalStateException();
        for (int i = 0; i < getChildCount(); i++)
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity == gravity) getChildAt(i).setVisibility(visibility);
    }
}
