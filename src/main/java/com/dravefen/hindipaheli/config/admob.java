/*
 * Holds the ad settings and tap counter shared by the app's screens, and creates banner ads that
 * are attached to a given layout once they load.
 */
package com.dravefen.hindipaheli.config;

import android.app.Activity;
import android.widget.LinearLayout;

import com.dravefen.hindipaheli.ConsentSDK;
import com.dravefen.hindipaheli.SettingsClasse;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class admob {

    /**
     * The list screens show the interstitial when mCount, their shared tap counter, reaches this
     * value.
     */
    public static int nbShowInterstitial = 2;
    /**
     * Static, so every screen that increments it shares one running count.
     */
    public static int mCount;
    static NativeAdView adView;

    public static void admobBannerCall(Activity activity, final LinearLayout linearlayout) {
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(SettingsClasse.admBanner);
        adView.setAdSize(AdSize.BANNER);
        adView.loadAd(ConsentSDK.getAdRequest(activity));
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Adding the view only on load means a banner that fails to load never takes space
                // in the layout.
                linearlayout.addView(adView);
            }
        });
    }





    public static void fbBannerCall(Activity activity, final LinearLayout layout) {

    }

}
