package com.google.firebase.database;

/**
 * Stand-in for the Firebase client's keep-synced task. The stand-in's repo reads its whole file
 * for every registration, so each path is always in sync and there is nothing to keep.
 */
public class KeepSyncedTask implements Runnable {
    public final Query query;
    public final boolean keepSynced;

    public KeepSyncedTask(Query query, boolean keepSynced) {
        this.query = query;
        this.keepSynced = keepSynced;
    }

    @Override
    public void run() {
    }
}
