/*
 * Builds the settings screen around a toolbar whose up arrow finishes the activity, a banner, and
 * click listeners that read SettingsClasse only when tapped. The screen title is whatever the
 * starting intent put in its "title" extra.
 */
package com.dravefen.hindipaheli;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dravefen.hindipaheli.config.admob;
import com.dravefen.hindipaheli.module.ourWebView;

/**
 * Offers the settings that SettingsClasse holds: the privacy policy, shown in this screen's
 * WebView, a mail to contactMail and the more_apps_link page.
 */
public class SettingsActivity extends AppCompatActivity {
    /**
     * Kept as a field because the privacy-policy listener loads into it after onCreate has
     * returned.
     */
    WebView browser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        setTitle(getIntent().getStringExtra("title"));
        admob.admobBannerCall(this, findViewById(R.id.unitads));

        browser = findViewById(R.id.webView);
        // Set before any load, so every page the privacy button loads is handled through
        // ourWebView.
        browser.setWebViewClient(new ourWebView());
        findViewById(R.id.privacyPolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                browser.loadUrl(SettingsClasse.privacy_policy_url);
            }
        });
        findViewById(R.id.contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a mailto URI reaches only apps that handle mailto, such as
                // mail clients.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SettingsClasse.contactMail)));
            }
        });
        findViewById(R.id.moreApps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsClasse.more_apps_link)));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home; finishing returns to whichever
        // screen started this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
