package com.google.firebase.database;

/** Stand-in for the Firebase client's DatabaseError. */
public class DatabaseError {
    public final String message;

    public DatabaseError(String message) {
        this.message = message;
    }
}
