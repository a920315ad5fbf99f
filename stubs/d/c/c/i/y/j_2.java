package d.c.c.i.y;

/** Stand-in for the Firebase client's Index; f orders by key. */
public class j_2 {
    public static final j_2 f = new j_2();
}
