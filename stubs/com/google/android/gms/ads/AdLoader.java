// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that the app
// calls. No ad service is reached; every load answers on the main thread with a plain placeholder.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener nativeListener) {
        this.nativeListener = nativeListener;
    }

    public void loadAds(AdRequest request, final int count) {
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < count && nativeListener != null; i++) {
                    nativeListener.onNativeAdLoaded(new NativeAd());
                }
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeListener);
        }
    }
}
