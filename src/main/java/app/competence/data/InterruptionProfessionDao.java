/*
 * Reads and writes rows of the usr_interruption_profession table as AlarmRecord objects, filtered
 * by a GroupDetails record. query joins a FROM text, the WHERE text from buildWhere and an
 * optional ORDER BY into one SELECT, and loadItems runs it and turns rows into records through
 * fromCursor, skipping rows that come back null. insert stores one record through toContentValues,
 * which writes every column not listed in getExcludedColumns(). The constructor fixes the table
 * name and default order that query, insert, deleteAll and queryWithDefaults later read.
 */
package app.competence.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.base.DatabaseManager;
import app.dao.BaseDao;
import app.model.AlarmList;
import app.model.AlarmRecord;
import app.model.GroupDetails;
import app.util.DateUtils;

public final class InterruptionProfessionDao extends BaseDao {

    public InterruptionProfessionDao(DatabaseManager aDbManager) {
        super(aDbManager);

        setTableName("usr_interruption_profession");
        // The a. prefix relies on the alias a that query gives the table, so any base query must
        // keep that alias for this order to work.
        setDefaultOrder("a.interruption_profession_type");
    }

    // Bit 0 of aMask drops the filter, bit 1 falls back to the default order.
    public static AlarmList queryWithDefaults(InterruptionProfessionDao aDao, GroupDetails aFilter, String aOrderClause, int aMask, Object aUnused) {
        // For example, aMask 1 drops the filter but keeps aOrderClause, giving "SELECT a.* FROM
        // usr_interruption_profession a ORDER BY " plus that clause when no base query is set.
        return aDao.query((aMask & 1) != 0 ? null : aFilter, (aMask & 2) != 0 ? aDao.getDefaultOrder() : aOrderClause);
    }

    //** EVENTS ON LOAD **//
    public final void onItemsLoaded(AlarmList aItems) {
    }

    //** SQL (BUILD WHERE) **//
    public final String buildWhere(GroupDetails aFilter) {
        // Returned empty for a null filter, and query then omits the WHERE clause.
        String where = "";
        GroupDetails record = null;

        if (aFilter != null) {
            record = aFilter;
            ArrayList<String> andSelections = new ArrayList<>();

            // One condition per non-null getter, with the value placed unquoted into the SQL;
            // getOwnerId 7 and getLevel 2 give "a.person_id = 7" and "a.state = 2".
            if (record.getOwnerId() != null)
                andSelections.add(String.format("a.person_id = %s", record.getOwnerId()));
            if (record.getCreatedAt() != null)
                andSelections.add(String.format("a.interruption_profession_type_id = %s", record.getCreatedAt()));
            // The doubled %% signs become literal % wildcards around the escaped group name,
            // making this a substring match on interruption_profession_type.
            if (record.getGroupName() != null)
                andSelections.add(String.format("a.interruption_profession_type LIKE '%%%s%%'", DateUtils.escape(record.getGroupName())));
            if (record.getRank() != null)
                andSelections.add(String.format("a.still_active = %s", record.getRank()));
            if (record.getCapacity() != null)
                andSelections.add(String.format("a.declaration_on_oath = %s", record.getCapacity()));
            if (record.getLevel() != null)
                andSelections.add(String.format("a.state = %s", record.getLevel()));
            if (record.getGroupId() != null)
                andSelections.add(String.format("a.id = %s", record.getGroupId()));
            where = joinConditions(aFilter, andSelections);
        }
        // Holds joinConditions' result for the filter and the collected conditions, which may be
        // an empty list.
        return where;
    }

    //** RESET TABLE **//
    public final void deleteAll() {
        SQLiteDatabase db = getDatabaseManager().getWritableDb();
        // Passing null for the where clause and its arguments makes SQLiteDatabase.delete remove
        // all rows.
        db.delete(getTableName(), null, null);
    }

    //** SQL (SELECTION) **//
    public final AlarmList query(GroupDetails aFilter, String aOrderClause) {
        AlarmList items = null;
        String query, fromClause, where, order;

        // A non-empty getBaseQuery() replaces "SELECT a.* FROM usr_interruption_profession a". It
        // must keep the alias "a".
        fromClause = !DateUtils.isEmpty(getBaseQuery()) ? getBaseQuery() : String.format("SELECT a.* FROM %s a", getTableName());
        where = buildWhere(aFilter);
        // An empty or null aOrderClause yields no ORDER BY; the default order is applied only
        // through queryWithDefaults.
        order = !DateUtils.isEmpty(aOrderClause) ? aOrderClause : null;

        // Each empty part contributes nothing, so a null filter and no order leave just the FROM
        // text.
        query = String.format(
                "%s%s%s",
                fromClause,
                !DateUtils.isEmpty(where) ? String.format(" WHERE %s", where) : "",
                !DateUtils.isEmpty(order) ? String.format(" ORDER BY %s", order) : ""
        );

        items = new AlarmList();
        loadItems(items, query);

        return items;
    }

