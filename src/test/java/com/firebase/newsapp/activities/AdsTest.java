/*
 * Checks that each screen's ad_layout and AdHelper's interstitial follow the static Config.
 * bannerOf starts a screen with the id and tit extras and reads the first child of its ad_layout.
 * The interstitial test idles the looper after each call and records the toast count and the
 * latest toast text. Config and AdHelper.clicks are static and outlive a test, so each test sets
 * every field it depends on before acting.
 */
package com.firebase.newsapp.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.usanewslive.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.news.common.ads.AdHelper;
import app.news.common.config.Config;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static void setBanners(boolean on) {
        // The chained assignment gives all four switches the same value. With all of them false,
        // every screen is expected to leave ad_layout empty.
        Config.showAds = Config.rssBannerEnabled = Config.tvBannerEnabled = Config.webBannerEnabled = on;
    }

    /** What each screen's ad_layout shows: the banner's text, or "" when it holds none. */
    private static String bannerOf(Class<? extends Activity> screen) {
        // The screens start with an id and a tit extra. Nothing here waits for the id URL to
        // answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("id", "http://127.0.0.1:9/").putExtra("tit", "Screen");
        LinearLayout ad = Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.ad_layout);
        // An empty ad_layout reads as "". Otherwise the banner is the layout's first child, and
        // the cast needs it to be a TextView.
        return ad.getChildCount() == 0 ? "" : ((TextView) ad.getChildAt(0)).getText().toString();
    }

    @Test
    public void eachScreenShowsTheBannerThatConfigPicks() {
        Config.admobBannerId = "admob-banner";
        Config.fbBannerId = "fb-banner";
        for (Class<? extends Activity> screen : new Class[] {MainActivity.class, RSSActivity.class,
                TVActivity.class, WebActivity.class}) {
            setBanners(true);
            Config.admobEnabled = true;
            assertEquals(screen.getName(), "AdMob banner admob-banner", bannerOf(screen));
            Config.admobEnabled = false;
            assertEquals(screen.getName(), "Audience Network banner fb-banner", bannerOf(screen));
            setBanners(false);
            assertEquals(screen.getName(), "", bannerOf(screen));
        }
    }

    @Test
    public void everyClickCountthCallShowsAnInterstitialFromThePickedNetwork() {
        Config.clickCount = 3;
        Config.admobInterstitialId = "admob-int";
        Config.fbInterstitialId = "fb-int";
        AdHelper.clicks = 0;
        String[] shown = new String[6];
        for (int call = 0; call < 6; call++) {
            // The first three calls pick AdMob and the last three Audience Network, so each of the
            // two shows comes from a different network.
            Config.admobEnabled = call < 3;
            AdHelper.showInterstitial(RuntimeEnvironment.getApplication());
            // Idling the main looper lets the toast post before it is counted.
            shadowOf(Looper.getMainLooper()).idle();
            shown[call] = ShadowToast.shownToastCount() + " " + ShadowToast.getTextOfLatestToast();
        }
        // With clickCount 3, clicks runs from 1 to 6, and only calls 3 and 6 (indexes 2 and 5)
        // show an interstitial. Index 1 has no toast yet. Index 4 still reports the first AdMob
        // toast. Index 5 is the second toast, from Audience Network, because admobEnabled is false
        // by then.
        assertEquals("0 null", shown[1]);
        assertEquals("1 AdMob interstitial admob-int", shown[2]);
        assertEquals("1 AdMob interstitial admob-int", shown[4]);
        assertEquals("2 Audience Network interstitial fb-int", shown[5]);
    }
}
