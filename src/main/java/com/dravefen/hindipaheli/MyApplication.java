/*
 * Application subclass that keeps itself in a static for app-wide context access, starts the
 * Mobile Ads SDK when the process starts, and creates one shared SharedPreferences instance on
 * first request. Both static getters return null until onCreate has stored the context.
 */
package com.dravefen.hindipaheli;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application {
    private static final String LOG_TAG = "MyApplication";
    private static Context mContext;
    private static SharedPreferences mSharedPreferences;

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public static Context getAppContext() {
        return mContext;
    }

    /**
     * Locking on the class means two threads calling for the first time still create only one
     * preferences instance; before onCreate it returns null.
     */
    public static SharedPreferences getAppPreferences() {
        synchronized (MyApplication.class) {
            if (mContext != null) {
                if (mSharedPreferences == null) {
                    mSharedPreferences = mContext.getSharedPreferences(
                            "YourSecretPreferences",
                            MODE_PRIVATE);
                }
                return mSharedPreferences;
            }
        }
        return null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        Log.d(LOG_TAG, "MyApplication onCreate()");
        super.onCreate();


        // Set after super.onCreate; until then getAppContext and getAppPreferences return null.
        mContext = this;
        // Initialization runs in the background; the completion listener does nothing, and ad
        // loads elsewhere do not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    private static void configureStrictMode() {
    }
}
