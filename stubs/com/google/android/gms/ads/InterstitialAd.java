// Stand-in for the ad service, no network: an ad loads at once and, shown, closes at once.
package com.google.android.gms.ads;

import android.os.*;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(android.content.Context context) {}
    public void setAdUnitId(String adUnitId) {}
    public void setAdListener(AdListener adListener) { listener = adListener; }
    public void loadAd(AdRequest request) { loaded = true; listener.onAdLoaded(); }
    public boolean isLoaded() { return loaded; }

    public void show() {
        if (loaded) new Handler(Looper.getMainLooper()).post(listener::onAdClosed);
        loaded = false;
    }
}
