/*
 * Checks SplashActivity's start path. startWithConfig serves a body from a local server, points
 * Config.configUrl at it, builds the splash, and runs the looper until the splash starts another
 * activity. The tests check three things: a valid config lands in Config's static fields; an
 * unparseable body or a 500 still goes on to MainActivity and leaves Config as it was; and without
 * a Wi-Fi or mobile network the splash shows a message and starts nothing.
 */
package com.firebase.newsapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.firebase.newsapp.Host;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.news.common.config.Config;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Intent started;

    /** Starts the splash with the config served as given; the activity it starts, or null. */
    private Intent startWithConfig(int status, String body) throws Exception {
        HttpServer server = Host.serve(status, () -> body);
        Config.configUrl = Host.url(server);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The assignment inside the condition keeps the first started intent. If runUntil gives up
        // after 15 s, started stays null.
        Host.runUntil(() -> (started = shadowOf(splash).getNextStartedActivity()) != null);
        server.stop(0);
        return started;
    }

    @Test
    public void servedConfigLandsInConfigAndMainStarts() throws Exception {
        // click is a JSON number and admob is the string "false", and that string still turns
        // admobEnabled off.
        Intent intent = startWithConfig(200, "{\"admob_interstitial_id\":\"int-1\",\"admob_banner_id\":\"ban-1\","
                + "\"fb_interstitial_id\":\"fbint-1\",\"fb_banner_id\":\"fbban-1\",\"click\":4,\"admob\":\"false\"}");

        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("int-1", Config.admobInterstitialId);
        assertEquals("ban-1", Config.admobBannerId);
        assertEquals("fbint-1", Config.fbInterstitialId);
        assertEquals("fbban-1", Config.fbBannerId);
        assertEquals(4, Config.clickCount);
        assertFalse(Config.admobEnabled);
    }

    @Test
    public void badBodyOrServerErrorGoesOnWithConfigUnchanged() throws Exception {
        // A marker value that both bad responses must leave in place.
        Config.admobBannerId = "before";
        for (int status : new int[] {200, 500}) {
            Intent intent = startWithConfig(status, "not the config");

            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("before", Config.admobBannerId);
        }
    }

    @Test
    public void withoutWifiOrMobileNetworkShowsNoInternetAndStays() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // An Ethernet network that is connected still gets the no-internet message. So only Wi-Fi
        // or mobile lets the splash go on.
        NetworkInfo ethernet = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED);
        for (NetworkInfo network : new NetworkInfo[] {null, ethernet}) {
            shadowOf(connectivity).setActiveNetworkInfo(network);
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

            assertTrue(Host.shows(splash.getWindow().getDecorView(), "No internet connection"));
            // Sleeping and then idling the looper gives a delayed start time to post. None may
            // appear.
            Thread.sleep(300);
            Host.runUntil(() -> true);
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }
}
