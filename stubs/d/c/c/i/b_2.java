package d.c.c.i;

/** Stand-in for the Firebase client's DataSnapshot: a child's key and its JSON value. */
public class b_2 {
    public final String a;
    public final Object b;

    public b_2(String key, Object value) {
        this.a = key;
        this.b = value;
    }
}
