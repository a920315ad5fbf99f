package d.b.b.b;

/** Stand-in for FirebaseUI's FirebaseRecyclerOptions: the snapshots that an adapter shows. */
public class d_2<T> {
    public final c_2<T> a;

    public d_2(c_2<T> snapshots, Object lifecycleOwner, Object unused) {
        this.a = snapshots;
    }
}
