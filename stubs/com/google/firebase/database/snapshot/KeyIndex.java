package com.google.firebase.database.snapshot;

/** Stand-in for the Firebase client's KeyIndex, the index that orders by key. */
public class KeyIndex {
    public static final KeyIndex INSTANCE = new KeyIndex();
}
