/*
 * Sends the user to this app's store listing, and asks in a three-button dialog whether to rate
 * the app before the calling activity finishes. A boolean in the shared app preferences records a
 * final answer; once it is set, app_launched finishes the activity without asking.
 */
package com.dravefen.hindipaheli;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/**
 * Opens this app's store page, and asks once, on leaving the home screen, whether to rate it.
 */
public class AppRater {
    private static final String PREF_DONT_SHOW_AGAIN = "apprater_dontshowagain";

    /**
     * Tries the store app's market URI first; when no activity handles it, startActivity throws
     * ActivityNotFoundException and the same package id is opened as a web page instead.
     */
    public static void rateLink(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Asks whether to rate the app unless the user has rated it or said no before; then the
     * activity finishes.
     */
    public static void app_launched(final Activity activity) {
        final SharedPreferences preferences = MyApplication.getAppPreferences();
        if (preferences.getBoolean(PREF_DONT_SHOW_AGAIN, false)) {
            activity.finish();
            return;
        }
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only "later" (neutral) leaves the flag unset, so the question comes back on the
                // next call; rate and no both store it.
                if (which != DialogInterface.BUTTON_NEUTRAL) {
                    preferences.edit().putBoolean(PREF_DONT_SHOW_AGAIN, true).apply();
                }
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    rateLink(activity);
                }
                // Runs after every answer, rate included, so the activity closes once the store
                // has been started.
                activity.finish();
            }
        };
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate, answer)
                .setNeutralButton(R.string.rate_later, answer)
                .setNegativeButton(R.string.rate_no, answer)
                .show();
    }
}
