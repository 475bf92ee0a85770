// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that the app
// calls. No ad service is reached; every load answers on the main thread with a plain placeholder.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int height;

    public AdSize(int width, int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
