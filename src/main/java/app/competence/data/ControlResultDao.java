/*
 * Reads and writes rows of the usr_cycle_result SQLite table as LogEntry objects. selectItems
 * assembles a SELECT from the table name, a WHERE clause built by buildWhereClause from a Tally
 * filter, and an optional ORDER BY. It then hands the SQL to loadInto, which walks the cursor and
 * turns each row into a LogEntry through readRow. buildValues is the write-side counterpart of
 * readRow and feeds insertItem, skipping any column listed in getExcludedColumns. clearAll empties
 * the table, and all database access goes through the DatabaseManager passed to the constructor.
 */
package app.competence.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;

import app.base.DatabaseManager;
import app.dao.BaseDao;
import app.model.LinkList;
import app.model.LogEntry;
import app.model.Tally;
import kotlin.io.CloseableKt;
import app.util.DateUtils;

public final class ControlResultDao extends BaseDao {
    public ControlResultDao(DatabaseManager dbManager) {
        super(dbManager);
        setTableName("usr_cycle_result");
        // An empty base query makes selectItems fall back to building its own SELECT a.* FROM
        // usr_cycle_result a.
        setBaseQuery("");
    }

    // Called after rows are loaded; no extra processing is done here.
    public final void onItemsLoaded(LinkList items) {
    }

    /**
     * Returns "" for a null filter. Otherwise each filter value that is set becomes a condition on
     * alias a, with the value inserted as text through %s, and the inherited joinConditions
     * combines the list. Example: id 5 and pending 7 give the conditions a.id = 5 and a.cycle_id =
     * 7.
     */
    public final String buildWhereClause(Tally aFilter) {
        String where = "";
        if (aFilter != null) {
            ArrayList<String> condList = new ArrayList<>();
            if (aFilter.getId() != null) {
                String format = String.format("a.id = %s", Arrays.copyOf(new Object[]{aFilter.getId()}, 1));
                condList.add(format);
            }
            // The filter's pending value is what restricts cycle_id.
            if (aFilter.getPending() != null) {
                String format2 = String.format("a.cycle_id = %s", Arrays.copyOf(new Object[]{aFilter.getPending()}, 1));
                condList.add(format2);
            }
            where = joinConditions(aFilter, condList);
        }
        return where;
    }

    public final void clearAll() {
        SQLiteDatabase db = getDatabaseManager().getWritableDb();
        // A null where clause and null arguments delete every row of the table.
        db.delete(getTableName(), null, null);
    }

    // Bit 1 of the mask drops the filter, bit 2 falls back to the default sort order.
    public static LinkList selectItemsWithDefaults(ControlResultDao controlResultDao, Tally tally, String str, int i, Object obj) {
        // Example: i = 3 ignores both tally and str and selects every row in the default order,
        // while i = 0 passes both through unchanged.
        return controlResultDao.selectItems((i & 1) != 0 ? null : tally, (i & 2) != 0 ? controlResultDao.getDefaultOrder() : str);
    }

    /**
     * Example: with the empty base query, a filter yielding a.id = 5 and order a.id, the statement
     * is SELECT a.* FROM usr_cycle_result a WHERE a.id = 5 ORDER BY a.id. A null filter and an
     * empty order give just the SELECT, returning every row with no ORDER BY.
     */
    public final LinkList selectItems(Tally aFilter, String aOrderCol) {
        String sql1 = !DateUtils.isEmpty(getBaseQuery()) ? getBaseQuery() : String.format("SELECT a.* FROM %s a", Arrays.copyOf(new Object[]{getTableName()}, 1));
        String dataFilter = buildWhereClause(aFilter);
        String str = DateUtils.isEmpty(aOrderCol) ? null : aOrderCol;
        Object[] objArr = new Object[3];
        objArr[0] = sql1;
        if (DateUtils.isEmpty(dataFilter)) {
            dataFilter = "";
        } else {
            dataFilter = String.format(" WHERE %s", Arrays.copyOf(new Object[]{dataFilter}, 1));
        }
        objArr[1] = dataFilter;
        if (!DateUtils.isEmpty(str)) {
            str = String.format(" ORDER BY %s", Arrays.copyOf(new Object[]{str}, 1));
        } else {
            str = "";
        }
        objArr[2] = str;
        // Each of the last two pieces is either empty or starts with a space, so plain
        // concatenation keeps the SQL correctly spaced.
        String stat = String.format("%s%s%s", Arrays.copyOf(objArr, 3));
        LinkList result = new LinkList();
        loadInto(result, stat);
        return result;
    }

