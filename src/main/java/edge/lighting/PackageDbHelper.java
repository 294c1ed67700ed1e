/*
 * Opens the package_db SQLite database at schema version 1 and creates its package_list table,
 * with an auto-increment id, name, package, icon blob and status per row.
 */
package edge.lighting;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PackageDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "package_db";

    public PackageDbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL("CREATE TABLE package_list(ID INTEGER PRIMARY KEY AUTOINCREMENT,NAME TEXT,PACKAGE TEXT,ICON BLOB,STATUS INTEGER)");
    }

    /**
     * With the version fixed at 1, no upgrade is triggered.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {

    }
}
