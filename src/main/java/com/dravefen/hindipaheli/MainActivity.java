/*
 * Home screen that shows a six-tile grid leading to categories, articles, favorites, settings,
 * rating and sharing. At creation it also shows a banner, runs a consent check, starts an
 * interstitial load, and requests one native ad. The native ad card stays hidden until an ad
 * arrives. The interstitial is shown after each of the four screen-opening tiles once it has
 * loaded. The public static fields keep the latest activity and views reachable from other
 * classes.
 */
package com.dravefen.hindipaheli;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dravefen.hindipaheli.config.admob;
import com.dravefen.hindipaheli.module.GridsAdapter;
import com.dravefen.hindipaheli.module.Item;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Static references are overwritten each time onCreate runs, so they point at the most
     * recently created MainActivity.
     */
    public static LinearLayout linearlayout;
    ConsentSDK consentSDK;
    GridView grids;
    InterstitialAd mInterstitialAd;
    public static Activity context;
    public static TemplateView templateView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        linearlayout = findViewById(R.id.unitads);
        context = this;
        admob.admobBannerCall(this, linearlayout);
        consentSDK = new ConsentSDK.Builder(this)
                .addPrivacyPolicy(SettingsClasse.privacy_policy_url) // Add your privacy policy url
                .addPublisherId(SettingsClasse.publisherID) // Add your admob publisher id
                .build();
        // The consent callback does nothing, and the ad loads below run whatever the result is.
        consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
            @Override
            public void onResult(boolean isConsentGiven) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // Asynchronous load; until onAdLoaded sets mInterstitialAd, tile taps open their screens
        // without an ad.
        InterstitialAd.load(this,SettingsClasse.Interstitial, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
        grids = findViewById(R.id.gridbuttons);
        // The grid's item order comes from addGrids, and selectGridItem switches on that same
        // position.
        grids.setAdapter(new GridsAdapter(this, addGrids()));
        selectGridItem();

        templateView = findViewById(R.id.my_template);
        // Hidden first so an empty card never shows; only onNativeAdLoaded makes it visible.
        findViewById(R.id.nativeCard).setVisibility(View.GONE);
        AdLoader adLoader = new AdLoader.Builder(this, SettingsClasse.admNative)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        findViewById(R.id.nativeCard).setVisibility(View.VISIBLE);
                        templateView.setNativeAd(nativeAd);

                    }

                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("ADerror", loadAdError.toString());
                        findViewById(R.id.nativeCard).setVisibility(View.GONE);
                    }
                })
                .build();
        // Requests exactly one native ad.
        adLoader.loadAds(new AdRequest.Builder().build(), 1);
    }
    /**
     * The list order sets each tile's position (0 to 5), which selectGridItem maps to actions, so
     * reordering here changes what each tile does.
     */
    public List<Item> addGrids(){
        List<Item> icons = new ArrayList<>();
        icons.add(new Item(0, "grid_categories", "Categories"));
        icons.add(new Item(1, "grid_articles", "Articles"));
        icons.add(new Item(2, "grid_favorite", "Favorites"));
        icons.add(new Item(3, "grid_settings", "Settings"));
        icons.add(new Item(4, "grid_rate", "Rate"));
        icons.add(new Item(5, "grid_share", "Share"));
        return icons;
    }
    private void selectGridItem(){
        grids.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        Intent intentCategories = new Intent(getApplicationContext(), ListCategories.class);
                        intentCategories.putExtra("title", "All categories");
                        startActivityForResult(intentCategories, 1);
                        // Unlike the favorites list, there is no tap counter here: a loaded
                        // interstitial is shown on every navigation through these four tiles.
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(context);
                        }
                        break;
                    case 1:
                        Intent intentArticles = new Intent(getApplicationContext(), ListArticles.class);
                        intentArticles.putExtra("title", "All articles");
                        startActivityForResult(intentArticles, 1);
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(context);
                        }
                        break;
                    case 2:
                        Intent intentFavorites = new Intent(getApplicationContext(), ListFavoriteArticles.class);
                        intentFavorites.putExtra("title", "Favorites");
                        startActivityForResult(intentFavorites, 1);
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(context);
                        }
                        break;
                    case 3:
                        Intent intentSettings = new Intent(getApplicationContext(), SettingsActivity.class);
                        intentSettings.putExtra("title", "Settings");
                        startActivityForResult(intentSettings, 1);
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(context);
                        }
                        break;
                    case 4:
                        // Rate and Share open no activity of this app and show no interstitial.
                        AppRater.rateLink(MainActivity.this);
                        break;
                    case 5:
                        Intent intentShare = new Intent(Intent.ACTION_SEND);
                        intentShare.setType("text/plain");
                        // The store link is built from getPackageName, so it always points to the
                        // running app's own listing.
                        String body = "Hey my friend check out this free app\n" + " https://play.google.com/store/apps/details?id=" + getPackageName()+" \n";
                        String sub = "Get new app";
                        intentShare.putExtra(Intent.EXTRA_SUBJECT,sub);
                        intentShare.putExtra(Intent.EXTRA_TEXT,body);
                        startActivity(Intent.createChooser(intentShare,"Share via"));
                        break;
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish this activity by itself; what happens is
        // left to AppRater.app_launched.
        AppRater.app_launched(MainActivity.this);
    }
}
