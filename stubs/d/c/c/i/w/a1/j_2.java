package d.c.c.i.w.a1;

import d.c.c.i.y.b_2;
import d.c.c.i.y.n;

/** Stand-in for the Firebase client's QueryParams: a query's limit, bounds and index. */
public class j_2 {
    public Integer a_4;
    public String b;
    public n c;
    public b_2 d_4;
    public n e;
    public b_2 f;
    public d.c.c.i.y.j_2 g;

    /** Whether a start bound is set. */
    public boolean h() {
        return c != null;
    }

    /** The start bound's value. */
    public n d() {
        return c;
    }

    /** The start bound's key. */
    public b_2 c() {
        return d_4;
    }

    /** Whether an end bound is set. */
    public boolean f() {
        return e != null;
    }

    /** The end bound's value. */
    public n b() {
        return e;
    }

    /** The end bound's key. */
    public b_2 a() {
        return f;
    }
}
