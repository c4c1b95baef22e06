/*
 * Defines the SQLite schema for stored dots: one table for board dots and four per-player tables
 * for the last dot, path and surrounded cells. The helper sits at schema version 1. onUpgrade
 * drops every table and recreates them empty, so an upgrade discards all stored rows.
 */
package pl.wp.kropki.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

final class DotsDatabaseHelper extends SQLiteOpenHelper {
    public DotsDatabaseHelper(Context context, String file) {
        // No cursor factory; raising the version number is what makes SQLiteOpenHelper call
        // onUpgrade.
        super(context, file, null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Columns follow StoredDot's fields; visited is kept as an integer, which DotsStore writes
        // as 1 or 0.
        String sql = "create table dots_tab (" +
                "x integer, " +
                "y integer, " +

                "owner integer, " +
                "state integer, " +

                "connections integer, " +
                "double_connections integer, " +

                "visited integer" +
                ");";
        db.execSQL(sql);

        sql = "create table last_dots_tab (" +
                "player integer, " +

                "x integer, " +
                "y integer, " +

                "owner integer, " +
                "state integer, " +

                "connections integer, " +
                "double_connections integer, " +

                "visited integer" +
                ");";
        db.execSQL(sql);

        // _ID is a plain integer, not a key; DotsStore fills it with the path position so rows can
        // be read back in order.
        sql = "create table last_paths_tab (" +
                BaseColumns._ID + " integer, " +
                "player integer, " +

                "x integer, " +
                "y integer" +
                ");";
        db.execSQL(sql);

        sql = "create table last_surr_ens_tab (" +
                "player integer, " +

                "x integer, " +
                "y integer, " +

                "owner integer" +
                ");";
        db.execSQL(sql);

        sql = "create table last_surr_empt_tab (" +
                "player integer, " +
                "x integer, " +
                "y integer" +
                ");";
        db.execSQL(sql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion,
            int newVersion) {
        // DROP TABLE IF EXISTS lets this run even when a table was never created.
        db.execSQL("DROP TABLE IF EXISTS dots_tab");
        db.execSQL("DROP TABLE IF EXISTS last_dots_tab");
        db.execSQL("DROP TABLE IF EXISTS last_paths_tab");
        db.execSQL("DROP TABLE IF EXISTS last_surr_ens_tab");
        db.execSQL("DROP TABLE IF EXISTS last_surr_empt_tab");

        onCreate(db);
    }
}
