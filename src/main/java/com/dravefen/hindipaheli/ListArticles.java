/*
 * Lists articles read through DataBaseHelper in a RecyclerView and opens a tapped one in Details.
 * The intent extra id_cat picks the source: a nonzero value limits the list to that category,
 * while 0 or a missing extra shows all articles. Each search text change re-queries by title,
 * within that category when one is set, and rebuilds the adapter over mItemList. An interstitial
 * ad is loaded once in onCreate. Taps share the static admob.mCount counter with ListCategories to
 * decide when it appears, and the settings item shows it whenever one is loaded.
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

import com.dravefen.hindipaheli.adapter.ListArticleAdapter;
import com.dravefen.hindipaheli.config.admob;
import com.dravefen.hindipaheli.database.DataBaseHelper;
import com.dravefen.hindipaheli.module.ItemListview;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class ListArticles extends AppCompatActivity implements ListArticleAdapter.ItemClickListener {

    private DataBaseHelper mDBHelper;
    private RecyclerView RVItems;
    private ListArticleAdapter adapterRV;
    private LinearLayout noArticles;
    private boolean currentListCategorie = false;
    /**
     * Category filter from the intent; 0 means no category, and the search listener reads it too.
     */
    private int id_cat;
    AdRequest adRequest;
    public LinearLayout linearlayout;
    /**
     * Backing rows for the adapter; onItemClick indexes it by adapter position, so it has to stay
     * the list the current adapter was built from.
     */
    ArrayList<Object> mItemList;
    /**
     * Both show paths check this for null, since the load callback may not have fired yet or may
     * have failed.
     */
    InterstitialAd mInterstitialAd;
    /**
     * This ListArticles, set by onCreate. Interstitials are shown on it.
     */
    public Activity context;
    int ltr = R.drawable.ic_arrow_back;
    int rtl = R.drawable.ic_arrow_back_rtl;
    int arrow = R.drawable.ic_arrow_back;
    Toolbar toolbar;
    ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // SettingsClasse.supportRTL switches the window to right-to-left and the up arrow to its
        // mirrored icon before the layout is set.
        if (SettingsClasse.supportRTL) {
            forceRTLIfSupported();
            arrow = rtl;
        }
        setContentView(R.layout.activity_articles_list2);
        context = ListArticles.this;
        linearlayout = findViewById(R.id.unitads);
        admob.admobBannerCall(ListArticles.this, linearlayout);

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

        // The load is asynchronous: taps that come before onAdLoaded find mInterstitialAd null and
        // show nothing.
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
        // The list has to exist before the filter below, because adapterArticlesFilterByIdCat
        // clears and fills it in place.
        mItemList = new ArrayList<Object>();
        id_cat  = getIntent().getIntExtra("id_cat", 0);
        // A category of 0, which is also the default for a missing extra, falls back to every
        // article.
        if(id_cat  != 0 ) {
            adapterArticlesFilterByIdCat(id_cat);
        }else{
            adapterAllArticles();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rows that are not ItemListview are ignored.
        if (mItemList.get(position) instanceof ItemListview) {
            ItemListview itemListview = (ItemListview) mItemList.get(position);
            try {
                Intent k = new Intent(ListArticles.this, Details.class);
                k.putExtra("id", itemListview.getId());
                // The empty-string prefix turns text and title into Strings; no favorite extra is
                // sent, so Details asks the database for the favorite state.
                k.putExtra("detail", "" + itemListview.getText());
                k.putExtra("title", "" + itemListview.getTitle());
                startActivityForResult(k, 1);

                // Pacing trace with nbShowInterstitial at 3 and mCount at 1: the first two taps
                // raise mCount to 2 and 3. The third finds 3 == 3, shows the ad if one is loaded,
                // resets to 0 and then increments to 1, so an ad comes every third tap. The reset
                // happens even with no ad loaded, so that turn passes without one, and taps in
                // ListCategories move the same static counter.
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
    }

    /**
     * Layout direction on views exists only from API 17; older devices keep their default
     * direction.
     */
    private void forceRTLIfSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * Replaces mItemList with a fresh list of every article; with rows a new adapter is attached,
     * and with none only the noArticles view is shown.
     */
    public void adapterAllArticles() {
        mItemList = new ArrayList<Object>();
        mItemList.clear();
        mItemList.addAll(mDBHelper.getListItem());
        if (mItemList.size() != 0) {
            noArticles.setVisibility(View.GONE);
            adapterRV = new ListArticleAdapter(this, mItemList);
            adapterRV.setClickListener(this);
            RVItems.setAdapter(adapterRV);
        } else {
            currentListCategorie = false;
            noArticles.setVisibility(View.VISIBLE);
        }
    }

    public void adapterArticlesFilterByIdCat(int id_cat) {
        // Cleared and refilled in place, so mItemList has to be created already, as onCreate does
        // before calling this.
        mItemList.clear();
        mItemList.addAll(mDBHelper.getListItemFilterByIdCat(id_cat));
        if (mItemList.size() != 0) {
            noArticles.setVisibility(View.GONE);
            adapterRV = new ListArticleAdapter(this, mItemList);
            adapterRV.setClickListener(this);
            RVItems.setAdapter(adapterRV);
        } else {
            // No adapter is attached here; when called from onCreate the list simply stays empty
            // behind the noArticles view.
            currentListCategorie = false;
            noArticles.setVisibility(View.VISIBLE);
        }
    }

    public void adapterArticlesFilterByName(String keySearch) {
        mItemList.clear();
        mItemList.addAll(mDBHelper.getListItemFilterByTitle(keySearch));
        if (mItemList.size() != 0) {
            noArticles.setVisibility(View.GONE);
            adapterRV = new ListArticleAdapter(this, mItemList);
            adapterRV.setClickListener(this);
            RVItems.setAdapter(adapterRV);
        } else {
            // Unlike the category filter, an empty title match detaches the adapter so rows from
            // the previous query do not linger under the noArticles view.
            currentListCategorie = false;
            RVItems.setAdapter(null);
            noArticles.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used by the search listener when a category is set: it narrows the title search to id_cat
     * and, like the title-only filter, detaches the adapter on an empty result.
     */
    public void adapterArticlesFilterByNameAndCategorie(String keySearch, int id_cat) {
        mItemList.clear();
        mItemList.addAll(mDBHelper.getListItemFilterByTitleAndCategorie(keySearch, id_cat));
        if (mItemList.size() != 0) {
            noArticles.setVisibility(View.GONE);
            adapterRV = new ListArticleAdapter(this, mItemList);
            adapterRV.setClickListener(this);
            RVItems.setAdapter(adapterRV);
        } else {
            RVItems.setAdapter(null);
            noArticles.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly, without the superclass handler.
        finish();
    }

    private void requestNewInterstitial() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.articles, menu);
        // The search item's action view has to be a SearchView, since it is cast without a check;
        // its inner text field and close button are looked up by their appcompat ids to recolor
        // them.
        final MenuItem currentMenu = menu.findItem(R.id.action_search);
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(currentMenu);
        EditText searchEdit = mSearchView.findViewById(R.id.search_src_text);
        searchEdit.setTextColor(Color.WHITE);
        searchEdit.setHintTextColor(Color.WHITE);
        ImageView closeButton = mSearchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_clear);

        // Links the view to this activity's searchable configuration from the system
        // SearchManager.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        mSearchView.setQueryHint(getResources().getString(R.string.searchArticles));
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke, and clearing the field, re-runs the query with the current text;
                // id_cat picks the category-bound or the title-only search.
                if(id_cat  != 0 ) {
                    adapterArticlesFilterByNameAndCategorie(newText, id_cat);

                }else{
                    adapterArticlesFilterByName(newText);
                }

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
            // The SearchView listener does the search work, so this only breaks out and returns
            // true.
            case R.id.action_search:

                break;
            case R.id.action_settings:
                Intent k = new Intent(getApplicationContext(), SettingsActivity.class);
                k.putExtra("title", "Settings");
                startActivityForResult(k, 1);

                // Here the ad is shown whenever it is loaded, without the tap counter, over this
                // list while SettingsActivity starts.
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
