/*
 * Holds one process-wide SQLiteDatabase connection for the app, opened lazily through a nested
 * SQLiteOpenHelper whose name, version and creation and upgrade steps come from a DbInfo. The
 * Companion creates the singleton on the first getInstance call. closeInstance closes the
 * connection and clears the singleton, so the next call builds a new manager. getWritableDb caches
 * the open connection in the database field; execSql goes through it, while isOpen and close read
 * that cache.
 */
package app.base;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import sk.alsato.sksapa.BasicApp;

public final class DatabaseManager {
  /**
   * The single shared manager, or null before first creation and after closeInstance.
   */
  private static DatabaseManager instance;

  public static final Companion Companion;

  private final DatabaseManager.OpenHelper helper;

  /**
   * Cached connection; null until getWritableDb first succeeds, and it may be closed, which is why
   * callers check isOpen.
   */
  private SQLiteDatabase database;

  static {
    Companion = new Companion(null);
  }

  private DatabaseManager(final Application context, final DbInfo dbInfo) {
    helper = new DatabaseManager.OpenHelper(context, dbInfo, null, this);
  }

  /**
   * Public entry used by the Companion; the marker argument is ignored.
   */
  public DatabaseManager(Application context, DbInfo dbInfo, DefaultConstructorMarker marker) {
    this(context, dbInfo);
  }

  public static final DatabaseManager getInstance() {
    return instance;
  }

  /** The shared manager of the app's database, created on first use (again after closeInstance). */
  public static final DatabaseManager getDefault() {
    return Companion.getInstance(BasicApp.getInstance(), new AppDbInfo());
  }

  public static final void setInstance(DatabaseManager instance) {
    DatabaseManager.instance = instance;
  }

  /**
   * Closes the cached connection but keeps the reference, so a later getWritableDb sees it closed
   * and opens a new one.
   */
  public final void close() {
    if (this.isOpen()) {
      SQLiteDatabase openDatabase = database;
      Intrinsics.checkNotNull(openDatabase);
      openDatabase.close();
    }

  }

  /**
   * Runs sql without bind arguments when binding is null, otherwise with them; nothing runs if no
   * database was obtained.
   */
  public final void execSql(String sql, String[] binding) {
    Intrinsics.checkNotNullParameter(sql, "sql");
    if (binding == null) {
      SQLiteDatabase writableDb = getWritableDb();
      if (writableDb != null) {
        writableDb.execSQL(sql);
      }
    } else {
      SQLiteDatabase writableDb;
      if ((writableDb = getWritableDb()) != null) {
        writableDb.execSQL(sql, binding);
      }
    }

  }

  /**
   * Reuses the cached connection while it is open. Otherwise it records whether the file existed
   * before opening, since getWritableDatabase creates the file and runs onCreate. If opening for
   * writing throws SQLiteException, the helper's getReadableDatabase result is cached and returned
   * instead, and an exception from that fallback propagates to the caller.
   */
  public final SQLiteDatabase getWritableDb() {
    SQLiteDatabase newDatabase = database;
    if (newDatabase != null) {
      Intrinsics.checkNotNull(newDatabase);
      if (newDatabase.isOpen()) {
        return database;
      }
    }

    SQLiteDatabase retDatabase;
    try {
      boolean exists = this.helper.databaseExists();
      retDatabase = this.helper.getWritableDatabase();
      // A database that was just created is closed and opened again
      if (!exists) {
        retDatabase.close();
        retDatabase = this.helper.getWritableDatabase();
      }
      database = retDatabase;
    } catch (SQLiteException e) {
      database = this.helper.getReadableDatabase();
      retDatabase = database;
    }

    return retDatabase;
  }

  public final boolean isOpen() {
    SQLiteDatabase database = this.database;
    if (database != null) {
      Intrinsics.checkNotNull(database);
      if (database.isOpen()) {
        return true;
      }
    }

    return false;
  }

  /**
   * Static holder for the singleton operations.
   */
  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {
    }

    /**
     * Closes the current manager's connection if there is one, then clears the slot in every case.
     */
    public final void closeInstance() {
      if (DatabaseManager.getInstance() != null) {
        DatabaseManager instance = DatabaseManager.getInstance();
        if (instance != null) {
          instance.close();
        }
      }

      DatabaseManager.setInstance(null);
    }

    /**
     * Creates the manager from application and dbInfo only when none exists; later calls return
     * the existing one and ignore their arguments, so a different DbInfo has no effect until
     * closeInstance.
     */
    public final DatabaseManager getInstance(Application application, DbInfo dbInfo) {
      Intrinsics.checkNotNullParameter(application, "application");
      Intrinsics.checkNotNullParameter(dbInfo, "dbInfo");
      if (DatabaseManager.getInstance() == null) {
        DatabaseManager.setInstance(new DatabaseManager(application, dbInfo, null));
      }

      return DatabaseManager.getInstance();
    }
  }

  /**
   * Bridges the platform helper to DbInfo: the database name and version come from dbInfo at
   * construction, and the create and upgrade callbacks are forwarded to it.
   */
  private static final class OpenHelper extends SQLiteOpenHelper {
    private final Context context;

    private final DbInfo dbInfo;

    private final DatabaseManager dbManager;

    public OpenHelper(Context context, DbInfo dbInfo, SQLiteDatabase.CursorFactory cursorFactory, DatabaseManager dbManager) {
      super(context, dbInfo.getName(), cursorFactory, dbInfo.getVersion());
      Intrinsics.checkNotNullParameter(context, "_context");
      Intrinsics.checkNotNullParameter(dbInfo, "_dbInfo");
      Intrinsics.checkNotNullParameter(dbManager, "_dbHelper");
      this.context = context;
      this.dbInfo = dbInfo;
      this.dbManager = dbManager;
    }

    /**
     * True if the database file already exists in the app's database directory.
     */
    public final boolean databaseExists() {
      return this.context.getDatabasePath(this.dbInfo.getName()).exists();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      Intrinsics.checkNotNullParameter(db, "database");
      Log.w("DbAdapterHelper", "Creating database " + this.dbInfo.getName());
      this.dbInfo.onCreate(db);
    }

    /**
     * Logs the version change and hands the old version, the new version and the database to
     * dbInfo, in that order, which owns the migration steps.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      Intrinsics.checkNotNullParameter(db, "database");
      Log.w("DbAdapterHelper", "Upgrading " + this.dbInfo.getName() + " from version " + oldVersion + " to " + newVersion);
      this.dbInfo.onUpgrade(oldVersion, newVersion, db);
    }
  }
}
