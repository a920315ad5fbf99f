package com.google.firebase.database.snapshot;

/** Stand-in for the Firebase client's StringNode. */
public class StringNode implements Node {
}
