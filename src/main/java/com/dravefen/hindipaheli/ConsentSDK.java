/*
 * Collects the user's choice about personalised ads in a dialog and stores it under one key in the
 * shared app preferences; getAdRequest reads that same key each time it builds a request.
 * Instances come only from Builder, which carries the context that shows the dialog and the
 * privacy policy URL formatted into its message. Until checkConsent has stored an answer, the key
 * is absent and requests are built non-personalised.
 */
package com.dravefen.hindipaheli;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

/**
 * Asks the user once whether ads may be personalised, remembers the answer in the app's
 * preferences, and builds ad requests that follow it.
 */
public class ConsentSDK {
    private static final String PREF_PERSONALIZED = "consent_personalized";
    /**
     * Builds the dialog, so it must be a context that can show windows, such as an activity.
     */
    private final Context context;
    private final String privacyPolicyUrl;

    private ConsentSDK(Builder builder) {
        this.context = builder.context;
        this.privacyPolicyUrl = builder.privacyPolicyUrl;
    }

    public interface ConsentCallback {
        void onResult(boolean isConsentGiven);
    }

    public static class Builder {
        private final Context context;
        private String privacyPolicyUrl;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addPrivacyPolicy(String privacyPolicyUrl) {
            this.privacyPolicyUrl = privacyPolicyUrl;
            return this;
        }

        /** No consent service is asked here, so the publisher id is not needed. */
        public Builder addPublisherId(String publisherId) {
            return this;
        }

        public ConsentSDK build() {
            return new ConsentSDK(this);
        }
    }

    /**
     * Reports the remembered answer, or asks for it in a dialog the first time.
     */
    public void checkConsent(final ConsentCallback callback) {
        final SharedPreferences preferences = MyApplication.getAppPreferences();
        // contains() rather than the boolean tells "never asked" from a stored no, since both read
        // as false.
        if (preferences.contains(PREF_PERSONALIZED)) {
            callback.onResult(preferences.getBoolean(PREF_PERSONALIZED, false));
            return;
        }
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button counts as consent; the dialog cannot be cancelled, so
                // one of its two buttons always closes it and the callback runs once per dialog.
                boolean isConsentGiven = which == DialogInterface.BUTTON_POSITIVE;
                preferences.edit().putBoolean(PREF_PERSONALIZED, isConsentGiven).apply();
                callback.onResult(isConsentGiven);
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.consent_title)
                .setMessage(Html.fromHtml(context.getString(R.string.consent_message, privacyPolicyUrl)))
                .setCancelable(false)
                .setPositiveButton(R.string.consent_yes, answer)
                .setNegativeButton(R.string.consent_no, answer)
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The request for a banner: non-personalised ("npa" = "1") unless the user said yes.
     */
    public static AdRequest getAdRequest(Context context) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // An absent key reads as false, so before any answer, and after a no, the request carries
        // npa = "1"; after a yes no extras bundle is added at all.
        if (!MyApplication.getAppPreferences().getBoolean(PREF_PERSONALIZED, false)) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }
}
