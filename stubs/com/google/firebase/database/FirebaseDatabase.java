package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

/**
 * Stand-in for the Firebase Realtime Database client (FirebaseDatabase): one database, whose
 * server is a local JSON file (see Repo).
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    public final Repo repo = new Repo();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The root reference. */
    public DatabaseReference getReference() {
        return new DatabaseReference(repo, new Path());
    }
}
