// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that the app
// calls. No ad service is reached; every load answers on the main thread with a plain placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A banner: a plain view with the word "Ad". */
public class AdView extends TextView {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.parseColor("#FFE082"));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        setHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
