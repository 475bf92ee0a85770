/*
 * Gives the screens read access to a bundled SQLite file and write access to its favorites table.
 * The first construction copies the asset into the app's database folder; after that
 * SQLiteOpenHelper opens the copy, and the empty onCreate and onUpgrade leave its schema as
 * shipped. Article queries share one SELECT prefix and end in ORDER BY a.id, so every list comes
 * back in id order.
 */
package com.dravefen.hindipaheli.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dravefen.hindipaheli.module.Categorie;
import com.dravefen.hindipaheli.module.ItemListview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads categories and articles from guide.sqlite, copied from the assets, and keeps the
 * favorites in its favorites table.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    public static final String DBNAME = "guide.sqlite";
    /**
     * Folder of the app's databases, ending with a separator; set by the constructor.
     */
    public static String DBLOCATION;
    /**
     * Callers append only a JOIN or WHERE clause, since items() adds the ORDER BY; the four
     * columns must stay in the order the ItemListview constructor takes.
     */
    private static final String ARTICLES = "SELECT a.id, a.title, a.text, a.icon FROM articles a";

    public DataBaseHelper(Context context) {
        super(context, DBNAME, null, 1);
        File dbFile = context.getDatabasePath(DBNAME);
        // Static, so each new helper overwrites it with the same folder.
        DBLOCATION = dbFile.getParent() + File.separator;
        // The lists read the database before Details has ever copied it, so the first helper
        // copies the asset itself.
        if (!dbFile.exists()) {
            copyDatabase(context, dbFile);
        }
    }

    private static void copyDatabase(Context context, File dbFile) {
        // Creates the databases folder, which may not exist yet on a fresh install, before the
        // stream opens the file.
        dbFile.getParentFile().mkdirs();
        try (InputStream inputStream = context.getAssets().open(DBNAME);
             OutputStream outputStream = new FileOutputStream(dbFile)) {
            byte[] buff = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read reports the end of the stream.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
        } catch (Exception e) {
            // A failed copy is only logged; no exception reaches the caller.
            Log.e("DataBaseHelper", "copy of " + DBNAME + " failed", e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private List<ItemListview> items(String sql, String... args) {
        List<ItemListview> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql + " ORDER BY a.id", args)) {
            while (cursor.moveToNext()) {
                list.add(new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return list;
    }

    private List<Categorie> categories(String sql, String... args) {
        List<Categorie> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql + " ORDER BY id", args)) {
            while (cursor.moveToNext()) {
                list.add(new Categorie(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return list;
    }

    private static String like(String title) {
        // Wildcards on both sides match the text anywhere in the title; an empty search gives
        // "%%", which matches every non-null title, and a % or _ typed by the user acts as a
        // wildcard too.
        return "%" + title + "%";
    }

    public List<ItemListview> getListItem() {
        return items(ARTICLES);
    }

    public List<ItemListview> getListItemFilterByIdCat(int idCat) {
        return items(ARTICLES + " WHERE a.id_cat = ?", String.valueOf(idCat));
    }

    public List<ItemListview> getListItemFilterByTitle(String title) {
        return items(ARTICLES + " WHERE a.title LIKE ?", like(title));
    }

    /**
     * For ("लाल", 3) the query ends "WHERE a.title LIKE ? AND a.id_cat = ? ORDER BY a.id" with the
     * arguments "%लाल%" and "3".
     */
    public List<ItemListview> getListItemFilterByTitleAndCategorie(String title, int idCat) {
        return items(ARTICLES + " WHERE a.title LIKE ? AND a.id_cat = ?", like(title), String.valueOf(idCat));
    }

    public List<ItemListview> getFavoritesItemsList() {
        // The inner join keeps only articles that have a favorites row, still in article id order.
        return items(ARTICLES + " JOIN favorites f ON f.id_item = a.id");
    }

    public List<ItemListview> getFavoritesItemsListFilterByTitle(String title) {
        return items(ARTICLES + " JOIN favorites f ON f.id_item = a.id WHERE a.title LIKE ?", like(title));
    }

    public List<Categorie> getListCategories() {
        return categories("SELECT id, name, icon FROM categories");
    }

    public List<Categorie> getListCategoriesFilterByTitle(String name) {
        return categories("SELECT id, name, icon FROM categories WHERE name LIKE ?", like(name));
    }

    public boolean getFavoritesItemsByItemId(int idItem) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT 1 FROM favorites WHERE id_item = ?",
                new String[]{String.valueOf(idItem)})) {
            // True when at least one favorites row has this id.
            return cursor.moveToFirst();
        }
    }

    public Boolean addFavoriteitem(int idItem) {
        ContentValues values = new ContentValues();
        values.put("id_item", idItem);
        // insert returns -1 on failure, so true means a row was written.
        return getWritableDatabase().insert("favorites", null, values) != -1;
    }

    public Boolean deleteFavoriteitem(int idItem) {
        // Removes every row for the id; true when at least one was removed.
        return getWritableDatabase().delete("favorites", "id_item = ?", new String[]{String.valueOf(idItem)}) > 0;
    }
}
