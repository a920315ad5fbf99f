/*
 * Starts TVActivity and WebActivity with the same id URL and tit title and checks them through
 * Robolectric shadows. The video view or web view must get the URL and the screen title must
 * follow tit. Back in the web screen walks its history before finishing. Without a network,
 * WebActivity shows an error toast and loads nothing.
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
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.news.common.ads.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class TVAndWebActivityTest {
    private static final String URL = "https://live.example/stream";

    private static <T extends Activity> T start(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", URL).putExtra("tit", "Live");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void tvPlaysTheUrl() {
        TVActivity tv = start(TVActivity.class);
        assertEquals(URL, shadowOf(tv.player).getVideoURIString());
        assertEquals("Live", tv.getTitle().toString());
    }

    @Test
    public void webLoadsTheUrlAndGoesBackThroughItsHistory() {
        WebActivity web = start(WebActivity.class);
        assertEquals(URL, shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("Live", web.getTitle().toString());
        // Calling the client's onPageFinished directly hides the progress bar and copies the web
        // view's title into the screen title.
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, URL);
        assertEquals(View.GONE, web.progressBar.getVisibility());
        assertEquals(web.webView.getTitle(), web.getTitle().toString());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // While the web view can go back, back moves one page back and the activity stays open.
        shadowOf(web.webView).setCanGoBack(true);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
        assertFalse(web.isFinishing());
        // AdHelper.clicks is static and other tests change it, so it is read before the last back.
        // With no history left, back adds one click and finishes the activity.
        int clicks = AdHelper.clicks;
        shadowOf(web.webView).setCanGoBack(false);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(clicks + 1, AdHelper.clicks);
        assertTrue(web.isFinishing());
    }

    @Test
    public void webWithoutNetworkShowsErrorToast() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WebActivity web = start(WebActivity.class);
        assertEquals("Internet connection error !", ShadowToast.getTextOfLatestToast());
        // While offline, no URL is handed to the web view.
        assertNull(shadowOf(web.webView).getLastLoadedUrl());
    }
}
