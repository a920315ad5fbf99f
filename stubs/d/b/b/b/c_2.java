package d.b.b.b;

import androidx.recyclerview.widget.RecyclerView;

import d.c.c.i.a;
import d.c.c.i.m;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FirebaseUI's FirebaseArray: the live list of a query's snapshots, in the order the
 * query delivers them, telling its adapter what was inserted while it listens.
 */
public class c_2<T> implements a {
    private final m query;
    private final b_2<T> parser;
    private final List<d.c.c.i.b_2> snapshots = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;

    public c_2(m query, b_2<T> parser) {
        this.query = query;
        this.parser = parser;
    }

    public void startListening(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        query.a(new d.c.c.i.w.b_2(query.a_4, this, query.b()));
    }

    public void stopListening() {
        adapter = null;
        snapshots.clear();
    }

    public int size() {
        return snapshots.size();
    }

    public T get(int position) {
        return parser.a(snapshots.get(position));
    }

    @Override
    public void o(d.c.c.i.b_2 snapshot, String previousChildKey) {
        if (adapter != null) {
            snapshots.add(snapshot);
            adapter.notifyItemInserted(snapshots.size() - 1);
        }
    }

    @Override
    public void c(d.c.c.i.b_2 snapshot, String previousChildKey) {
    }

    @Override
    public void g(d.c.c.i.b_2 snapshot, String previousChildKey) {
    }

    @Override
    public void h(d.c.c.i.c_2 error) {
    }

    @Override
    public void q(d.c.c.i.b_2 snapshot) {
    }
}
