/*
 * Opens the SQLite file chuck.db and hands table creation and upgrades to a Cupboard from
 * ChuckDatabase.createDatabase, so the registered entities define the tables.
 */
package app.chuck;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ChuckOpenHelper extends SQLiteOpenHelper {
    public ChuckOpenHelper(Context context) {
        // Raising the version 3 makes SQLite call onUpgrade on existing databases.
        super(context, "chuck.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ChuckDatabase.createDatabase().withDatabase(db).createTables();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ChuckDatabase.createDatabase().withDatabase(db).upgradeTables();
    }
}
