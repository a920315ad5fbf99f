package com.google.firebase.database.snapshot;

/** Stand-in for the Firebase client's ChildKey. */
public class ChildKey {
    public static final ChildKey MIN_KEY = new ChildKey("[MIN_NAME]");
    public static final ChildKey MAX_KEY = new ChildKey("[MAX_KEY]");
    public static final ChildKey INFO_KEY = new ChildKey(".info");

    public final String key;

    public ChildKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChildKey && ((ChildKey) other).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
