/*
 * Reads and writes rows of the usr_email table as EventRecord objects. query assembles a SELECT
 * from the base or default FROM text, the WHERE text that buildWhere derives from an AccountRecord
 * filter, and an optional ORDER BY. It then hands the SQL to loadItems, which turns each cursor
 * row into a record through fromCursor and keeps only the non-null results. insert goes the other
 * way through toContentValues. The table name and default order set in the constructor are what
 * query, insert, deleteAll and queryWithDefaults read back.
 */
package app.competence.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.base.DatabaseManager;
import app.dao.BaseDao;
import app.model.AccountRecord;
import app.model.EventList;
import app.model.EventRecord;
import app.util.DateUtils;

public final class EmailDao extends BaseDao {

    public EmailDao(DatabaseManager aDbManager) {
        super(aDbManager);

        setTableName("usr_email");
        // The a. prefix matches the alias a that query gives the table, so this order works only
        // with a FROM text that keeps that alias.
        setDefaultOrder("a.email");
    }

    // Bit 0 of aMask drops the filter, bit 1 falls back to the default order.
    public static EventList queryWithDefaults(EmailDao aDao, AccountRecord aFilter, String aOrderClause, int aMask, Object aUnused) {
        // For example, aMask 3 with no base query gives "SELECT a.* FROM usr_email a ORDER BY
        // a.email", since a null filter yields an empty WHERE; aMask 0 passes both arguments
        // through unchanged.
        return aDao.query((aMask & 1) != 0 ? null : aFilter, (aMask & 2) != 0 ? aDao.getDefaultOrder() : aOrderClause);
    }

    //** EVENTS ON LOAD **//
    public final void onItemsLoaded(EventList aItems) {
    }

    //** SQL (BUILD WHERE) **//
    public final String buildWhere(AccountRecord aFilter) {
        // Stays empty when aFilter is null, and query then adds no WHERE clause.
        String where = "";
        AccountRecord record = null;

        if (aFilter != null) {
            record = aFilter;
            ArrayList<String> andSelections = new ArrayList<>();

            // Each non-null getter adds one condition, with the value formatted into the SQL text
            // without quotes, so a getBalance of 5 gives "a.person_id = 5".
            if (record.getBalance() != null)
                andSelections.add(String.format("a.person_id = %s", record.getBalance()));
            // The %% pairs in the format become literal % wildcards, so an owner of abc, first
            // passed through DateUtils.escape, gives a.email LIKE '%abc%', a substring match.
            if (record.getOwner() != null)
                andSelections.add(String.format("a.email LIKE '%%%s%%'", DateUtils.escape(record.getOwner())));
            if (record.getKind() != null)
                andSelections.add(String.format("a.email_primary = %s", record.getKind()));
            if (record.getAccountNumber() != null)
                andSelections.add(String.format("a.id = %s", record.getAccountNumber()));
            where = joinConditions(aFilter, andSelections);
        }
        // Holds whatever joinConditions built from the collected conditions, which may be none,
        // and the filter.
        return where;
    }

    //** RESET TABLE **//
    public final void deleteAll() {
        // With a null where clause and null arguments, SQLiteDatabase.delete removes every row of
        // the table.
        SQLiteDatabase db = getDatabaseManager().getWritableDb();
        db.delete(getTableName(), null, null);
    }

    //** SQL (SELECTION) **//
    public final EventList query(AccountRecord aFilter, String aOrderClause) {
        EventList items = null;
        String query, fromClause, where, order;

        // A non-empty getBaseQuery() replaces the default "SELECT a.* FROM usr_email a". It must
        // keep the alias "a".
        fromClause = !DateUtils.isEmpty(getBaseQuery()) ? getBaseQuery() : String.format("SELECT a.* FROM %s a", getTableName());
        where = buildWhere(aFilter);
        // A null or empty aOrderClause means no ORDER BY at all, not the default order; only
        // queryWithDefaults substitutes getDefaultOrder().
        order = !DateUtils.isEmpty(aOrderClause) ? aOrderClause : null;

        // Empty pieces are dropped, so with no filter and no order the query is just the FROM
        // text.
        query = String.format(
                "%s%s%s",
                fromClause,
                !DateUtils.isEmpty(where) ? String.format(" WHERE %s", where) : "",
                !DateUtils.isEmpty(order) ? String.format(" ORDER BY %s", order) : ""
        );

        items = new EventList();
        loadItems(items, query);

        return items;
    }

