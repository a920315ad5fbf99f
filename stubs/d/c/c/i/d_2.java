package d.c.c.i;

/** Stand-in for the Firebase client's DatabaseException. */
public class d_2 extends RuntimeException {
    public d_2(String message) {
        super(message);
    }
}
