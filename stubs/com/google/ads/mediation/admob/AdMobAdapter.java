// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that the app
// calls. No ad service is reached; every load answers on the main thread with a plain placeholder.
// The AdMob adapter's class only names the bundle of network extras ("npa") in an AdRequest.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
