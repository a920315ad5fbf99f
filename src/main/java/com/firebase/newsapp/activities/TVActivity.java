/*
 * Plays a video stream in an AndExoPlayerView, using the link and title passed as the intent
 * extras "id" and "tit", and can add a banner ad below it. When the TV banner flag is on, the
 * admob flag chooses between an AdMob smart banner and a Facebook 50dp banner, each built from the
 * banner ids held in Config.
 */
package com.firebase.newsapp.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.potyvideo.library.AndExoPlayerView;
import com.usanewslive.free.R;

import app.news.common.base.BaseActivity;
import app.news.common.config.Config;

public class TVActivity extends BaseActivity {
    public AndExoPlayerView player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv);
        this.player = findViewById(R.id.andExoPlayerView);
        // The extras are read without a null check, so the launching intent must supply them; the
        // link is given to the player as its source.
        final Bundle extras = getIntent().getExtras();
        final String link = extras.getString("id");
        final String title = extras.getString("tit");
        player.setSource(link);
        setTitle(title);

        if (Config.tvBannerEnabled){
            // Any exception while building or attaching the AdMob banner is printed and skipped,
            // so the player setup above is unaffected.
            if (Config.admobEnabled) {
                try {
                    LinearLayout adContainer = findViewById(R.id.ad_layout);
                    AdView mAdView = new AdView(TVActivity.this);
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
                // The Facebook banner is added only when the ad container exists, and its listener
                // ignores every ad event.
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
}
