/*
 * Shows one entry's HTML text, passed in the starting intent, in a WebView, and lets the user mark
 * that entry as a favorite. onCreate reads the entry id, wraps the detail markup in a fixed HTML
 * page, and creates the DataBaseHelper, copying the bundled database from the assets when no
 * database file exists yet. onCreateOptionsMenu relies on the id and mDBHelper set there to pick
 * the starting favorite state. It also keeps the Menu so onOptionsItemSelected can swap the first
 * item's icon as the flag flips.
 */
package com.dravefen.hindipaheli;

import android.app.ActionBar;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dravefen.hindipaheli.config.admob;
import com.dravefen.hindipaheli.database.DataBaseHelper;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Details extends AppCompatActivity {

	WebView browser;
	private DataBaseHelper mDBHelper;
	/**
	 * Mirrors whether this entry is in the favorites; the toggle in onOptionsItemSelected reads it
	 * to choose between add and delete.
	 */
	boolean favorite = false;
	int id;
	Menu menu;
	int ltr = R.drawable.ic_arrow_back;
	int rtl = R.drawable.ic_arrow_back_rtl;
	/**
	 * Up-indicator icon; it stays the left-to-right arrow unless onCreate swaps in rtl.
	 */
	int arrow = R.drawable.ic_arrow_back;
	Toolbar toolbar;
	ActionBar actionBar;
	LinearLayout linearlayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// SettingsClasse.supportRTL forces the window to right-to-left before the layout is set
		// and switches the up arrow to its mirrored icon.
		if (SettingsClasse.supportRTL) {
			forceRTLIfSupported();
			arrow = rtl;
		}

		setContentView(R.layout.activity_details);
		toolbar = findViewById(R.id.toolbar);// Attaching the layout to the toolbar object
		setSupportActionBar(toolbar);
		actionBar = getActionBar();

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(arrow);

		linearlayout = findViewById(R.id.Unit_Ads2);
		admob.admobBannerCall(Details.this, linearlayout);

		String title = getIntent().getStringExtra("title");
		setTitle(title);
		// Defaults to 0 when the extra is missing; this id is the key for each favorites lookup
		// and change below.
		id = getIntent().getIntExtra("id", 0);
		browser = findViewById(R.id.webView1);

		browser.getSettings().setJavaScriptEnabled(true);

		browser.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		browser.getSettings().setLoadWithOverviewMode(true);
		browser.getSettings().setUseWideViewPort(true);

		browser.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Returning false lets the WebView load tapped links itself instead of handing
				// them to another app.
				return false;
			}
		});

		String detail = getIntent().getStringExtra("detail");
		String mime = "text/html";
		String encoding = "UTF-8";
		// The viewport blocks zooming and the body text is justified with 170% line height; detail
		// is pasted in as raw markup, and a missing extra becomes the text "null" through string
		// concatenation.
		String option = "<html><head><meta name='viewport' content='width=device-width, user-scalable=no' ><style>body {line-height: 170%;text-align:justify;}</style></head><body style='padding-bottom:60px'>"
				+ detail + "</body></html>";
		browser.loadDataWithBaseURL(null, option, mime, encoding, null);

		mDBHelper = new DataBaseHelper(this);
		// When no database file exists yet, the helper is opened for reading first and
		// copyDatabase then writes the bundled copy to DBLOCATION + DBNAME; a failed copy only
		// shows a toast and the activity carries on.
		if (!getApplicationContext().getDatabasePath(DataBaseHelper.DBNAME).exists()) {
			mDBHelper.getReadableDatabase();
			if (!copyDatabase(this)) {
				Toast.makeText(this, "Copy data error" + DataBaseHelper.DBLOCATION, Toast.LENGTH_LONG).show();
			}
		}
	}

	private void forceRTLIfSupported() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}
	}

	/**
	 * Streams the asset named DBNAME into DBLOCATION + DBNAME in 1024-byte chunks: a 2500-byte
	 * asset is written as 1024, 1024 and 452 bytes, then read returns -1 and the loop ends. Both
	 * streams close through try-with-resources, and any exception is printed and turned into
	 * false.
	 */
	private boolean copyDatabase(Context context) {
		String outFileName = DataBaseHelper.DBLOCATION + DataBaseHelper.DBNAME;
		try (InputStream inputStream = context.getAssets().open(DataBaseHelper.DBNAME);
			 OutputStream outputStream = new FileOutputStream(outFileName)) {
			byte[] buff = new byte[1024];
			int length = 0;
			while ((length = inputStream.read(buff)) > 0) {
				outputStream.write(buff, 0, length);
			}
			outputStream.flush();
			Log.w("MainActivity", "DB copied");
			return true;

		} catch (Exception e) {

			e.printStackTrace();
			return false;
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.menu = menu;
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.details, menu);
		// The entry counts as a favorite if the caller said so or the database already lists its
		// id; otherwise the icon from the menu resource stays.
		boolean favorite_new = getIntent().getBooleanExtra("favorite", false);

		if (favorite_new || mDBHelper.getFavoritesItemsByItemId(id)) {
			this.favorite = true;
			// getItem(0) assumes the favorite action is the first item in the details menu.
			menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_favorite_checked));
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// This local id is the menu item id and hides the entry id field, which is why the
		// database calls below use this.id.
		int id = item.getItemId();
		switch (id) {
			case android.R.id.home:
				finish();
				return true;

			case R.id.action_Favorite:
				// The flag and icon change only when the database call reports success, so a
				// failed add or delete leaves the screen as it was.
				if (!this.favorite) {

					Boolean addFavoriteitem = mDBHelper.addFavoriteitem(this.id);
					if (addFavoriteitem) {
						this.favorite = true;
						menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_favorite_checked));
						Toast.makeText(this, "Was added to favorites", Toast.LENGTH_LONG).show();
					}

				} else {

					Boolean deleteFavoriteitem = mDBHelper.deleteFavoriteitem(this.id);
					if (deleteFavoriteitem) {
						this.favorite = false;
						menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_favorite));

						Toast.makeText(this, "Removed from favorites", Toast.LENGTH_LONG).show();
					}
				}
				return true;
			default:
				// Unknown items show an error toast and then still fall through to the superclass
				// handler below.
				Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
		}

		return super.onOptionsItemSelected(item);
	}

}
