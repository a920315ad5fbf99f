package com.firebase.ui.database;

import androidx.recyclerview.widget.RecyclerView;

import d.b.b.b.c_2;
import d.b.b.b.d_2;

/**
 * Stand-in for FirebaseUI's FirebaseRecyclerAdapter: shows the live list of snapshots that its
 * options hold, each parsed into a model and bound through y(holder, model).
 */
public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    private final c_2<T> snapshots;

    public FirebaseRecyclerAdapter(d_2<T> options) {
        this.snapshots = options.a;
    }

    public void startListening() {
        snapshots.startListening(this);
    }

    public void stopListening() {
        snapshots.stopListening();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return snapshots.get(position);
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        y(holder, getItem(position));
    }

    /** Binds one model to its row. */
    protected abstract void y(VH holder, T model);
}
