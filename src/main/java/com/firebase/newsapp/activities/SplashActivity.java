package com.firebase.newsapp.activities;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.newsapp.application.AppController;
import com.usanewslive.free.R;

import app.news.common.config.Config;
import app.news.common.util.NetworkHelper;

import d.a.b.f_2;
import d.a.b.n;
import d.a.b.v.h_2;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    public NetworkHelper helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new NetworkHelper(this);
        ConnectivityManager cm=(ConnectivityManager)helper.context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork=cm.getActiveNetworkInfo();
        boolean isConnected =(activeNetwork != null) && activeNetwork.isConnected();
        boolean isWiFi = isConnected && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI);
        boolean isMobile = isConnected && (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
        if (!isConnected) {
            setContentView(R.layout.activity_splash_no_internet);
        }
        else if ((isWiFi)||(isMobile)){
            setContentView(R.layout.activity_splash);
            String url = "https://config.example/app_config.json";

        n jsObjRequest = new h_2(0, url,

                response -> {
                    Log.e("RESPONSE",response);
                    try {

                        final JSONObject jObject = new JSONObject(response);
                        Config.admobInterstitialId = jObject.getString("admob_interstitial_id");
                        Config.admobBannerId = jObject.getString("admob_banner_id");
                        Config.fbInterstitialId = jObject.getString("fb_interstitial_id");
                        Config.fbBannerId = jObject.getString("fb_banner_id");
                        Config.clickCount = jObject.getInt("click");
                        final String admob =jObject.getString("admob");
                        Config.admobEnabled = !admob.equalsIgnoreCase("false");

                    } catch(JSONException e){
                        Intent i = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    }
                }, error -> {

            Intent i = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        });
        jsObjRequest.r = new f_2(0,
                1,
                1.0F);
        jsObjRequest.r(AppController.TAG);
        AppController.getInstance().getRequestQueue().a(jsObjRequest);


        }
        else {
            setContentView(R.layout.activity_splash_no_internet);
        }

    }
}
