/*
 * Drives the home screen through Robolectric from cleared preferences: the grid's six entries, the
 * banner and native card, the consent dialog, share, rate, the back-press rating prompt and the
 * settings screen. Grid positions 0 to 5 follow the titles checked first, and the tests tap by
 * position. Preferences written earlier in a test persist into a later home() in that same test,
 * which is how the "asked once" cases are checked.
 */
package com.dravefen.hindipaheli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTest {
    /**
     * The web-page fallback that AppRater.rateLink builds from the package id; the share text is
     * expected to contain it as well.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.dravefen.hindipaheli";

    @Test
    public void startShowsGridBannerAndNativeCard() {
        MainActivity home = home();
        GridView grid = home.findViewById(R.id.gridbuttons);
        String[] titles = {"Categories", "Articles", "Favorites", "Settings", "Rate", "Share"};
        assertEquals(titles.length, grid.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.titleItem)).getText().toString());
        }
        LinearLayout banner = home.findViewById(R.id.unitads);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, home.findViewById(R.id.nativeCard).getVisibility());
        assertEquals("Ad", ((TextView) home.findViewById(R.id.my_template)).getText().toString());
    }

    @Test
    public void consentIsAskedOnceAndBannersStayNonPersonalisedUntilYes() {
        home();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Before any answer the key is absent, so the request is non-personalised.
        assertEquals("1", ConsentSDK.getAdRequest(RuntimeEnvironment.getApplication())
                .getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        ((AlertDialog) consent).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's click handling and dismissal finish before checking.
        idle();
        // After yes no extras bundle is added, so the lookup returns null.
        assertNull(ConsentSDK.getAdRequest(RuntimeEnvironment.getApplication()).getNetworkExtrasBundle(AdMobAdapter.class));

        home();
        // A second start with the answer stored shows no new dialog, so the latest is still the
        // first one.
        assertSame(consent, ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareOffersTheStoreLink() {
        MainActivity home = home();
        tapGrid(home, 5);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebPage() {
        MainActivity home = home();
        tapGrid(home, 4);
        // Robolectric does not check activity resolution by default, so the market URI is recorded
        // as started even with no store app.
        assertEquals(Uri.parse("market://details?id=com.dravefen.hindipaheli"), shadowOf(home).getNextStartedActivity().getData());

        // No store app: only a browser takes the web page.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so the market attempt fails and the web URI, registered to a
        // fake browser above, is what gets started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapGrid(home, 4);
        assertEquals(Uri.parse(STORE), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void backAsksForARatingOnceThenJustCloses() {
        MainActivity home = home();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Consent was declined just above, so the next latest dialog can only be the rating
        // prompt.
        home.onBackPressed();
        idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // While the prompt is up the activity stays open; only an answer finishes it.
        assertFalse(home.isFinishing());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(home.isFinishing());

        MainActivity again = home();
        again.onBackPressed();
        // "No" stored the flag, so back now finishes at once and no new dialog appears.
        assertTrue(again.isFinishing());
        assertSame(ask, ShadowDialog.getLatestDialog());
    }

    @Test
    public void settingsShowsPolicyAndStartsMailAndMoreApps() {
        MainActivity home = home();
        tapGrid(home, 3);
        // Opening Settings from the grid shows an interstitial, rendered as an alert dialog,
        // before the activity starts.
        assertNotNull("interstitial on opening Settings", ShadowAlertDialog.getLatestAlertDialog());
        SettingsActivity settings = follow(home, SettingsActivity.class);
        assertEquals("Settings", settings.getTitle().toString());

        settings.findViewById(R.id.privacyPolicy).performClick();
        assertEquals(SettingsClasse.privacy_policy_url, shadowOf(settings.browser).getLastLoadedUrl());
        assertTrue(shadowOf(settings.browser).getWebViewClient() instanceof com.dravefen.hindipaheli.module.ourWebView);

        settings.findViewById(R.id.contact).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees the
        // more-apps intent.
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:" + SettingsClasse.contactMail), mail.getData());

        settings.findViewById(R.id.moreApps).performClick();
        assertEquals(Uri.parse(SettingsClasse.more_apps_link), shadowOf(settings).getNextStartedActivity().getData());
    }
}
