package com.google.firebase.database.core;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.Query;

/** Stand-in for the Firebase client's ChildEventRegistration: a listener on a query's spec. */
public class ChildEventRegistration {
    public final Repo repo;
    public final ChildEventListener listener;
    public final Query spec;

    public ChildEventRegistration(Repo repo, ChildEventListener listener, Query spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }
}
