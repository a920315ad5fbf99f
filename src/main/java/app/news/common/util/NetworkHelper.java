package app.news.common.util;

import android.content.Context;

/** Holds the context whose connectivity service SplashActivity asks about the network. */
public class NetworkHelper {
    public final Context context;

    public NetworkHelper(Context context) {
        // The reference is kept, so the context stays reachable as long as this helper is.
        this.context = context;
    }
}