    //** LOAD (ITEMS SET) **//
    public final void loadItems(AlarmList aItems, String aSelection) {
        // The cursor is closed by try-with-resources, including when fromCursor throws.
        try (Cursor cursor = rawQuery(aSelection)) {
            // With zero rows the loop is skipped and aItems stays unchanged.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    AlarmRecord item = fromCursor(cursor);
                    if (item != null)
                        aItems.add(item);
                } while (cursor.moveToNext());
            }
        }
        // Called after the cursor has closed, even when the result was empty.
        onItemsLoaded(aItems);
    }

    //** CRUD **//
    public final int insert(AlarmRecord aItem) {
        ContentValues values = toContentValues(aItem, true);
        SQLiteDatabase db = getDatabaseManager().getWritableDb();
        // Returns the row ID from SQLiteDatabase.insert cast to int, or -1 if the insert failed.
        return (int) db.insert(getTableName(), null, values);
    }

    public final ContentValues toContentValues(AlarmRecord item, boolean isInsert) {
        ContentValues values = new ContentValues();
        // A column is written only when getExcludedColumns() is null or does not list that column.
        if (getExcludedColumns() == null || !(getExcludedColumns().contains("person_id"))) {
            values.put("person_id", item.getEndTime());
        }

        if (getExcludedColumns() == null || !(getExcludedColumns().contains("interruption_profession_type_id"))) {
            values.put("interruption_profession_type_id", item.getTriggerTime());
        }

        if (getExcludedColumns() == null || !(getExcludedColumns().contains("interruption_profession_type"))) {
            values.put("interruption_profession_type", item.getMessage());
        }

        if (getExcludedColumns() == null || !(getExcludedColumns().contains("date_from"))) {
            // date_from and date_to are written with the pattern fromCursor parses, so dates
            // survive a write and read through the same format.
            values.put("date_from", DateUtils.formatDate(item.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        }

        if (getExcludedColumns() == null || !(getExcludedColumns().contains("date_to"))) {
            values.put("date_to", DateUtils.formatDate(item.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        }

        if (getExcludedColumns() == null || !(getExcludedColumns().contains("still_active"))) {
            // still_active, declaration_on_oath and state are the integer columns that buildWhere
            // compares with = against getRank, getCapacity and getLevel.
            values.put("still_active", item.getRepeatCount());
        }

        if (getExcludedColumns() == null || !(getExcludedColumns().contains("declaration_on_oath"))) {
            values.put("declaration_on_oath", item.getVibrateLevel());
        }

        if (getExcludedColumns() == null || !(getExcludedColumns().contains("state"))) {
            values.put("state", item.getSnoozeCount());
        }

        if (getExcludedColumns() == null || !(getExcludedColumns().contains("id"))) {
            values.put("id", item.getStartTime());
        }
        return values;
    }

    public final AlarmRecord fromCursor(Cursor aRow) {

        AlarmRecord item = new AlarmRecord();
        int index;

        index = aRow.getColumnIndex("person_id");
        // A column the query did not select has index -1 and is skipped, as is a NULL value,
        // leaving that field at its default.
        if (index > -1 && !aRow.isNull(index)) {
            item.setEndTime(aRow.getLong(index));
        }

        index = aRow.getColumnIndex("interruption_profession_type_id");
        if (index > -1 && !aRow.isNull(index)) {
            item.setTriggerTime(aRow.getLong(index));
        }

        index = aRow.getColumnIndex("interruption_profession_type");
        if (index > -1 && !aRow.isNull(index)) {
            item.setMessage(aRow.getString(index));
        }

        index = aRow.getColumnIndex("date_from");
        if (index > -1 && !aRow.isNull(index)) {
            // The stored text is parsed back with the same pattern toContentValues wrote it with.
            item.setStartDate(DateUtils.parseDate(aRow.getString(index), "yyyy-MM-dd'T'HH:mm:ss"));
        }

        index = aRow.getColumnIndex("date_to");
        if (index > -1 && !aRow.isNull(index)) {
            item.setEndDate(DateUtils.parseDate(aRow.getString(index), "yyyy-MM-dd'T'HH:mm:ss"));
        }

        index = aRow.getColumnIndex("still_active");
        if (index > -1 && !aRow.isNull(index)) {
            item.setRepeatCount(aRow.getInt(index));
        }

        index = aRow.getColumnIndex("declaration_on_oath");
        if (index > -1 && !aRow.isNull(index)) {
            item.setVibrateLevel(aRow.getInt(index));
        }

        index = aRow.getColumnIndex("state");
        if (index > -1 && !aRow.isNull(index)) {
            item.setSnoozeCount(aRow.getInt(index));
        }

        index = aRow.getColumnIndex("id");
        if (index > -1 && !aRow.isNull(index)) {
            item.setStartTime(aRow.getLong(index));
        }

        // Records failing isSyncable are returned as null, which loadItems drops.
        return !item.isSyncable() ? null : item;
    }
}