    //** LOAD (ITEMS SET) **//
    public final void loadItems(EventList aItems, String aSelection) {
        // try-with-resources closes the cursor even when fromCursor throws.
        try (Cursor cursor = rawQuery(aSelection)) {
            // An empty result skips the loop and leaves aItems as it was.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    EventRecord item = fromCursor(cursor);
                    if (item != null)
                        aItems.add(item);
                } while (cursor.moveToNext());
            }
        }
        // Runs after the cursor is closed, and also when no row was added.
        onItemsLoaded(aItems);
    }

    //** CRUD **//
    public final int insert(EventRecord aItem) {
        ContentValues values = toContentValues(aItem, true);
        SQLiteDatabase db = getDatabaseManager().getWritableDb();
        // SQLiteDatabase.insert returns the new row ID, or -1 when the insert fails; that value is
        // cast to int.
        return (int) db.insert(getTableName(), null, values);
    }

    public final ContentValues toContentValues(EventRecord item, boolean isInsert) {
        ContentValues values = new ContentValues();
        // A column is written only when getExcludedColumns() is null or does not list that column.
        if (getExcludedColumns() == null || !(getExcludedColumns().contains("person_id"))) {
            values.put("person_id", item.getEndTime());
        }

        if (getExcludedColumns() == null || !(getExcludedColumns().contains("email"))) {
            values.put("email", item.getTitle8());
        }

        if (getExcludedColumns() == null || !(getExcludedColumns().contains("email_primary"))) {
            values.put("email_primary", item.getPriority());
        }

        if (getExcludedColumns() == null || !(getExcludedColumns().contains("id"))) {
            values.put("id", item.getStartTime());
        }

        if (getExcludedColumns() == null || !(getExcludedColumns().contains("email_type"))) {
            values.put("email_type", item.getLocation());
        }

        if (getExcludedColumns() == null || !(getExcludedColumns().contains("email_type_id"))) {
            values.put("email_type_id", item.getColor());
        }

        if (getExcludedColumns() == null || !(getExcludedColumns().contains("updated_at"))) {
            // Uses the same pattern that fromCursor parses, so a stored date reads back through
            // the same format.
            values.put("updated_at", DateUtils.formatDate(item.getDate(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        }
        return values;
    }

    public final EventRecord fromCursor(Cursor aRow) {

        EventRecord item = new EventRecord();
        int index;

        index = aRow.getColumnIndex("person_id");
        // getColumnIndex returns -1 for a column the query did not select, so a base query with
        // fewer columns leaves those fields unset instead of failing.
        if (index > -1 && !aRow.isNull(index)) {
            item.setEndTime(aRow.getLong(index));
        }

        index = aRow.getColumnIndex("email");
        if (index > -1 && !aRow.isNull(index)) {
            item.setTitle8(aRow.getString(index));
        }

        index = aRow.getColumnIndex("email_primary");
        if (index > -1 && !aRow.isNull(index)) {
            item.setPriority(aRow.getInt(index));
        }

        index = aRow.getColumnIndex("id");
        if (index > -1 && !aRow.isNull(index)) {
            item.setStartTime(aRow.getLong(index));
        }

        index = aRow.getColumnIndex("email_type");
        if (index > -1 && !aRow.isNull(index)) {
            item.setLocation(aRow.getString(index));
        }

        index = aRow.getColumnIndex("email_type_id");
        if (index > -1 && !aRow.isNull(index)) {
            item.setColor(aRow.getInt(index));
        }

        index = aRow.getColumnIndex("updated_at");
        if (index > -1 && !aRow.isNull(index)) {
            item.setDate(DateUtils.parseDate(aRow.getString(index), "yyyy-MM-dd'T'HH:mm:ss"));
        }

        // A record that fails isSyncable becomes null, and loadItems leaves it out of the list.
        return !item.isSyncable() ? null : item;
    }
}
