/*
 * Keeps the running Application in a static field set in onCreate, so getInstance returns null
 * before onCreate. getRequestQueue builds the Volley queue from the application context on its
 * first call and returns that same queue after that.
 */
package com.firebase.newsapp.application;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The app's Application: holds the one Volley queue that its requests go through. */
public class AppController extends Application {
    public static final String TAG = AppController.class.getSimpleName();
    private static AppController instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }
}
