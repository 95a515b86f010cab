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
        return database != null ? database : DatabaseManager.getDefault();
    }

    public final DatabaseManager getDatabase() { return getDatabaseManager(); }
    public final DatabaseManager getManager() { return getDatabaseManager(); }
    public final DatabaseManager getDbManager() { return getDatabaseManager(); }

    public final void setDatabase(DatabaseManager database) {
        this.database = database;
    }

    public final void setBaseDao(DatabaseManager database) { setDatabase(database); }

    public final String getTableName() {
        return tableName;
    }

    public final void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public final String getTable() { return getTableName(); }
    public final void setTable(String tableName) { setTableName(tableName); }

    /** ORDER BY used when a query asks for the default order. */
    public final String getDefaultOrder() {
        return defaultOrder;
    }

    public final void setDefaultOrder(String defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public final String getDefaultOrderBy() { return getDefaultOrder(); }
    public final void setDefaultOrderBy(String defaultOrder) { setDefaultOrder(defaultOrder); }

    /** SELECT that replaces "SELECT a.* FROM table a"; empty or null keeps that default. */
    public final String getBaseQuery() {
        return baseQuery;
    }

    public final void setSelectSql(String baseQuery) {
        this.baseQuery = baseQuery;
    }

    public final String getBaseSql() { return getBaseQuery(); }
    public final String getSelectSql() { return getBaseQuery(); }
    public final String getFromClause() { return getBaseQuery(); }
    public final String getCustomSelect() { return getBaseQuery(); }
    public final String getSelectQuery() { return getBaseQuery(); }
    public final String getSelection() { return getBaseQuery(); }
    public final String getSelectClause() { return getBaseQuery(); }
    public final String getBaseWhere() { return getBaseQuery(); }

    /** Columns left out of inserts; null writes every column. */
    public final ArrayList<String> getColumns() {
        return excludedColumns;
    }

    public final ArrayList<String> getExcludedColumns() { return getColumns(); }
    public final ArrayList<String> getSkippedColumns() { return getColumns(); }
    public final ArrayList<String> getFields() { return getColumns(); }

    public final Cursor rawQuery(String sql) {
        return getDatabaseManager().getWritableDb().rawQuery(sql, null);
    }

    public final Cursor runQuery(String sql) { return rawQuery(sql); }
    public final Cursor queryCursor(String sql) { return rawQuery(sql); }
    public final Cursor openCursor(String sql) { return rawQuery(sql); }

    /**
     * The conditions, and the extra conditions the filter holds, joined by " AND " ("" when none).
     */
    public final String joinConditions(Object filter, List<String> conditions) {
        List<String> all = new ArrayList<>(conditions);
        if (filter instanceof NamedEntity && ((NamedEntity) filter).getItems() != null) {
            all.addAll(((NamedEntity) filter).getItems());
        }
        return String.join(" AND ", all);
    }

    public final String combineClauses(Object filter, List<String> conditions) { return joinConditions(filter, conditions); }
    public final String appendConditions(Object filter, List<String> conditions) { return joinConditions(filter, conditions); }
    public final String combineWhere(Object filter, List<String> conditions) { return joinConditions(filter, conditions); }
    public final String buildWhere(Object filter, List<String> conditions) { return joinConditions(filter, conditions); }
    public final String buildWhereClause(Object filter, List<String> conditions) { return joinConditions(filter, conditions); }
    public final String joinWhere(Object filter, List<String> conditions) { return joinConditions(filter, conditions); }

    public static final class Companion {
        private Companion() {
        }

        /** The shared database manager. */
        public final DatabaseManager getInstance() {
            return DatabaseManager.getDefault();
        }
    }
}
