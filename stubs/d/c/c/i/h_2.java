package d.c.c.i;

import d.c.c.i.w.Path;
import d.c.c.i.w.Repo;

/**
 * Stand-in for the Firebase Realtime Database client (FirebaseDatabase): one database, whose
 * server is a local JSON file (see Repo).
 */
public class h_2 {
    private static h_2 instance;
    public final Repo repo = new Repo();

    public static synchronized h_2 a() {
        if (instance == null) {
            instance = new h_2();
        }
        return instance;
    }

    /** The root reference. */
    public e_2 b() {
        return new e_2(repo, new Path());
    }
}
