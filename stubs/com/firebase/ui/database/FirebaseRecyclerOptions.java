package com.firebase.ui.database;

/** Stand-in for FirebaseUI's FirebaseRecyclerOptions: the snapshots that an adapter shows. */
public class FirebaseRecyclerOptions<T> {
    public final FirebaseArray<T> snapshots;

    public FirebaseRecyclerOptions(FirebaseArray<T> snapshots, Object lifecycleOwner, Object unused) {
        this.snapshots = snapshots;
    }
}
