package d.c.c.i;

import d.c.c.i.w.Path;
import d.c.c.i.w.Repo;
import d.c.c.i.w.a1.j_2;

/** Stand-in for the Firebase client's DatabaseReference: an unordered query on a path. */
public class e_2 extends m {
    public e_2(Repo repo, Path path) {
        super(repo, path, new j_2(), false);
    }
}
