/*
 * Shows a web page from the intent's "id" extra in a WebView with JavaScript turned on, a progress
 * bar and an optional banner ad. A connectivity check decides whether the page is loaded at all;
 * when offline, the screen only shows an error toast. The WebViewClient shows and hides the
 * progress bar as pages start and finish, and copies each finished page's title to the screen
 * title. The back key first walks the WebView history; only when no history is left does it show
 * an interstitial and close the activity.
 */
package com.firebase.newsapp.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.usanewslive.free.R;

import app.news.common.ads.AdHelper;
import app.news.common.base.BaseActivity;
import app.news.common.config.Config;

import es.dmoral.toasty.Toasty;

public class WebActivity extends BaseActivity {

    public WebView webView;
    public ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_webview);
        // The "tit" extra sets the first title, and onPageFinished later replaces it with the
        // page's own title.
        String nameCat = getIntent().getExtras().getString("tit");
        setScreenTitle(nameCat);
        progressBar = findViewById(R.id.pro);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);

        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // When offline, no URL is loaded, so the WebView stays empty and the progress bar keeps
        // whatever visibility the layout gives it.
        if (networkInfo != null && networkInfo.isConnected()) {
            String url = getIntent().getExtras().getString("id");

            webView.loadUrl(url);
        } else {
            Toasty.error(getApplicationContext(), "Internet connection error !", Toast.LENGTH_LONG, true).show();
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                setScreenTitle(view.getTitle());

            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            }
        );

        // The banner follows the same rule as on the other screens: the admob flag picks AdMob and
        // otherwise a Facebook banner is used. AdMob failures are printed and ignored, and a
        // missing container skips the Facebook banner.
        if (Config.webBannerEnabled){
            if (Config.admobEnabled) {
                try {
                    LinearLayout adContainer = findViewById(R.id.ad_layout);
                    AdView mAdView = new AdView(this);
                    mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                    mAdView.setAdUnitId(Config.admobBannerId);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                    adContainer.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Config.fbBannerId, AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.ad_layout);
                if (adContainer != null) {
                    adContainer.addView(adView);
                    adView.setAdListener(new com.facebook.ads.AdListener() {
                        @Override
                        public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                        }
                        @Override
                        public void onAdLoaded(com.facebook.ads.Ad ad) {
                        }
                        @Override
                        public void onAdClicked(com.facebook.ads.Ad ad) {
                        }
                        @Override
                        public void onLoggingImpression(com.facebook.ads.Ad ad) {
                        }
                    });
                    adView.loadAd();            }
            }

        }

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down action of the back key is handled here; every other key and action
        // goes to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Back moves through the page history first. Once there is no history left, an
                    // interstitial is requested and the activity finishes. Returning true in both
                    // cases keeps the default back handling from also running.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        AdHelper.showInterstitial(this);
                        finish();
                    }
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();

    }
}
