/*
 * Exercises RSSActivity against a local HttpServer that serves an RSS document. Its three items
 * differ in date format, categories, full content and enclosure. start passes the feed URL as id
 * and a title as tit. The tests run the looper until rows appear, then check the channel title,
 * the formatted fields, the article dialog, a refresh, the error text on a 404, and the no-network
 * alert that closes the screen.
 */
package com.firebase.newsapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.firebase.newsapp.Host;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RSSActivityTest {
    /**
     * The server's supplier reads this field on each request, so replacing it later changes what
     * refreshFeed fetches.
     */
    private String feed = "<rss xmlns:content=\"http://purl.org/rss/1.0/modules/content/\"><channel><title>Tech Feed</title>"
            + "<item><title>First</title><pubDate>Mon, 02 Mar 2026 10:00:00 +0000</pubDate><category>A</category>"
            + "<category>B</category><description>short</description><content:encoded><![CDATA[<p>Full</p>]]>"
            + "</content:encoded><enclosure url=\"https://i.example/1.png\" type=\"image/png\"/></item>"
            + "<item><title>Second</title><pubDate>yesterday</pubDate><description>Desc</description></item>"
            + "<item><title>Undated</title></item></channel></rss>";

    private static RSSActivity start(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RSSActivity.class)
                .putExtra("id", url).putExtra("tit", "Tech");
        return Robolectric.buildActivity(RSSActivity.class, intent).setup().get();
    }

    private static View row(RSSActivity rss, int position) {
        return rss.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheFeedFromIdAndOpensAnArticle() throws Exception {
        HttpServer server = Host.serve(200, () -> feed);
        RSSActivity rss = start(Host.url(server));
        // The wait expects two laid-out rows. The third item is only checked later, after
        // scrolling.
        assertTrue(Host.runUntil(() -> rss.recyclerView.getChildCount() == 2));

        assertEquals("Tech Feed", rss.getTitle().toString());
        // A parseable pubDate shows as day, full month name and year. Several category elements
        // are joined with a comma and a space, "A, B".
        for (String text : new String[] {"First", "02 March 2026", "A, B"}) {
            assertTrue(text, Host.shows(row(rss, 0), text));
        }
        // A pubDate that does not parse is shown as written.
        assertTrue(Host.shows(row(rss, 1), "yesterday"));

        row(rss, 0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Host.shows(dialog.getWindow().getDecorView(), "First"));
        // The dialog's web view gets the content:encoded HTML, which ends the loaded data, not the
        // short description.
        assertTrue(shadowOf(rss.adapter.webView).getLastLoadDataWithBaseURL().data.endsWith("<p>Full</p>"));

        // After the first item is renamed, refreshFeed must replace the rows. The wait checks the
        // text and not just the count, since the count is already two.
        feed = feed.replace("First", "Third");
        rss.refreshFeed();
        assertTrue(Host.runUntil(() -> rss.recyclerView.getChildCount() == 2 && Host.shows(row(rss, 0), "Third")));
        rss.recyclerView.scrollToPosition(2);
        Host.runUntil(() -> true);
        assertTrue(Host.shows(row(rss, 2), "Undated"));
        server.stop(0);
    }

    @Test
    public void failedFetchShowsError() throws Exception {
        HttpServer server = Host.serve(404, () -> "gone");
        Activity rss = start(Host.url(server));
        assertTrue(Host.runUntil(() -> Host.shows(rss.getWindow().getDecorView(),
                "An error has occurred. Please try again")));
        server.stop(0);
    }

    @Test
    public void withoutNetworkAlertClosesTheScreen() throws Exception {
        // With no active network, the screen shows an alert whose positive button finishes it.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity rss = start("http://127.0.0.1:9/");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.runUntil(rss::isFinishing));
    }
}
