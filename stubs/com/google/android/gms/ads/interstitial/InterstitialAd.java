// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that the app
// calls. No ad service is reached; every load answers on the main thread with a plain placeholder.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/** A full-screen ad: here a plain dialog with the word "Ad" over the activity it is shown on. */
public class InterstitialAd {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton(android.R.string.ok, null).show();
    }
}
