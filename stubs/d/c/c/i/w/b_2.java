package d.c.c.i.w;

import d.c.c.i.a;
import d.c.c.i.m;

/** Stand-in for the Firebase client's ChildEventRegistration: a listener on a query's spec. */
public class b_2 {
    public final Repo a_4;
    public final a b;
    public final m c;

    public b_2(Repo repo, a listener, m spec) {
        this.a_4 = repo;
        this.b = listener;
        this.c = spec;
    }
}
