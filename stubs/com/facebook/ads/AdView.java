package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Audience Network's banner AdView. The ad service is not rebuilt: this is a
 * placeholder that shows where the banner goes and which placement it is for, and fetches nothing.
 */
public class AdView extends TextView {
    public final String placementId;
    public final AdSize adSize;
    public AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
        setBackgroundColor(0xFF90CAF9);
        setTextColor(0xFF000000);
        setGravity(Gravity.CENTER);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads a banner: the placeholder shows its placement. */
    public void loadAd() {
        // Calls no listener; the SDK's loadAd reports to onAdLoaded or onError.
        setText("Audience Network banner " + placementId);
    }
}
