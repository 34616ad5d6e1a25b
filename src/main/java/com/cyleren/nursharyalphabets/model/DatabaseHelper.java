/*
 * Builds the country table on first open from a tab-separated asset and reads it back as Country
 * objects. getInstance hands out one helper per process, and SQLiteOpenHelper calls onCreate only
 * when country.db does not exist yet. onCreate fills the table using the column names from the
 * file's header. getCountry and getCountryDetails both map rows through toCountry, which reads
 * columns by position, so the CREATE TABLE order, SELECT * and Country's constructor must stay in
 * step.
 */
package com.cyleren.nursharyalphabets.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The countries database. It is created from assets/countries.tsv: a header line naming the
 * columns, then one country a line, the fields separated by tabs.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String TABLE = "country";
    private static DatabaseHelper instance;
    private final Context context;

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the helper that lives for the whole process does
            // not hold on to the calling activity.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DatabaseHelper(Context context) {
        super(context, "country.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, name TEXT, nameEng TEXT,"
                + " latitude TEXT, longtitude TEXT, capital TEXT, continent TEXT, area TEXT, isdcode TEXT,"
                + " currency TEXT, parliament TEXT, flower TEXT, animal TEXT, bird TEXT, sports TEXT,"
                + " literacyrate TEXT, mainreligion TEXT, languages TEXT, impcities TEXT, river TEXT,"
                + " touristplace TEXT, weblink TEXT)");
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open("countries.tsv"), "UTF-8"))) {
            // The header's names become the ContentValues keys, so they must match the table's
            // column names exactly, spelling included.
            String[] columns = reader.readLine().split("\t");
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split("\t");
                ContentValues values = new ContentValues();
                for (int i = 0; i < columns.length; i++) {
                    // Each line needs at least as many fields as the header has names.
                    // String.split drops trailing empty strings, so a line that ends in empty
                    // fields comes up short.
                    values.put(columns[i], fields[i]);
                }
                db.insert(TABLE, null, values);
            }
        } catch (IOException e) {
            // A read failure makes onCreate throw. SQLiteOpenHelper runs onCreate in a
            // transaction, so the table is rolled back, the version stays unset and creation is
            // tried again on the next open.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Country> getCountry() {
        ArrayList<Country> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + TABLE + " ORDER BY id", null);
        while (cursor.moveToNext()) {
            list.add(toCountry(cursor));
        }
        cursor.close();
        return list;
    }

    public Country getCountryDetails(String id) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + TABLE + " WHERE id = ?", new String[]{id});
        // The id is bound as a query argument; when no row matches, the method returns null.
        Country country = cursor.moveToFirst() ? toCountry(cursor) : null;
        cursor.close();
        return country;
    }

    /**
     * The columns come in the order of CREATE TABLE, which is the order of Country's constructor.
     */
    private static Country toCountry(Cursor c) {
        return new Country(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9),
                c.getString(10), c.getString(11), c.getString(12), c.getString(13), c.getString(14),
                c.getString(15), c.getString(16), c.getString(17), c.getString(18), c.getString(19),
                c.getString(20), c.getString(21));
    }
}
