package d.c.c.i;

/** Stand-in for the Firebase client's ChildEventListener. */
public interface a {
    /** A child changed. */
    void c(b_2 snapshot, String previousChildKey);

    /** A child moved. */
    void g(b_2 snapshot, String previousChildKey);

    /** The registration was cancelled. */
    void h(c_2 error);

    /** A child was added. */
    void o(b_2 snapshot, String previousChildKey);

    /** A child was removed. */
    void q(b_2 snapshot);
}
