package d.e.a;

/** Stand-in for the RSS parser library's OnTaskCompleted callback. */
public interface d_2 {
    /** The feed was fetched and parsed. */
    void a(b_2 channel);

    /** The fetch or the parse failed. */
    void b(Exception e);
}
