/*
 * Describes a SQLite database: its file name, schema version, and creation and upgrade steps.
 */
package app.base;

import android.database.sqlite.SQLiteDatabase;

public interface DbInfo {

  String getName();

  void onCreate(SQLiteDatabase database);

  void onUpgrade(int oldVersion, int newVersion, SQLiteDatabase database);

  int getVersion();
}
