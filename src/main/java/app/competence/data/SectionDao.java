/*
 * Maps Span objects to and from rows of the usr_section table, following the same flow as
 * ChamberDao: query builds the SQL, loadRows turns each cursor row into a Span via readRow and
 * keeps only synced ones, and insert writes the values produced by toContentValues. Span fields
 * are stored under differently named columns, and the recorded time is written as text in a fixed
 * pattern that readRow parses back.
 */
package app.competence.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.base.DatabaseManager;
import app.dao.BaseDao;
import app.model.BaseContactRecord;
import app.model.ItemList;
import app.model.Span;
import app.util.DateUtils;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class SectionDao extends BaseDao {
    public SectionDao(DatabaseManager databaseManager) {
        super(databaseManager);
        setTableName("usr_section");
        setDefaultOrder("a.id");
    }

    /**
     * Returns no condition whatever the record, so query loads every row of the SELECT.
     */
    public final String buildWhere(BaseContactRecord item) {
        return "";
    }

    public final void onLoaded(ItemList items) {
        Intrinsics.checkNotNullParameter(items, "items");
    }

    public final void deleteAll() {
        DatabaseManager databaseManager = getDatabaseManager();
        SQLiteDatabase db = databaseManager.getWritableDb();
        Intrinsics.checkNotNull(db);
        db.delete(getTableName(), null, null);
    }

    /**
     * Bit 1 of i drops the record argument to null and bit 2 swaps in the default order a.id, so i
     * = 3 runs query(null, "a.id").
     */
    public static ItemList queryWithDefaults$default(SectionDao sectionDao, BaseContactRecord baseContactRecord, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            baseContactRecord = null;
        }
        if ((i & 2) != 0) {
            str = sectionDao.getDefaultOrder();
        }
        return sectionDao.query(baseContactRecord, str);
    }

    /**
     * With no base query and the default order this builds SELECT a.* FROM usr_section a ORDER BY
     * a.id; the order text is inserted verbatim, and an empty one omits ORDER BY.
     */
    public final ItemList query(BaseContactRecord item, String orderByClause) {
        String where;
        String selectSql = !DateUtils.isEmpty(getBaseQuery()) ? getBaseQuery() : String.format("SELECT a.* FROM %s a", getTableName());
        Intrinsics.checkNotNullExpressionValue(selectSql, "format(format, *args)");
        String buildWhere = buildWhere(item);
        if (DateUtils.isEmpty(orderByClause)) {
            orderByClause = null;
        }
        if (DateUtils.isEmpty(buildWhere)) {
            where = "";
        } else {
            where = String.format(" WHERE %s", buildWhere);
            Intrinsics.checkNotNullExpressionValue(where, "format(format, *args)");
        }
        String order = DateUtils.isEmpty(orderByClause) ? "" : String.format(" ORDER BY %s", orderByClause);
        Intrinsics.checkNotNullExpressionValue(order, "format(format, *args)");
        String query = String.format("%s%s%s", selectSql, where, order);
        Intrinsics.checkNotNullExpressionValue(query, "format(format, *args)");
        ItemList result = new ItemList();
        loadRows(result, query);
        return result;
    }

    public final void loadRows(ItemList result, String query) {
        Cursor cursor = rawQuery(query);
        Throwable failure = null;
        // The cursor is closed whether or not reading the rows fails
        try {
            Cursor c = cursor;
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    Span item = readRow(c);
                    // Spans that fail isSynced come back null from readRow and are left out of the
                    // result.
                    if (item != null) {
                        result.add(item);
                    }
                } while (c.moveToNext());
            }
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(cursor, failure);
        }
        onLoaded(result);
    }

    /**
     * Returns the new row id narrowed to int, or -1 if SQLiteDatabase.insert fails.
     */
    public final int insert(Span aItem) {
        Intrinsics.checkNotNullParameter(aItem, "aItem");
        ContentValues defaultValues = toContentValues(aItem, true);
        DatabaseManager databaseManager = getDatabaseManager();
        SQLiteDatabase db = databaseManager.getWritableDb();
        Intrinsics.checkNotNull(db);
        long nID = db.insert(getTableName(), null, defaultValues);
        return (int) nID;
    }

    // Columns listed in getExcludedColumns() are left out of the values
    public final ContentValues toContentValues(Span item, boolean assignID) {
        Intrinsics.checkNotNullParameter(item, "aItem");
        // Column pairing: name holds kind, ordering holds startOffset, state holds endOffset and
        // updated_at holds recordedAt, and readRow reverses the same pairing.
        ContentValues values = new ContentValues();
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("name")) {
                values.put("name", item.getKind());
            }
        } else {
            values.put("name", item.getKind());
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("ordering")) {
                values.put("ordering", Long.valueOf(item.getStartOffset()));
            }
        } else {
            values.put("ordering", Long.valueOf(item.getStartOffset()));
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("state")) {
                values.put("state", Long.valueOf(item.getEndOffset()));
            }
        } else {
            values.put("state", Long.valueOf(item.getEndOffset()));
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("updated_at")) {
                // The time is written as text in the yyyy-MM-dd'T'HH:mm:ss pattern, which has no
                // fields for zone or milliseconds; readRow parses it with the same pattern.
                values.put("updated_at", DateUtils.formatDate(item.getRecordedAt(), "yyyy-MM-dd'T'HH:mm:ss", ""));
            }
        } else {
            values.put("updated_at", DateUtils.formatDate(item.getRecordedAt(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (columns.contains("id")) {
                return values;
            }
        }
        // The Span's own row id is stored unless getExcludedColumns() lists id.
        values.put("id", Long.valueOf(item.getRowId()));
        return values;
    }

    public final Span readRow(Cursor row) {
        Intrinsics.checkNotNullParameter(row, "aRow");
        Span item = new Span();
        // Only columns that are present and non-NULL are copied, so absent ones keep the values
        // new Span() gives them.
        int idIndex = row.getColumnIndex("id");
        if (idIndex > -1 && !row.isNull(idIndex)) {
            item.setRowId(row.getLong(idIndex));
        }
        int nameIndex = row.getColumnIndex("name");
        if (nameIndex > -1 && !row.isNull(nameIndex)) {
            item.setKind(row.getString(nameIndex));
        }
        int orderingIndex = row.getColumnIndex("ordering");
        if (orderingIndex > -1 && !row.isNull(orderingIndex)) {
            item.setStartOffset(row.getLong(orderingIndex));
        }
        int stateIndex = row.getColumnIndex("state");
        if (stateIndex > -1 && !row.isNull(stateIndex)) {
            item.setEndOffset(row.getLong(stateIndex));
        }
        int updatedAtIndex = row.getColumnIndex("updated_at");
        if (updatedAtIndex > -1 && !row.isNull(updatedAtIndex)) {
            item.setRecordedAt(DateUtils.parseDate(row.getString(updatedAtIndex), "yyyy-MM-dd'T'HH:mm:ss"));
        }
        // Unsynced Spans are returned as null so that loadRows drops them.
        if (!item.isSynced()) {
            return null;
        }
        return item;
    }
}
