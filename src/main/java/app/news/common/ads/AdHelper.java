package app.news.common.ads;

import android.content.Context;

import app.news.common.config.Config;

/**
 * Shows an interstitial on every Config.clickCount-th call, from the network that
 * Config.admobEnabled picks.
 */
public class AdHelper {
    public static int clicks = 0;

    public static void showInterstitial(Context context) {
        clicks++;
        // With clickCount 3, calls 3, 6 and 9 show one. clickCount must not be 0, since % by zero
        // throws.
        if (clicks % Config.clickCount != 0) {
            return;
        }
        if (Config.admobEnabled) {
            new com.google.android.gms.ads.InterstitialAd(context, Config.admobInterstitialId).show();
        } else {
            new com.facebook.ads.InterstitialAd(context, Config.fbInterstitialId).show();
        }
    }
}
