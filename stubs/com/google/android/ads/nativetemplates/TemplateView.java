// Stand-in for the native ad template view, which no registry here serves: a plain card that shows
// the placeholder native ad of the ads stand-in.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends TextView {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.parseColor("#B3E5FC"));
        setMinHeight((int) (80 * getResources().getDisplayMetrics().density));
    }

    public void setNativeAd(NativeAd nativeAd) {
        setText(nativeAd.getHeadline());
    }
}
