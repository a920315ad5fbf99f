package d.c.c.i.y;

/** Stand-in for the Firebase client's ChildKey. */
public class b_2 {
    /** The lowest key. */
    public static final b_2 g = new b_2("[MIN_NAME]");
    /** The highest key. */
    public static final b_2 h = new b_2("[MAX_KEY]");
    public static final b_2 j = new b_2(".info");

    public final String key;

    public b_2(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
