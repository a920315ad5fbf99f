package d.c.b.c.a;

/** Stand-in for AdMob's AdSize; l is the smart banner. */
public class e_2 {
    public static final e_2 l = new e_2();
}