    /**
     * Appends to aResult rather than replacing it, so whatever the list already held is kept. Rows
     * for which readRow returns null are left out. The cursor is closed on both paths: on failure
     * closeFinally closes it and the original exception is rethrown, and on success it is closed
     * before onItemsLoaded runs.
     */
    public final void loadInto(LinkList aResult, String aSql) {
        Cursor cursor = rawQuery(aSql);
        try {
            // With zero rows the loop body never runs and aResult is left unchanged.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    LogEntry model = readRow(cursor);
                    if (model != null) {
                        aResult.add(model);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            CloseableKt.closeFinally(cursor, e);
            throw e;
        }
        CloseableKt.closeFinally(cursor, null);
        onItemsLoaded(aResult);
    }

    /**
     * The id column is included unless it is excluded, so the row takes the LogEntry serial as its
     * key. Returns the row id from SQLiteDatabase.insert narrowed to int; insert gives -1 when it
     * fails.
     */
    public final int insertItem(LogEntry aItem) {
        ContentValues values = buildValues(aItem, true);
        SQLiteDatabase db = getDatabaseManager().getWritableDb();
        return (int) db.insert(getTableName(), null, values);
    }

    /**
     * Each of the eight columns is put unless its name appears in getExcludedColumns, and a null
     * list means nothing is excluded. The date is stored as yyyy-MM-dd'T'HH:mm:ss text, the same
     * pattern readRow parses. The id check comes last, so excluding id drops only that column and
     * leaves the other values in place.
     */
    public final ContentValues buildValues(LogEntry item, boolean aIncludeId) {
        ContentValues values = new ContentValues();
        if (getExcludedColumns() != null) {
            ArrayList<String> g = getExcludedColumns();
            if (!g.contains("judge_id")) {
                values.put("judge_id", Long.valueOf(item.getDuration()));
            }
        } else {
            values.put("judge_id", Long.valueOf(item.getDuration()));
        }
        if (getExcludedColumns() != null) {
            ArrayList<String> g2 = getExcludedColumns();
            if (!g2.contains("judge_id_label")) {
                values.put("judge_id_label", item.getLabel());
            }
        } else {
            values.put("judge_id_label", item.getLabel());
        }
        if (getExcludedColumns() != null) {
            ArrayList<String> g3 = getExcludedColumns();
            if (!g3.contains("control_judge_date")) {
                values.put("control_judge_date", DateUtils.formatDate(item.getTimestamp2(), "yyyy-MM-dd'T'HH:mm:ss", ""));
            }
        } else {
            values.put("control_judge_date", DateUtils.formatDate(item.getTimestamp2(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        }
        if (getExcludedColumns() != null) {
            ArrayList<String> g4 = getExcludedColumns();
            if (!g4.contains("control_place")) {
                values.put("control_place", item.getHost());
            }
        } else {
            values.put("control_place", item.getHost());
        }
        if (getExcludedColumns() != null) {
            ArrayList<String> g5 = getExcludedColumns();
            if (!g5.contains("control_state")) {
                values.put("control_state", Integer.valueOf(item.getLevel()));
            }
        } else {
            values.put("control_state", Integer.valueOf(item.getLevel()));
        }
        if (getExcludedColumns() != null) {
            ArrayList<String> g6 = getExcludedColumns();
            if (!g6.contains("control_state_label")) {
                values.put("control_state_label", item.getMessage());
            }
        } else {
            values.put("control_state_label", item.getMessage());
        }
        if (getExcludedColumns() != null) {
            ArrayList<String> g7 = getExcludedColumns();
            if (!g7.contains("cycle_id")) {
                values.put("cycle_id", Long.valueOf(item.getSequence()));
            }
        } else {
            values.put("cycle_id", Long.valueOf(item.getSequence()));
        }
        if (getExcludedColumns() != null) {
            ArrayList<String> g8 = getExcludedColumns();
            if (g8.contains("id")) {
                return values;
            }
        }
        // The id value comes from the entry's serial, the same property readRow restores from the
        // id column.
        values.put("id", Long.valueOf(item.getSerial()));
        return values;
    }

    /**
     * Sets only the properties whose column is present in the cursor and is not SQL NULL;
     * getColumnIndex gives -1 for an absent column. A partial projection therefore leaves the
     * remaining properties at their LogEntry defaults. Returns null for an entry that fails
     * isValid, and loadInto then drops it.
     */
    public final LogEntry readRow(Cursor aRow) {
        LogEntry item = new LogEntry();
        int lIdx = aRow.getColumnIndex("id");
        if (lIdx > -1 && !aRow.isNull(lIdx)) {
            item.setSerial(aRow.getLong(lIdx));
        }
        int lIdx2 = aRow.getColumnIndex("judge_id");
        if (lIdx2 > -1 && !aRow.isNull(lIdx2)) {
            item.setDuration(aRow.getLong(lIdx2));
        }
        int lIdx3 = aRow.getColumnIndex("judge_id_label");
        if (lIdx3 > -1 && !aRow.isNull(lIdx3)) {
            item.setLabel(aRow.getString(lIdx3));
        }
        int lIdx4 = aRow.getColumnIndex("control_judge_date");
        if (lIdx4 > -1 && !aRow.isNull(lIdx4)) {
            // Parsed with the same pattern buildValues writes.
            item.setTimestamp2(DateUtils.parseDate(aRow.getString(lIdx4), "yyyy-MM-dd'T'HH:mm:ss"));
        }
        int lIdx5 = aRow.getColumnIndex("control_place");
        if (lIdx5 > -1 && !aRow.isNull(lIdx5)) {
            item.setHost(aRow.getString(lIdx5));
        }
        int lIdx6 = aRow.getColumnIndex("control_state");
        if (lIdx6 > -1 && !aRow.isNull(lIdx6)) {
            item.setLevel(aRow.getInt(lIdx6));
        }
        int lIdx7 = aRow.getColumnIndex("control_state_label");
        if (lIdx7 > -1 && !aRow.isNull(lIdx7)) {
            item.setMessage(aRow.getString(lIdx7));
        }
        int lIdx8 = aRow.getColumnIndex("cycle_id");
        if (lIdx8 > -1 && !aRow.isNull(lIdx8)) {
            item.setSequence(aRow.getLong(lIdx8));
        }
        if (!item.isValid()) {
            return null;
        }
        return item;
    }
}
