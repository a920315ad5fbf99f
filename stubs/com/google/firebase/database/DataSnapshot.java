package com.google.firebase.database;

/** Stand-in for the Firebase client's DataSnapshot: a child's key and its JSON value. */
public class DataSnapshot {
    public final String key;
    public final Object value;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
