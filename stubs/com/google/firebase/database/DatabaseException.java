package com.google.firebase.database;

/** Stand-in for the Firebase client's DatabaseException. */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
