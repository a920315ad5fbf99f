package com.google.firebase.database;

/** Stand-in for the Firebase client's ChildEventListener. */
public interface ChildEventListener {
    void onChildChanged(DataSnapshot snapshot, String previousChildKey);

    void onChildMoved(DataSnapshot snapshot, String previousChildKey);

    void onCancelled(DatabaseError error);

    void onChildAdded(DataSnapshot snapshot, String previousChildKey);

    void onChildRemoved(DataSnapshot snapshot);
}
