package d.c.b.c.a;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for AdMob's banner AdView. The ad service is not rebuilt: this is a placeholder that
 * shows where the banner goes and which unit it is for, and fetches nothing.
 */
public class g_2 extends TextView {
    public e_2 adSize;
    public String adUnitId;

    public g_2(Context context) {
        super(context);
        setBackgroundColor(0xFFFFE082);
        setTextColor(0xFF000000);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads a banner for the request: the placeholder shows its unit. */
    public void a(d_2 request) {
        setText("AdMob banner " + adUnitId);
    }
}
