package d.c.c.i.w;

import d.c.c.i.y.b_2;

/** Stand-in for the Firebase client's Path: the keys from the root down. */
public class Path {
    public final b_2[] keys;

    public Path(b_2... keys) {
        this.keys = keys;
    }

    public boolean isEmpty() {
        return keys.length == 0;
    }

    /** The first key, or null at the root. */
    public b_2 O() {
        return isEmpty() ? null : keys[0];
    }
}
