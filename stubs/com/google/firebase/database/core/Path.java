package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;

/** Stand-in for the Firebase client's Path: the keys from the root down. */
public class Path {
    public final ChildKey[] keys;

    public Path(ChildKey... keys) {
        this.keys = keys;
    }

    public boolean isEmpty() {
        return keys.length == 0;
    }

    /** The first key, or null at the root. */
    public ChildKey getFront() {
        return isEmpty() ? null : keys[0];
    }
}
