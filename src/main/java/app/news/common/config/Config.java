package app.news.common.config;

/**
 * The app's settings: the remote config that SplashActivity fetches lands here, and the screens
 * read their banner switches and ad ids from here.
 */
public class Config {
    /** Where SplashActivity fetches the remote JSON config from; the system property config.url sets it. */
    public static String configUrl = System.getProperty("config.url", "https://config.example/app_config.json");

    /**
     * These are empty until a fetched config sets them. A failed or unreadable fetch leaves them
     * as they were.
     */
    public static String admobInterstitialId = "";
    public static String admobBannerId = "";
    public static String fbInterstitialId = "";
    public static String fbBannerId = "";
    /** Every clickCount-th call of AdHelper.showInterstitial shows an interstitial. */
    public static int clickCount = 3;
    /** Picks AdMob when true, Audience Network when false. */
    public static boolean admobEnabled = true;

    /**
     * AdsTest switches these four together: all true shows each screen's banner, and all false
     * shows none.
     */
    public static boolean showAds = true;
    public static boolean rssBannerEnabled = true;
    public static boolean tvBannerEnabled = true;
    public static boolean webBannerEnabled = true;
}
