package com.google.firebase.database.core.view;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.KeyIndex;
import com.google.firebase.database.snapshot.Node;

/** Stand-in for the Firebase client's QueryParams: a query's limit, bounds and index. */
public class QueryParams {
    public Integer limit;
    public String viewFrom;
    public Node indexStartValue;
    public ChildKey indexStartName;
    public Node indexEndValue;
    public ChildKey indexEndName;
    public KeyIndex index;

    public boolean hasStart() {
        return indexStartValue != null;
    }

    public Node getIndexStartValue() {
        return indexStartValue;
    }

    public ChildKey getIndexStartName() {
        return indexStartName;
    }

    public boolean hasEnd() {
        return indexEndValue != null;
    }

    public Node getIndexEndValue() {
        return indexEndValue;
    }

    public ChildKey getIndexEndName() {
        return indexEndName;
    }
}
