package com.firebase.newsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** The host's part that the app's start and its tests share: the main looper and started activities. */
public class Host {

    /** Serves the body with the status on 127.0.0.1 until stopped; its address is url(server). */
    public static HttpServer serve(int status, Supplier<String> body) throws IOException {
        // Port 0 lets the system pick a free port, so servers in different tests do not clash.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The supplier is read on every request, so a test can change the body between
            // fetches.
            byte[] bytes = body.get().getBytes(StandardCharsets.UTF_8);
            // An empty body gives length 0, which HttpServer takes as chunked; closing the
            // exchange still ends the response.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Runs the main looper until the condition holds; false when 15 s pass first. */
    public static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is checked after the condition, so a condition met on the last pass still
        // returns true.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs the tasks that are due on the main looper, which is where results of background
            // work are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // The sleep gives background threads, such as the local server's, time to run between
            // passes.
            Thread.sleep(20);
        }
    }

    /** Starts, as Android would, the next activity that the app asked to start; null when none. */
    public static Activity startNext() throws ClassNotFoundException {
        // Each call takes the intent off the queue, so every started activity is returned only
        // once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An intent without a component, such as an ACTION_VIEW intent, is dropped here; the queue
        // has already given it up.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The activity is built with the intent so that its extras reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Whether a view in the tree shows the text. */
    public static boolean shows(View view, String text) {
        // Only an exact match of the whole text counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
