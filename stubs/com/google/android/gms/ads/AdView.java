package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for AdMob's banner AdView. The ad service is not rebuilt: this is a placeholder that
 * shows where the banner goes and which unit it is for, and fetches nothing.
 */
public class AdView extends TextView {
    public AdSize adSize;
    public String adUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFFFFE082);
        setTextColor(0xFF000000);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads a banner for the request: the placeholder shows its unit. */
    public void loadAd(AdRequest request) {
        setText("AdMob banner " + adUnitId);
    }
}
