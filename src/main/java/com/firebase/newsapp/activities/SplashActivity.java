/*
 * On launch, checks whether the device is online and, if it is, loads remote ad settings before
 * moving on to MainActivity. When offline, or on a connection that is neither Wi-Fi nor mobile, it
 * shows the no-internet layout and stays there. When online, a Volley GET to the config URL fills
 * the static Config fields from a JSON object. Success, a malformed response and a network error
 * all end by starting MainActivity and finishing the splash screen.
 */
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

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
        // isWiFi and isMobile can be true only when connected, so getType is never called on a
        // null network.
        boolean isConnected =(activeNetwork != null) && activeNetwork.isConnected();
        boolean isWiFi = isConnected && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI);
        boolean isMobile = isConnected && (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
        if (!isConnected) {
            setContentView(R.layout.activity_splash_no_internet);
        }
        else if ((isWiFi)||(isMobile)){
            setContentView(R.layout.activity_splash);
            String url = Config.configUrl;

        Request<String> request = new StringRequest(Request.Method.GET, url,

                response -> {
                    Log.e("RESPONSE",response);
                    try {

                        final JSONObject jObject = new JSONObject(response);
                        // The fields are assigned in order. If a later key is missing, the earlier
                        // fields keep their new values and the JSONException path still continues
                        // to MainActivity.
                        Config.admobInterstitialId = jObject.getString("admob_interstitial_id");
                        Config.admobBannerId = jObject.getString("admob_banner_id");
                        Config.fbInterstitialId = jObject.getString("fb_interstitial_id");
                        Config.fbBannerId = jObject.getString("fb_banner_id");
                        Config.clickCount = jObject.getInt("click");
                        final String admob =jObject.getString("admob");
                        // Only the text "false", in any letter case, disables AdMob; any other
                        // value, such as "no", leaves it enabled.
                        Config.admobEnabled = !admob.equalsIgnoreCase("false");
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();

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
        // The first argument is the initial timeout in milliseconds, set to 0 here; the retry
        // count and backoff use Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag(AppController.TAG);
        AppController.getInstance().getRequestQueue().add(request);


        }
        else {
            setContentView(R.layout.activity_splash_no_internet);
        }

    }
}
