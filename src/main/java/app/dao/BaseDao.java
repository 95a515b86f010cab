/*
 * Base of the DAO classes: holds the DatabaseManager, the table name, and the ORDER BY and SELECT
 * text a DAO may set, and offers a raw query and a helper that joins WHERE conditions. Subclasses
 * set the table and order in their constructor, as SessionDao does, and reach the database through
 * getDatabaseManager.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.base.DatabaseManager;
import model.base.NamedEntity;

/**
 * Base of the DAOs: the database manager (the shared default one when none is given), the table,
 * the default order, and helpers to run a query and join WHERE conditions.
 */
public abstract class BaseDao {
    /**
     * Gives Java callers the access a Kotlin companion object would, as
     * BaseDao.Companion.getInstance().
     */
    public static final Companion Companion = new Companion();

    private DatabaseManager database;
    private String tableName;
    private String defaultOrder;
    private String baseQuery;
    private ArrayList<String> excludedColumns;

    public BaseDao(DatabaseManager database) {
        this.database = database;
    }

    public final DatabaseManager getDatabaseManager() {
        // The default is looked up on every call, so a DAO built with null, or reset with
        // setDatabase(null), uses whatever DatabaseManager.getDefault returns at that time.
        return database != null ? database : DatabaseManager.getDefault();
    }

    public final void setDatabase(DatabaseManager database) {
        this.database = database;
    }

    public final String getTableName() {
        return tableName;
    }

    public final void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /** ORDER BY used when a query asks for the default order. */
    public final String getDefaultOrder() {
        return defaultOrder;
    }

    public final void setDefaultOrder(String defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    /** SELECT that replaces "SELECT a.* FROM table a"; empty or null keeps that default. */
    public final String getBaseQuery() {
        return baseQuery;
    }

    public final void setBaseQuery(String baseQuery) {
        this.baseQuery = baseQuery;
    }

    /** Columns left out of inserts; null writes every column. */
    public final ArrayList<String> getExcludedColumns() {
        return excludedColumns;
    }

    public final Cursor rawQuery(String sql) {
        // The caller owns the returned cursor and must close it; no bind arguments are passed, so
        // sql must carry its own values.
        return getDatabaseManager().getWritableDb().rawQuery(sql, null);
    }

    /**
     * The conditions, and the extra conditions the filter holds, joined by " AND " ("" when none).
     */
    public final String joinConditions(Object filter, List<String> conditions) {
        // Copies conditions so the caller's list is left unchanged. For example, [a.person_id = 5]
        // with a NamedEntity filter holding [a.state = 1] gives a.person_id = 5 AND a.state = 1; a
        // filter of any other type adds nothing.
        List<String> all = new ArrayList<>(conditions);
        if (filter instanceof NamedEntity && ((NamedEntity) filter).getItems() != null) {
            all.addAll(((NamedEntity) filter).getItems());
        }
        return String.join(" AND ", all);
    }

    public static final class Companion {
        private Companion() {
        }

        /** The shared database manager. */
        public final DatabaseManager getInstance() {
            return DatabaseManager.getDefault();
        }
    }
}
