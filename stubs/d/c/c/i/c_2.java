package d.c.c.i;

/** Stand-in for the Firebase client's DatabaseError. */
public class c_2 {
    public final String message;

    public c_2(String message) {
        this.message = message;
    }
}
