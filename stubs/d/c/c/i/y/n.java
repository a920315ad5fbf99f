package d.c.c.i.y;

/** Stand-in for the Firebase client's Node, a value in the database. */
public interface n {
}
