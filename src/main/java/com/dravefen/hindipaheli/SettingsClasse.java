/*
 * Holds app-wide settings as public static fields that other classes read directly: ad unit ids,
 * the consent publisher id, the privacy policy, contact and more-apps links, and the RTL switch.
 */
package com.dravefen.hindipaheli;

import android.app.Activity;

public class SettingsClasse extends Activity {
    //admob
    public static String publisherID = "pub-XXXXXXXXXXXXXXXX";
    public static String admBanner = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Read by both MainActivity and ListFavoriteArticles as the unit id for their interstitial
     * loads.
     */
    public static String Interstitial = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Unit id used by MainActivity's native ad loader.
     */
    public  static String admNative = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    //settings
    public static String privacy_policy_url = "https://privacy.example/privacy-policy.html";
    public static String contactMail = "contact@mail.example";
    public static String more_apps_link = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
    /**
     * Read in ListFavoriteArticles.onCreate: true mirrors the layout and picks the RTL back arrow.
     */
    public static boolean supportRTL = false;
}
