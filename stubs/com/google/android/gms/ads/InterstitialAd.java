package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for AdMob's InterstitialAd: not rebuilt; showing it shows a toast naming its unit. */
public class InterstitialAd {
    private final Context context;
    private final String adUnitId;

    public InterstitialAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void show() {
        Toast.makeText(context, "AdMob interstitial " + adUnitId, Toast.LENGTH_SHORT).show();
    }
}
