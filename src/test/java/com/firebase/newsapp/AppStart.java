package com.firebase.newsapp;

import android.app.Activity;

import com.firebase.newsapp.activities.MainActivity;
import com.firebase.newsapp.activities.SplashActivity;
import com.firebase.newsapp.models.Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, with Robolectric as its host: Robolectric makes the Application that the
 * manifest names, this starts the launcher activity and then each activity that the app asks to
 * start, runs the main looper, and prints what MainActivity's grid shows. Not part of the test
 * command; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private Activity current;

    @Test
    public void start() throws Exception {
        current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Started " + current.getLocalClassName());
        // Each pass starts any activity the app asked for. The loop stops once MainActivity's grid
        // has items, or after 15 s.
        Host.runUntil(() -> {
            try {
                Activity next = Host.startNext();
                if (next != null) {
                    current = next;
                    System.out.println("Started " + current.getLocalClassName());
                }
            } catch (ClassNotFoundException e) {
                // BooleanSupplier cannot throw a checked exception, so it is wrapped.
                throw new IllegalStateException(e);
            }
            return current instanceof MainActivity && ((MainActivity) current).adapter.getItemCount() > 0;
        });
        // After a timeout, current may be another activity, and then nothing is printed.
        if (current instanceof MainActivity) {
            MainActivity main = (MainActivity) current;
            System.out.println(current.getTitle() + ": " + main.adapter.getItemCount() + " items");
            for (int i = 0; i < main.adapter.getItemCount(); i++) {
                Model item = main.adapter.getItem(i);
                System.out.println("  " + item.getTitle() + " [" + item.getCategory() + "]");
            }
        }
    }
}
