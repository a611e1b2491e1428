// Stand-in for the ad service's banner, with no network: it serves no ad.
package com.google.android.gms.ads;

public class AdView extends android.view.View {
    public AdView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public void loadAd(AdRequest adRequest) {}
}
