/*
 * Walks the category, article and favorites lists and the details screen through Robolectric,
 * checking row texts, search filtering, the empty-state view, favorite toggling and when
 * interstitials appear. Rows are read as one string of titles joined by '|', so a whole list
 * compares in one assertion. The expected texts come from the bundled database: three categories
 * holding 3, 2 and 3 articles.
 */
package com.dravefen.hindipaheli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dravefen.hindipaheli.config.admob;
import com.dravefen.hindipaheli.database.DataBaseHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ListsTest extends AppTest {

    /** The text of view id in each row of the list on this screen. */
    static String rows(Activity screen, int id) {
        // Reads only child views that are laid out, so it sees the rows on screen, not the
        // adapter's full contents; each text ends with '|' and an empty list gives "".
        ViewGroup list = screen.findViewById(R.id.listViewtest);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append('|');
        }
        return rows.toString();
    }

    /** Types into the search field; the list is laid out again only on the next idle. */
    static void type(Activity screen, String query) {
        // Passing false sets the text without submitting, so only the query-text listener fires.
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
    }

    static void search(Activity screen, String query) {
        type(screen, query);
        // Idling lets the relayout run so rows() sees the filtered list.
        idle();
    }

    static boolean noArticles(Activity screen) {
        return screen.findViewById(R.id.noArticles).getVisibility() == View.VISIBLE;
    }

    @Test
    public void categoriesShowEachCountAndFilterByName() {
        ListCategories categories = fromHome(0, ListCategories.class);
        assertEquals("All categories", categories.getTitle().toString());
        assertEquals("जानवर|प्रकृति|घर की चीज़ें|", rows(categories, R.id.textView1));
        // 3 + 2 + 3 = 8, the article count asserted for the full list below.
        assertEquals("3 articles|2 articles|3 articles|", rows(categories, R.id.nbArticles));
        assertEquals(1, ((LinearLayout) categories.findViewById(R.id.unitads)).getChildCount());

        search(categories, "प्रकृ");
        assertEquals("प्रकृति|", rows(categories, R.id.textView1));
        assertFalse(noArticles(categories));
        // Even without idling, the empty-state view is already shown and no rows remain.
        type(categories, "xyz");
        assertTrue(noArticles(categories));
        assertEquals("", rows(categories, R.id.textView1));
    }

    @Test
    public void aCategoryListsOnlyItsArticlesAndSearchesWithinIt() {
        ListCategories categories = fromHome(0, ListCategories.class);
        RecyclerView list = categories.findViewById(R.id.listViewtest);
        // Row 2 is the third category, "घर की चीज़ें", with the 3 articles counted above.
        list.getChildAt(2).performClick();
        ListArticles things = follow(categories, ListArticles.class);
        assertEquals("घर की चीज़ें", things.getTitle().toString());
        assertEquals("काला घोड़ा सफ़ेद सवारी|हरी डंडी लाल कमान|एक आँख वाली|", rows(things, R.id.textView1));

        search(things, "लाल");
        // The search only narrows within the open category.
        assertEquals("हरी डंडी लाल कमान|", rows(things, R.id.textView1));
        type(things, "राजा");
        assertTrue(noArticles(things));
        assertEquals("", rows(things, R.id.textView1));
    }

    @Test
    public void allArticlesShowPlainTextAndOpenDetails() {
        ListArticles articles = fromHome(1, ListArticles.class);
        ViewGroup list = articles.findViewById(R.id.listViewtest);
        // getItemCount reads the adapter, so all 8 articles count even if fewer rows are laid out.
        assertEquals(8, ((RecyclerView) list).getAdapter().getItemCount());
        String description = ((TextView) list.getChildAt(0).findViewById(R.id.description)).getText().toString();
        assertTrue(description.startsWith("जंगल में रहता हूँ"));
        // The row shows the text without markup: Details below gets "<b>उत्तर:</b> शेर", while
        // this row ends in plain "उत्तर: शेर".
        assertTrue(description.endsWith("उत्तर: शेर"));
        type(articles, "xyz");
        assertEquals("", rows(articles, R.id.textView1));
        search(articles, "राजा");
        assertEquals("जंगल का राजा|", rows(articles, R.id.textView1));

        // After the search the only row, position 0, is "जंगल का राजा", whose title Details takes.
        list.getChildAt(0).performClick();
        Details details = follow(articles, Details.class);
        assertEquals("जंगल का राजा", details.getTitle().toString());
        assertTrue(shadowOf(details.browser).getLastLoadDataWithBaseURL().data.contains("<b>उत्तर:</b> शेर"));
    }

    @Test
    public void heartAddsAndRemovesTheFavorite() {
        ListArticles articles = fromHome(1, ListArticles.class);
        ((ViewGroup) articles.findViewById(R.id.listViewtest)).getChildAt(1).performClick();
        // The second row of the unfiltered, id-ordered list is expected to be article id 2.
        Details details = follow(articles, Details.class);
        // A second helper on the same file sees the favorites that Details writes.
        DataBaseHelper db = new DataBaseHelper(details);

        shadowOf(details).clickMenuItem(R.id.action_Favorite);
        assertTrue(db.getFavoritesItemsByItemId(2));
        assertEquals("Was added to favorites", ShadowToast.getTextOfLatestToast());
        // The heart icon follows the stored state: checked after adding, plain after removing.
        assertEquals(R.drawable.ic_favorite_checked, heart(details));

        shadowOf(details).clickMenuItem(R.id.action_Favorite);
        assertFalse(db.getFavoritesItemsByItemId(2));
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite, heart(details));
    }

    static int heart(Details details) {
        Toolbar toolbar = details.findViewById(R.id.toolbar);
        // Compares the resource id the menu icon was created from, not the drawable object.
        return shadowOf(toolbar.getMenu().findItem(R.id.action_Favorite).getIcon()).getCreatedFromResId();
    }

    @Test
    public void favoritesSearchOpenAndRefreshOnReturn() {
        MainActivity home = home();
        DataBaseHelper db = new DataBaseHelper(home);
        // Favorites are seeded through the helper before the screen opens; in id order they read
        // article 1, then article 7.
        db.addFavoriteitem(1);
        db.addFavoriteitem(7);
        tapGrid(home, 2);
        ListFavoriteArticles favorites = follow(home, ListFavoriteArticles.class);
        assertEquals("जंगल का राजा|हरी डंडी लाल कमान|", rows(favorites, R.id.textView1));
        search(favorites, "लाल");
        assertEquals("हरी डंडी लाल कमान|", rows(favorites, R.id.textView1));

        ListView list = favorites.findViewById(R.id.listViewtest);
        // This screen is a ListView, so rows open through performItemClick rather than a click on
        // the row view.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Details details = follow(favorites, Details.class);
        assertEquals("हरी डंडी लाल कमान", details.getTitle().toString());
        shadowOf(details).clickMenuItem(R.id.action_Favorite);
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());

        // Calling onResume by hand plays the return from Details; the reloaded list holds only
        // article 1 even though "लाल" was the last search.
        favorites.onResume();
        idle();
        assertEquals("जंगल का राजा|", rows(favorites, R.id.textView1));
        search(favorites, "xyz");
        assertEquals("", rows(favorites, R.id.textView1));

        search(favorites, "");
        // With the search cleared, removing the last favorite and resuming leaves the empty-state
        // view.
        db.deleteFavoriteitem(1);
        favorites.onResume();
        idle();
        assertTrue(noArticles(favorites));
        assertEquals("", rows(favorites, R.id.textView1));
    }

    @Test
    public void interstitialShowsOnTheCountedTapAndOnSettings() {
        ListArticles articles = fromHome(1, ListArticles.class);
        ViewGroup list = articles.findViewById(R.id.listViewtest);
        // Clears the dialogs shown while opening the list, so getLatestAlertDialog starts at null.
        ShadowAlertDialog.reset();
        // With the count starting at 1, the first nbShowInterstitial - 1 taps show no dialog, the
        // next tap shows the ad, and afterwards the count is back at 1.
        admob.mCount = 1;
        for (int tap = 1; tap < admob.nbShowInterstitial; tap++) {
            list.getChildAt(0).performClick();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        list.getChildAt(0).performClick();
        assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1, admob.mCount);

        ShadowAlertDialog.reset();
        shadowOf(articles).clickMenuItem(R.id.action_settings);
        // The settings menu shows the ad too, here with the count just restarted.
        assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Every row tap queued a Details intent; they are drained so follow() sees the Settings
        // intent next.
        while (shadowOf(articles).peekNextStartedActivity().getComponent().getClassName().equals(Details.class.getName())) {
            shadowOf(articles).getNextStartedActivity();
        }
        assertEquals("Settings", follow(articles, SettingsActivity.class).getTitle().toString());
    }
}
