/*
 * Drives MainActivity from a local JSON database file. startWithDatabase writes six items under
 * mixed keys, points the firebase.database.file system property at the file, and runs the looper
 * until the grid shows six rows. The tests check the row order and what a tap opens for each
 * category. They also check that a screen destroyed right after create keeps its progress bar
 * visible, and the dialog behind back. forgetDatabase clears the property so that later tests
 * start without it.
 */
package com.firebase.newsapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.firebase.newsapp.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    private static String item(String title, String category) {
        return "{\"title\":\"" + title + "\",\"category\":\"" + category + "\",\"url\":\"https://" + title
                + ".example/\",\"image\":\"https://" + title + ".example/i.png\"}";
    }

    @Before
    public void startWithDatabase() throws Exception {
        File database = File.createTempFile("database", ".json");
        database.deleteOnExit();
        // The keys are c, b, 10, a, 2 and d. The expected order, custom, rss, tv, web, news, bare,
        // puts numeric keys first in numeric order (2 before 10), then the rest as text (a to d).
        // Item d has only a title: no category and no url.
        Files.write(database.toPath(), ("{\"c\":" + item("news", "NEWS") + ",\"b\":" + item("web", "WEB")
                + ",\"10\":" + item("rss", "RSS") + ",\"a\":" + item("tv", "TV") + ",\"2\":" + item("custom", "CUSTOM")
                + ",\"d\":{\"title\":\"bare\"}}").getBytes());
        System.setProperty("firebase.database.file", database.getPath());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until six rows are laid out, one per key, the title-only item included.
        Host.runUntil(() -> main.recyclerView.getChildCount() == 6);
    }

    @After
    public void forgetDatabase() {
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void gridShowsItemsInKeyOrderAndEachTapOpensByCategory() {
        // Once the items arrive, the progress bar is hidden.
        assertEquals(View.GONE, main.progressBar.getVisibility());
        String[] titles = {"custom", "rss", "tv", "web", "news", "bare"};
        for (int i = 0; i < titles.length; i++) {
            assertTrue(Host.shows(main.recyclerView.findViewHolderForAdapterPosition(i).itemView, titles[i]));
        }

        Intent[] opened = new Intent[titles.length];
        for (int i = 0; i < titles.length; i++) {
            // Each tap's intent is taken at once, so a tap that starts nothing leaves null in its
            // slot.
            main.recyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
            opened[i] = shadowOf(main).getNextStartedActivity();
        }
        // The CUSTOM item opens its url in an ACTION_VIEW intent instead of one of the app's
        // screens.
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("https://custom.example/", opened[0].getDataString());
        Class<?>[] screens = {RSSActivity.class, TVActivity.class, WebActivity.class};
        // RSS, TV and WEB items open the matching screen, with the item's url as id and its title
        // as tit.
        for (int i = 1; i <= 3; i++) {
            assertEquals(screens[i - 1].getName(), opened[i].getComponent().getClassName());
            assertEquals("https://" + titles[i] + ".example/", opened[i].getStringExtra("id"));
            assertEquals(titles[i], opened[i].getStringExtra("tit"));
        }
        // NEWS and the item without a category start nothing.
        assertNull(opened[4]);
        assertNull(opened[5]);
    }

    @Test
    public void destroyedGridGetsNoMoreDatabaseEvents() {
        // The activity is destroyed after create, before the looper runs, so no database result
        // may reach it and the progress bar stays visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, controller.get().progressBar.getVisibility());
    }

    @Test
    public void backAsksBeforeClosing() throws Exception {
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Host.shows(dialog.getWindow().getDecorView(), "Closing App"));
        // The negative button only dismisses the dialog and leaves the activity running. The
        // positive button below must finish it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A condition that is already true makes runUntil idle the looper once and return.
        Host.runUntil(() -> true);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.runUntil(main::isFinishing));
    }
}
