package com.firebase.ui.database;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseException;

import org.json.JSONObject;

import java.lang.reflect.Field;

/**
 * Stand-in for FirebaseUI's ClassSnapshotParser: makes a model of the class and fills each of
 * its public fields from the snapshot's value of the same name.
 */
public class ClassSnapshotParser<T> {
    private final Class<T> type;

    public ClassSnapshotParser(Class<T> type) {
        this.type = type;
    }

    public T parseSnapshot(DataSnapshot snapshot) {
        try {
            T model = type.getDeclaredConstructor().newInstance();
            JSONObject value = (JSONObject) snapshot.value;
            for (Field field : type.getFields()) {
                if (value.has(field.getName())) {
                    field.set(model, value.get(field.getName()));
                }
            }
            return model;
        } catch (Exception e) {
            throw new DatabaseException("Could not convert " + snapshot.key + " to " + type.getName() + ": " + e);
        }
    }
}
