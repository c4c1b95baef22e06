/*
 * Saves and restores per-player game details in the SQLite tables defined by DotsDatabaseHelper.
 * open() must be called before any other method, since each one uses the database field, which
 * stays null until then. Every save first deletes the player's previous rows and then inserts the
 * new ones, with list saves wrapped in a transaction. Every load filters by player and turns rows
 * back into StoredDot or Point objects.
 */
package pl.wp.kropki.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Iterator;

import pl.wp.kropki.board.Point;
import pl.wp.kropki.board.StoredDot;

/** Steruje bazą kropek */
public final class DotsStore {
    /**
     * Public and null until open() assigns the writable database.
     */
    public SQLiteDatabase database;
    private DotsDatabaseHelper helper;

    public DotsStore(Context context) {
        helper = new DotsDatabaseHelper(context, "Dots.db");
    }

    /**
     * Zapisuje wskazaną ścieżkę jako ostatnią dla danego gracza
     */
    public final void saveLastPaths(ArrayList paths, int player) {
        // The delete runs before and outside the transaction, so when an insert fails, the
        // rollback leaves the player with no path rows at all.
        database.delete("last_paths_tab", "player = ?",
                new String[] { "" + player });

        if (paths.size() > 0) {
            database.beginTransaction();
            try {
                ContentValues cv = new ContentValues();
                int index = 0;
                final Iterator it = paths.iterator();
                while (it.hasNext()) {
                    final StoredDot d = (StoredDot) it.next();
                    cv.clear();
                    // _ID counts from 0 in list order, and loadLastPaths sorts on it to rebuild
                    // the path.
                    cv.put(BaseColumns._ID, index++);
                    cv.put("player", player);
                    // Raw byte fields are stored, so saved coordinates are 0-based, one less than
                    // getX and getY.
                    cv.put("x", d.x);
                    cv.put("y", d.y);
                    database.insertOrThrow("last_paths_tab", null, cv);
                }
                database.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            database.endTransaction();
        }
    }

    /**
     * Replaces the player's single last-dot row without a transaction; an exception from
     * insertOrThrow reaches the caller.
     */
    public final void saveLastDot(StoredDot d, int player) {
        database.delete("last_dots_tab", "player = ?", new String[] { ""
                + player });

        ContentValues cv = new ContentValues();
        cv.put("player", player);
        cv.put("x", d.x);
        cv.put("y", d.y);
        cv.put("owner", d.owner);
        cv.put("state", d.state);
        cv.put("connections", d.connections);
        cv.put("double_connections", d.doubleConnections);
        // visited is stored as 1 or 0 and read back as true for any value above 0.
        cv.put("visited", d.visited ? 1 : 0);
        database.insertOrThrow("last_dots_tab", null, cv);
    }

    /**
     * Same delete-then-insert pattern as saveLastPaths, storing player and coordinates for each
     * dot; an empty list only clears the old rows.
     */
    public final void saveLastSurroundEnemies(ArrayList enemies, int player) {
        database.delete("last_surr_ens_tab", "player = ?", new String[] { ""
                + player });

        if (enemies.size() > 0) {
            database.beginTransaction();
            try {
                ContentValues cv = new ContentValues();
                for (Iterator it = enemies.iterator(); it.hasNext();) {
                    StoredDot d = (StoredDot) it.next();
                    cv.clear();
                    cv.put("player", player);
                    cv.put("x", d.x);
                    cv.put("y", d.y);
                    database.insertOrThrow("last_surr_ens_tab", null, cv);
                }
                database.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            database.endTransaction();
        }
    }

    /**
     * Same pattern for the empty cells, writing to last_surr_empt_tab.
     */
    public final void saveLastSurroundEmpty(ArrayList empty, int player) {
        database.delete("last_surr_empt_tab", "player = ?", new String[] { ""
                + player });

        if (empty.size() > 0) {
            database.beginTransaction();
            try {
                ContentValues cv = new ContentValues();
                for (Iterator it = empty.iterator(); it.hasNext();) {
                    StoredDot d = (StoredDot) it.next();
                    cv.clear();
                    cv.put("player", player);
                    cv.put("x", d.x);
                    cv.put("y", d.y);
                    database.insertOrThrow("last_surr_empt_tab", null, cv);
                }
                database.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            database.endTransaction();
        }
    }

    /**
     * Returns null when the player has no row; if several match, only the first is read. Each int
     * is cast back to byte, matching how the fields were saved.
     */
    public final StoredDot loadLastDot(int player) {
        StoredDot d = null;
        Cursor c = database.query("last_dots_tab", null, "player = ?",
                new String[] { "" + player }, null, null, null);
        if (c.moveToFirst()) {
            d = new StoredDot(
                    (byte) c.getInt(c.getColumnIndex("x")),
                    (byte) c.getInt(c.getColumnIndex("y")),
                    (byte) c.getInt(c.getColumnIndex("owner")),
                    (byte) c.getInt(c.getColumnIndex("state")),
                    (byte) c.getInt(c.getColumnIndex("connections")),
                    (byte) c.getInt(c.getColumnIndex("double_connections")),
                    c.getInt(c.getColumnIndex("visited")) > 0);
        }
        c.close();

        return d;
    }

    /**
     * Returns null, not an empty list, when nothing is stored. Rows come back ordered by _ID, so
     * the path keeps its saved order, and coordinates stay 0-based as written.
     */
    public final ArrayList loadLastPaths(int player) {
        ArrayList dots = null;
        int x, y;
        Cursor c = database.query("last_paths_tab", null, "player = ?",
                new String[] { "" + player }, null, null, BaseColumns._ID);
        if (c.moveToFirst()) {
            dots = new ArrayList();
            // Column positions are looked up once, outside the row loop.
            final int xColumn = c.getColumnIndex("x"), yColumn = c
                    .getColumnIndex("y");
            do {
                x = c.getInt(xColumn);
                y = c.getInt(yColumn);
                dots.add(new Point(x, y));
            } while (c.moveToNext());
        }
        c.close();

        return dots;
    }

    /**
     * No ordering is requested, so points come back in whatever order the query yields; returns
     * null when there are none.
     */
    public final ArrayList loadLastSurroundEnemies(int player) {
        ArrayList dots = null;
        Cursor c = database.query("last_surr_ens_tab", null, "player = ?",
                new String[] { "" + player }, null, null, null);
        if (c.moveToFirst()) {
            dots = new ArrayList();
            final int xColumn = c.getColumnIndex("x"), yColumn = c
                    .getColumnIndex("y");
            do {
                int x = c.getInt(xColumn);
                int y = c.getInt(yColumn);
                dots.add(new Point(x, y));
            } while (c.moveToNext());
        }
        c.close();

        return dots;
    }

    public final ArrayList loadLastSurroundEmpty(int player) {
        ArrayList dots = null;
        Cursor c = database.query("last_surr_empt_tab", null, "player = ?",
                new String[] { "" + player }, null, null, null);
        if (c.moveToFirst()) {
            dots = new ArrayList();
            final int xColumn = c.getColumnIndex("x"), yColumn = c
                    .getColumnIndex("y");
            do {
                // Casting through byte leaves values saved from byte fields unchanged.
                byte x = (byte) c.getInt(xColumn);
                byte y = (byte) c.getInt(yColumn);
                dots.add(new Point(x, y));
            } while (c.moveToNext());
        }
        c.close();

        return dots;
    }

    /**
     * getWritableDatabase creates Dots.db and runs onCreate the first time, or onUpgrade when the
     * stored version is older.
     */
    public final void open() {
        database = helper.getWritableDatabase();
    }
}
