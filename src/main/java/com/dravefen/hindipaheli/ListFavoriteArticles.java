/*
 * Shows the user's favorite articles from the database in a list, shows an empty-state view when
 * there are none, and narrows the list by title as the user types in the toolbar search. onCreate
 * sets up the toolbar, banner and interstitial load, then fills the list and attaches the click
 * listener; onResume refills it every time the screen comes back. mItemList is shared by the two
 * fill methods and the click listener, so a tapped position always indexes the list most recently
 * given to the adapter. Taps open Details and advance the shared admob.mCount, which decides when
 * the interstitial is shown.
 */
package com.dravefen.hindipaheli;

import android.app.ActionBar;
import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.dravefen.hindipaheli.adapter.ListFavoriteArticleAdapter;
import com.dravefen.hindipaheli.config.admob;
import com.dravefen.hindipaheli.database.DataBaseHelper;
import com.dravefen.hindipaheli.module.ItemListview;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

public class ListFavoriteArticles extends AppCompatActivity {
    private ListView lvItem;
    private ListFavoriteArticleAdapter adapter;
    private List<ItemListview> mItemList;
    /**
     * The banner container, set by onCreate.
     */
    public LinearLayout linearlayout;
    private boolean currentListCategorie = false;
    private int id_cat;
    private LinearLayout noArticles;
    private DataBaseHelper mDBHelper;
    /**
     * mInterstitialAd stays null until the asynchronous load callback sets it, so each show()
     * below is guarded by a null check.
     */
    InterstitialAd mInterstitialAd; AdRequest adRequest;
    /**
     * This activity; it is the one passed to every interstitial show() call below.
     */
    public Activity context;
    Toolbar toolbar;
    /**
     * Drawable ids for the up arrow; arrow holds whichever one onCreate picks for the current
     * layout direction.
     */
    int ltr, rtl, arrow;
    ActionBar actionBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ltr = R.drawable.ic_arrow_back;
        rtl = R.drawable.ic_arrow_back_rtl;
        arrow = ltr;
        // When the shared RTL flag is set, the window is mirrored and the up indicator is switched
        // to the RTL arrow.
        if (SettingsClasse.supportRTL) {
            forceRTLIfSupported();
            arrow = rtl;
        }
        setContentView(R.layout.activity_favorite_articles_list);
        context = this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = this.getActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(arrow);
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        mDBHelper = new DataBaseHelper(this);
        lvItem = findViewById(R.id.listViewtest);
        linearlayout = findViewById(R.id.unitads);
        admob.admobBannerCall(this, linearlayout);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: clicks made before onAdLoaded finds an ad skip the
        // interstitial, and a failed load resets the field to null.
        InterstitialAd.load(this, SettingsClasse.Interstitial, adRequest, new InterstitialAdLoadCallback() {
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
        noArticles = findViewById(R.id.noArticles);
        adapterFavoritesArticles();
        itemSelected();
    }
    private void forceRTLIfSupported() {
        // setLayoutDirection needs API 17 (JELLY_BEAN_MR1); older devices keep the default
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
    /**
     * Queries the database again on every call and builds a new adapter, so mItemList and the
     * adapter always change together.
     */
    public void adapterFavoritesArticles() {
        // An empty result shows the noArticles view and removes the adapter set on lvItem.
        mItemList = mDBHelper.getFavoritesItemsList();
        if (mItemList.size() != 0){
            noArticles.setVisibility(View.GONE);
            adapter = new ListFavoriteArticleAdapter(this, mItemList);
            lvItem.setAdapter(adapter);
        }else {
            currentListCategorie = false;
            lvItem.setAdapter(null);
            noArticles.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Same as adapterFavoritesArticles but limited by the search text; it runs on every keystroke,
     * and when no title matches, the empty-state view is shown.
     */
    public void adapterArticlesFilterByName(String filter) {
        mItemList = mDBHelper.getFavoritesItemsListFilterByTitle(filter);
        if (mItemList.size() != 0){
            noArticles.setVisibility(View.GONE);
            adapter = new ListFavoriteArticleAdapter(this, mItemList);
            lvItem.setAdapter(adapter);
        }else {
            currentListCategorie = false;
            lvItem.setAdapter(null);
            noArticles.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, so back always closes this screen.
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the list loads twice on first start;
        // afterwards it keeps the list in step with the database whenever the user comes back from
        // Details.
        adapterFavoritesArticles();
    }
    private void itemSelected() {
        lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                // Safe to index by position because mItemList is replaced together with the
                // adapter, including after a search filter.
                ItemListview info = mItemList.get(position);
                try {
                    Intent intent = new Intent(ListFavoriteArticles.this, Details.class);
                    intent.putExtra("favorite", true);
                    intent.putExtra("id", info.getId());
                    // String concatenation turns a null text or title into the literal "null"
                    // rather than passing null to Details.
                    intent.putExtra("detail", ""+info.getText());
                    intent.putExtra("title", ""+info.getTitle());
                    startActivityForResult(intent, 1);
                    // One interstitial per cycle of taps: with nbShowInterstitial 3 and mCount 3,
                    // the ad is shown, mCount is reset to 0 and then incremented to 1, so taps at
                    // counts 1 and 2 only increment it and the third tap shows again. The counter
                    // lives in admob, so it carries over between activities.
                    if (admob.mCount == admob.nbShowInterstitial) {
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(context);
                        }
                        admob.mCount = 0;
                    }
                    admob.mCount++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.articles, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The action view is the appcompat SearchView declared on the search menu item; its text,
        // hint and clear icon are restyled for the toolbar.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        ((EditText)searchView.findViewById(R.id.search_src_text)).setTextColor(Color.WHITE);
        ((EditText)searchView.findViewById(R.id.search_src_text)).setHintTextColor(Color.WHITE);
        ((ImageView)searchView.findViewById( androidx.appcompat.R.id.search_close_btn)).setImageResource(R.drawable.ic_clear);

        // Get the data from our searchable.xml as a SearchableInfo
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        ComponentName name = getComponentName();
        // Links the SearchView to this activity's searchable configuration.
        SearchableInfo searchInfo = searchManager.getSearchableInfo(name);
        searchView.setSearchableInfo(searchInfo);
        searchView.setQueryHint(getResources().getString(R.string.searchArticles));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering is
                // done only in onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Live filtering: each change reloads from the database with the current text.
                adapterArticlesFilterByName(query);
                return false;
            }
        });
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home closes the screen; settings opens SettingsActivity and shows the interstitial, if
        // loaded, without using the tap counter; search returns true so the action view handles
        // itself; any other id shows a toast and falls back to super.
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_settings:
                Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
                intent.putExtra("title", "Settings");
                startActivityForResult(intent, 1);
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(context);
                }
                break;
            case R.id.action_search:
                break;
            default:
                Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    private void requestNewInterstitial() {
    }

}
