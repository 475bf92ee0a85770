/*
 * Lists every category from DataBaseHelper and opens ListArticles for the tapped one, passing its
 * id as id_cat and its name as the title. A search field re-queries categories by name on each
 * change and swaps in a new adapter, or shows the noArticles view when nothing matches. One
 * interstitial is loaded in onCreate. Category taps advance the static admob.mCount counter shared
 * with ListArticles, and the settings item shows the ad whenever it is loaded.
 */
package com.dravefen.hindipaheli;

import android.app.ActionBar;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravefen.hindipaheli.adapter.ListCategorieAdapter;
import com.dravefen.hindipaheli.config.admob;
import com.dravefen.hindipaheli.database.DataBaseHelper;
import com.dravefen.hindipaheli.module.Categorie;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class ListCategories extends AppCompatActivity implements ListCategorieAdapter.ItemClickListener {

    private DataBaseHelper mDBHelper;
    private RecyclerView RVItems;
    private ListCategorieAdapter adapterRV;
    private LinearLayout noArticles;
    private boolean currentListCategorie = false;
    /**
     * Holds the last tapped category id, written in onItemClick.
     */
    private int id_cat;
    AdRequest adRequest;
    /**
     * Null until onAdLoaded fires, and again after a failed load, so each show call checks it
     * first.
     */
    InterstitialAd mInterstitialAd;
    public LinearLayout linearlayout;

    /**
     * Rows for the adapter, indexed by position in onItemClick; both list methods clear and fill
     * it in place.
     */
    private ArrayList<Object> mCategorieList;
    private LinearLayout popup;
    public Activity context;
    int adWidth;
    int ltr = R.drawable.ic_arrow_back;
    int rtl = R.drawable.ic_arrow_back_rtl;
    int arrow = R.drawable.ic_arrow_back;
    Toolbar toolbar;
    ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // SettingsClasse.supportRTL forces right-to-left and the mirrored up arrow before the
        // layout is set.
        if (SettingsClasse.supportRTL) {
            forceRTLIfSupported();
            arrow = rtl;
        }
        setContentView(R.layout.activity_categories_list);
        // The activity that interstitials are shown on, so it must be set before any tap.
        context = ListCategories.this;
        linearlayout = findViewById(R.id.unitads);
        admob.admobBannerCall(ListCategories.this, linearlayout);


        toolbar = findViewById(R.id.toolbar);// Attaching the layout to the toolbar object
        setSupportActionBar(toolbar);
        actionBar = getActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(arrow);

        String title = getIntent().getStringExtra("title");
        setTitle(title);

        mDBHelper = new DataBaseHelper(this);
        RVItems = findViewById(R.id.listViewtest);
        RVItems.setHasFixedSize(true);
        RVItems.setLayoutManager(new LinearLayoutManager(this));

        // The load is asynchronous, so early taps find no ad and show none.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, SettingsClasse.Interstitial, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });

        noArticles = findViewById(R.id.noArticles);
        currentListCategorie = true;
        // Has to exist before adapterCategories, which clears and fills it in place.
        mCategorieList = new ArrayList<Object>();
        adapterCategories();

    }

    private void forceRTLIfSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * Always hides noArticles and attaches an adapter, even when the database returns no
     * categories, so an empty result gives an empty list rather than the placeholder.
     */
    public void adapterCategories() {
        noArticles.setVisibility(View.GONE);
        mCategorieList.clear();
        mCategorieList.addAll(mDBHelper.getListCategories());
        adapterRV = new ListCategorieAdapter(this, mCategorieList);
        adapterRV.setClickListener(this);
        RVItems.setAdapter(adapterRV);

    }

    @Override
    public void onItemClick(View view, int position) {
        // Rows that are not Categorie are ignored.
        if (mCategorieList.get(position) instanceof Categorie) {

            Categorie currentCategorie = (Categorie) mCategorieList.get(position);
            this.id_cat = currentCategorie.getId();
            Intent k = new Intent(ListCategories.this, ListArticles.class);
            // A category whose id is 0 would make ListArticles show all articles, since it treats
            // 0 as no filter.
            k.putExtra("id_cat", currentCategorie.getId());
            k.putExtra("title", "" + currentCategorie.getName());
            startActivityForResult(k, 1);

            // Same pacing as in ListArticles, on the same static counter: with nbShowInterstitial
            // and mCount both at 4, the ad is shown if loaded, mCount resets to 0 and then
            // increments to 1. Three more taps on either list are then needed before the next
            // match, and the reset happens even when no ad is loaded.
            if (admob.mCount == admob.nbShowInterstitial) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(context);
                }
                admob.mCount = 0;
            }
            admob.mCount++;

        }
    }

    /**
     * On an empty result noArticles is shown and the list's adapter is removed.
     */
    public void adapterCategoriesFilterByName(String keySearch) {
        mCategorieList.clear();
        mCategorieList.addAll(mDBHelper.getListCategoriesFilterByTitle(keySearch));
        if (mCategorieList.size() != 0) {
            noArticles.setVisibility(View.GONE);
            // A non-empty match builds a fresh adapter and hides any placeholder left by an
            // earlier empty search.
            adapterRV = new ListCategorieAdapter(this, mCategorieList);
            adapterRV.setClickListener(this);
            RVItems.setAdapter(adapterRV);
        } else {
            RVItems.setAdapter(null);
            noArticles.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    private void requestNewInterstitial() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.articles, menu);
        // The search item's action view is cast to SearchView without a check; its text field and
        // close button are found by their appcompat ids and recolored.
        final MenuItem currentMenu = menu.findItem(R.id.action_search);
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(currentMenu);
        EditText searchEdit = mSearchView.findViewById(R.id.search_src_text);
        searchEdit.setTextColor(Color.WHITE);
        searchEdit.setHintTextColor(Color.WHITE);
        ImageView closeButton = mSearchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_clear);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Same search setup as in ListArticles, with the category hint.
        mSearchView.setQueryHint(getResources().getString(R.string.searchCategorie));
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change, including clearing the field, re-filters the categories with the
                // current text.
                adapterCategoriesFilterByName(newText);
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_search:

                // The SearchView listener does the search work, so this only breaks out and
                // returns true.
                break;
            case R.id.action_settings:
                Intent k = new Intent(getApplicationContext(), SettingsActivity.class);
                k.putExtra("title", "Settings");
                startActivityForResult(k, 1);
                // The ad is shown whenever loaded, outside the tap counter, over this list while
                // SettingsActivity starts.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(context);
                }
                break;

            default:
                // Unknown items show an error toast before the superclass handles them.
                Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
                return super.onOptionsItemSelected(item);
        }

        return true;
    }


}
