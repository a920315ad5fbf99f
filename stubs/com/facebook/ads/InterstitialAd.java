package com.facebook.ads;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for Audience Network's InterstitialAd: not rebuilt; showing it shows a toast naming its placement. */
public class InterstitialAd {
    private final Context context;
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * Shows without any load, unlike the SDK.
     */
    public void show() {
        Toast.makeText(context, "Audience Network interstitial " + placementId, Toast.LENGTH_SHORT).show();
    }
}
