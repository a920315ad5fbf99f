package d.c.c.i;

/**
 * Stand-in for the Firebase client's keep-synced task. The stand-in's repo reads its whole file
 * for every registration, so each path is always in sync and there is nothing to keep.
 */
public class n implements Runnable {
    public final m query;
    public final boolean keepSynced;

    public n(m query, boolean keepSynced) {
        this.query = query;
        this.keepSynced = keepSynced;
    }

    @Override
    public void run() {
    }
}
