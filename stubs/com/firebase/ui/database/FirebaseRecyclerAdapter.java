package com.firebase.ui.database;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for FirebaseUI's FirebaseRecyclerAdapter: shows the live list of snapshots that its
 * options hold, each parsed into a model and bound through onBindViewHolder(holder, model).
 */
public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    private final FirebaseArray<T> snapshots;

    public FirebaseRecyclerAdapter(FirebaseRecyclerOptions<T> options) {
        this.snapshots = options.snapshots;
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
        onBindViewHolder(holder, getItem(position));
    }

    /** Binds one model to its row. */
    protected abstract void onBindViewHolder(VH holder, T model);
}
