package d.c.c.i;

import d.c.c.i.w.Path;
import d.c.c.i.w.Repo;
import d.c.c.i.w.a1.j_2;

/** Stand-in for the Firebase client's Query: a path of a repo, with its params. */
public class m {
    public final Repo a_4;
    public final Path b;
    public final j_2 c;
    /** Whether an ordering is set. */
    public final boolean d_4;

    public m(Repo repo, Path path, j_2 params, boolean orderingSet) {
        this.a_4 = repo;
        this.b = path;
        this.c = params;
        this.d_4 = orderingSet;
    }

    /** Adds a child event registration, which the repo then serves. */
    public void a(d.c.c.i.w.b_2 registration) {
        a_4.m(() -> a_4.register(registration));
    }

    /** Removes the registration of the same listener, which then gets no more events. */
    public void removeEventRegistration(d.c.c.i.w.b_2 registration) {
        a_4.m(() -> a_4.unregister(registration));
    }

    /** The query's spec: its path and params, which this query holds. */
    public m b() {
        return this;
    }
}
