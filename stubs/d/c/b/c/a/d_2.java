package d.c.b.c.a;

/** Stand-in for AdMob's AdRequest, made by its builder a. */
public class d_2 {

    public static class a {
        public d_2 a() {
            return new d_2();
        }
    }
}
