// Stand-in for the ad SDK's full-screen ad, which no registry here serves: no ad service is
// reachable, so nothing ever loads, isLoaded() is false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public boolean isLoaded() {
        // Always false, unlike the SDK after a load.
        return false;
    }

    public void show() {
    }
}
