package com.google.firebase.database.snapshot;

/** Stand-in for the Firebase client's Node, a value in the database. */
public interface Node {
}
