package com.google.firebase.database;

import com.google.firebase.database.core.ChildEventRegistration;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QueryParams;

/** Stand-in for the Firebase client's Query: a path of a repo, with its params. */
public class Query {
    public final Repo repo;
    public final Path path;
    public final QueryParams params;
    /** Whether an ordering is set. */
    public final boolean orderByCalled;

    public Query(Repo repo, Path path, QueryParams params, boolean orderByCalled) {
        this.repo = repo;
        this.path = path;
        this.params = params;
        this.orderByCalled = orderByCalled;
    }

    /** Adds a child event registration, which the repo then serves. */
    public void addEventRegistration(ChildEventRegistration registration) {
        repo.scheduleNow(() -> repo.register(registration));
    }

    /** Removes the registration of the same listener, which then gets no more events. */
    public void removeEventRegistration(ChildEventRegistration registration) {
        repo.scheduleNow(() -> repo.unregister(registration));
    }

    /** The query's spec: its path and params, which this query holds. */
    public Query getSpec() {
        return this;
    }
}
