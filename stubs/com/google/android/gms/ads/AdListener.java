// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that the app
// calls. No ad service is reached; every load answers on the main thread with a plain placeholder.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
