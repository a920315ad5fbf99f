package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Firebase client's Repo and for the database server behind it. The database
 * is the JSON file that the system property firebase.database.file names (by default the sample
 * stubs/database.json). Each registration gets the root's children as "child added" events, in
 * key order, posted on the main thread as the real client delivers them.
 */
public class Repo {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<ChildEventListener> listeners = new HashSet<>();

    /** Runs a task on the repo; the stand-in runs it at once. */
    public void scheduleNow(Runnable task) {
        task.run();
    }

    public void register(ChildEventRegistration registration) {
        listeners.add(registration.listener);
        JSONObject root;
        try {
            String file = System.getProperty("firebase.database.file", "stubs/database.json");
            root = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            DatabaseError error = new DatabaseError(e.toString());
            mainHandler.post(() -> registration.listener.onCancelled(error));
            return;
        }
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = root.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        keys.sort(Repo::compareKeys);
        String previous = null;
        for (String key : keys) {
            DataSnapshot snapshot = new DataSnapshot(key, root.opt(key));
            String previousKey = previous;
            mainHandler.post(() -> {
                if (listeners.contains(registration.listener)) {
                    registration.listener.onChildAdded(snapshot, previousKey);
                }
            });
            previous = key;
        }
    }

    public void unregister(ChildEventRegistration registration) {
        listeners.remove(registration.listener);
    }

    /** Firebase's key order: keys that are 32-bit integers first, by value, then the others as text. */
    static int compareKeys(String first, String second) {
        Integer a = asInteger(first);
        Integer b = asInteger(second);
        if (a != null && b != null) {
            return Integer.compare(a, b);
        }
        if (a != null || b != null) {
            return a != null ? -1 : 1;
        }
        return first.compareTo(second);
    }

    private static Integer asInteger(String key) {
        try {
            int value = Integer.parseInt(key);
            return String.valueOf(value).equals(key) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
