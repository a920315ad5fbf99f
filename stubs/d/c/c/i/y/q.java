package d.c.c.i.y;

/** Stand-in for the Firebase client's StringNode. */
public class q implements n {
}
