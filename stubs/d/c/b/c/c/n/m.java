package d.c.b.c.c.n;

import java.util.Objects;

/** Stand-in for the Firebase client's Objects helper. */
public class m {
    /** Whether the two are equal, or both null. */
    public static boolean F(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
