/*
 * Reads, inserts and deletes rows of the usr_address table, mapping each row to a Meeting object.
 * queryItems builds a SELECT from the base query or the table name, adds a WHERE from
 * buildWhereClause and an optional ORDER BY, then passes the SQL to loadInto, which turns each
 * cursor row into a Meeting through readItem. toContentValues and readItem are the two directions
 * of one column-to-field mapping, and both use the same date pattern for updated_at. The table
 * name and default order are fixed in the constructor, and the generated SELECT aliases the table
 * as a.
 */
package app.competence.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;

import app.base.DatabaseManager;
import app.model.Meeting;
import app.model.MeetingList;
import app.model.Project;
import app.util.DateUtils;
import kotlin.io.CloseableKt;

import app.dao.BaseDao;

public final class AddressRepository extends BaseDao {
    public AddressRepository(DatabaseManager aDatabaseManager) {
        super(aDatabaseManager);
        // The default select is "SELECT a.* FROM usr_address a", so every column reference used
        // here, the default order included, must carry the a. prefix.
        setTableName("usr_address");
        setDefaultOrder("a.country");
    }

    // Calls queryItems, replacing the arguments whose bit is set in mask by their defaults.
    public static MeetingList queryItemsDefault(AddressRepository repo, Project filter, String order, int mask, Object marker) {
        // Bit 1 replaces the filter with null, which gives no WHERE at all; bit 2 replaces the
        // order with the default. For example, mask 3 returns every row sorted by a.country, while
        // mask 0 keeps both arguments as passed.
        if ((mask & 1) != 0) {
            filter = null;
        }
        if ((mask & 2) != 0) {
            order = repo.getDefaultOrder();
        }
        return repo.queryItems(filter, order);
    }

    /**
     * Called by loadInto once the list is filled and the cursor closed; it does nothing here.
     */
    public final void onLoaded(MeetingList items) {
    }

    /**
     * Returns "" for a null filter. Each non-null filter field adds one clause, and those clauses
     * are passed to joinConditions together with the filter.
     */
    public final String buildWhereClause(Project filter) {
        String where = "";
        if (filter != null) {
            ArrayList<String> clauses = new ArrayList<>();
            // Filter getters map to columns by position, not by name: ownerId to person_id, teamId
            // to address_type_id, name3 to address_type, code to street_name, summary to street,
            // status to cadastral_number, region to street_number, color to zip, parentId to
            // city_id, stage to city, estimate to country_id, notes to country and id4 to id.
            if (filter.getOwnerId() != null) {
                // Id filters are exact matches with the value written straight into the SQL, so an
                // owner id of 7 gives "a.person_id = 7".
                String clause = String.format("a.person_id = %s", Arrays.copyOf(new Object[]{filter.getOwnerId()}, 1));
                clauses.add(clause);
            }

            if (filter.getTeamId() != null) {
                String clause = String.format("a.address_type_id = %s", Arrays.copyOf(new Object[]{filter.getTeamId()}, 1));
                clauses.add(clause);
            }

            if (filter.getName3() != null) {
                // The doubled %% in the pattern emit a literal %, so the text "Main" gives
                // "a.address_type LIKE '%Main%'", a substring match; the value passes through
                // DateUtils.escapeSql before it is placed between the quotes.
                String clause = String.format("a.address_type LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escapeSql(filter.getName3())}, 1));
                clauses.add(clause);
            }

            if (filter.getCode() != null) {
                String clause = String.format("a.street_name LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escapeSql(filter.getCode())}, 1));
                clauses.add(clause);
            }

            if (filter.getSummary() != null) {
                String clause = String.format("a.street LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escapeSql(filter.getSummary())}, 1));
                clauses.add(clause);
            }

            if (filter.getStatus() != null) {
                String clause = String.format("a.cadastral_number LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escapeSql(filter.getStatus())}, 1));
                clauses.add(clause);
            }

            if (filter.getRegion() != null) {
                String clause = String.format("a.street_number LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escapeSql(filter.getRegion())}, 1));
                clauses.add(clause);
            }

            if (filter.getColor() != null) {
                String clause = String.format("a.zip LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escapeSql(filter.getColor())}, 1));
                clauses.add(clause);
            }

            if (filter.getParentId() != null) {
                String clause = String.format("a.city_id = %s", Arrays.copyOf(new Object[]{filter.getParentId()}, 1));
                clauses.add(clause);
            }

            if (filter.getStage() != null) {
                String clause = String.format("a.city LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escapeSql(filter.getStage())}, 1));
                clauses.add(clause);
            }

            if (filter.getEstimate() != null) {
                String clause = String.format("a.country_id = %s", Arrays.copyOf(new Object[]{filter.getEstimate()}, 1));
                clauses.add(clause);
            }

            if (filter.getNotes() != null) {
                String clause = String.format("a.country LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escapeSql(filter.getNotes())}, 1));
                clauses.add(clause);
            }

            if (filter.getId4() != null) {
                String clause = String.format("a.id = %s", Arrays.copyOf(new Object[]{filter.getId4()}, 1));
                clauses.add(clause);
            }

            where = joinConditions(filter, clauses);
        }

        return where;
    }

    public final void deleteAll() {
        // A null where clause makes SQLiteDatabase.delete remove every row of the table.
        SQLiteDatabase database = getDatabaseManager().getWritableDb();
        database.delete(getTableName(), null, null);
    }

    public final MeetingList queryItems(Project filter, String order) {
        // A non-empty base query from BaseDao takes precedence; otherwise the select reads all
        // columns of usr_address under the alias a.
        String select = !DateUtils.isNullOrEmpty(getBaseQuery()) ? getBaseQuery() : String.format("SELECT a.* FROM %s a", getTableName());
        String where = buildWhereClause(filter);
        // An empty order string is treated like null, so no ORDER BY is appended.
        String orderClause = DateUtils.isNullOrEmpty(order) ? null : order;
        // With a filter that sets only ownerId 7 and order "a.country", the result is the select
        // followed by " WHERE " and whatever joinConditions built from "a.person_id = 7", then "
        // ORDER BY a.country"; an empty where or order drops its part entirely.
        String sql = String.format("%s%s%s", select,
                (!DateUtils.isNullOrEmpty(where) ? String.format(" WHERE %s", where) : ""),
                (!DateUtils.isNullOrEmpty(orderClause)) ? String.format(" ORDER BY %s", orderClause) : "");
        MeetingList items = new MeetingList();
        loadInto(items, sql);
        return items;
    }

    public final void loadInto(MeetingList items, String sql) {
        Cursor cursor = rawQuery(sql);
        try {
            // moveToFirst is needed before reading, because a fresh cursor sits before the first
            // row.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    Meeting readItem = readItem(cursor);
                    // Rows that readItem rejects as invalid are skipped rather than added as
                    // nulls.
                    if (readItem != null) {
                        items.add(readItem);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable th) {
            // closeFinally closes the cursor and, if closing also fails, attaches that failure to
            // the original throwable instead of replacing it.
            CloseableKt.closeFinally(cursor, th);
            throw th;
        }
        // The cursor is closed on the normal path before onLoaded runs, so the hook only ever sees
        // the finished list.
        CloseableKt.closeFinally(cursor, null);
        onLoaded(items);
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, which is -1 when the insert fails,
     * narrowed to int.
     */
    public final int insertItem(Meeting aItem) {
        ContentValues cv = toContentValues(aItem, true);
        SQLiteDatabase database = getDatabaseManager().getWritableDb();
        return (int) database.insert(getTableName(), null, cv);
    }

    /**
     * Each column is written unless its name appears in getExcludedColumns; a null exclusion list
     * means every column is written. The field-to-column pairs are the same as in readItem, and
     * the id column is written too, so an insert stores the item's own id.
     */
    public final ContentValues toContentValues(Meeting aItem, boolean forInsert) {
        ContentValues result = new ContentValues();
        if (getExcludedColumns() != null) {
            ArrayList<?> excluded = getExcludedColumns();
            if (!excluded.contains("person_id")) {
                result.put("person_id", Long.valueOf(aItem.getCustomerId()));
            }
        } else {
            result.put("person_id", Long.valueOf(aItem.getCustomerId()));
        }

        if (getExcludedColumns() != null) {
            ArrayList<?> excluded = getExcludedColumns();
            if (!excluded.contains("address_type_id")) {
                result.put("address_type_id", Long.valueOf(aItem.getOwnerId()));
            }
        } else {
            result.put("address_type_id", Long.valueOf(aItem.getOwnerId()));
        }

        if (getExcludedColumns() != null) {
            ArrayList<?> excluded = getExcludedColumns();
            if (!excluded.contains("address_type")) {
                result.put("address_type", aItem.getSubject());
            }
        } else {
            result.put("address_type", aItem.getSubject());
        }

        if (getExcludedColumns() != null) {
            ArrayList<?> excluded = getExcludedColumns();
            if (!excluded.contains("street_name")) {
                result.put("street_name", aItem.getLocation());
            }
        } else {
            result.put("street_name", aItem.getLocation());
        }

        if (getExcludedColumns() != null) {
            ArrayList<?> excluded = getExcludedColumns();
            if (!excluded.contains("street")) {
                result.put("street", aItem.getCategory());
            }
        } else {
            result.put("street", aItem.getCategory());
        }

        if (getExcludedColumns() != null) {
            ArrayList<?> excluded = getExcludedColumns();
            if (!excluded.contains("cadastral_number")) {
                result.put("cadastral_number", aItem.getDescription());
            }
        } else {
            result.put("cadastral_number", aItem.getDescription());
        }

        if (getExcludedColumns() != null) {
            ArrayList<?> excluded = getExcludedColumns();
            if (!excluded.contains("street_number")) {
                result.put("street_number", aItem.getOutcome());
            }
        } else {
            result.put("street_number", aItem.getOutcome());
        }

        if (getExcludedColumns() != null) {
            ArrayList<?> excluded = getExcludedColumns();
            if (!excluded.contains("zip")) {
                result.put("zip", aItem.getFollowUp());
            }
        } else {
            result.put("zip", aItem.getFollowUp());
        }

        if (getExcludedColumns() != null) {
            ArrayList<?> excluded = getExcludedColumns();
            if (!excluded.contains("city_id")) {
                result.put("city_id", Long.valueOf(aItem.getDuration()));
            }
        } else {
            result.put("city_id", Long.valueOf(aItem.getDuration()));
        }

        if (getExcludedColumns() != null) {
            ArrayList<?> excluded = getExcludedColumns();
            if (!excluded.contains("city")) {
                result.put("city", aItem.getReminder());
            }
        } else {
            result.put("city", aItem.getReminder());
        }

        if (getExcludedColumns() != null) {
            ArrayList<?> excluded = getExcludedColumns();
            if (!excluded.contains("country_id")) {
                result.put("country_id", Long.valueOf(aItem.getStartTime()));
            }
        } else {
            result.put("country_id", Long.valueOf(aItem.getStartTime()));
        }

        if (getExcludedColumns() != null) {
            ArrayList<?> excluded = getExcludedColumns();
            if (!excluded.contains("country")) {
                result.put("country", aItem.getNotes());
            }
        } else {
            result.put("country", aItem.getNotes());
        }

        if (getExcludedColumns() != null) {
            ArrayList<?> excluded = getExcludedColumns();
            if (!excluded.contains("id")) {
                result.put("id", Long.valueOf(aItem.getId()));
            }
        } else {
            result.put("id", Long.valueOf(aItem.getId()));
        }

        if (getExcludedColumns() != null) {
            ArrayList<?> excluded = getExcludedColumns();
            // updated_at is handled last, so an early return here skips only that column; any
            // column added after this block would also be dropped whenever updated_at is excluded.
            if (excluded.contains("updated_at")) {
                return result;
            }
        }

        // Stored as text in the pattern "yyyy-MM-dd'T'HH:mm:ss", the same pattern readItem parses,
        // so a written value reads back unchanged at second precision.
        String formatted = DateUtils.formatDate(aItem.getScheduledAt(), "yyyy-MM-dd'T'HH:mm:ss", "");
        result.put("updated_at", formatted);
        return result;
    }

    /**
     * Columns that are absent from the cursor or NULL leave the Meeting field at its default, so a
     * base query that selects only some columns still yields items.
     */
    public final Meeting readItem(Cursor aRow) {
        Meeting child = new Meeting();
        int index = aRow.getColumnIndex("person_id");
        // getColumnIndex returns -1 for a column the cursor does not have, which the index check
        // relies on.
        if (index > -1 && !aRow.isNull(index)) {
            child.setCustomerId(aRow.getLong(index));
        }

        int index2 = aRow.getColumnIndex("address_type_id");
        if (index2 > -1 && !aRow.isNull(index2)) {
            child.setOwnerId(aRow.getLong(index2));
        }

        int index3 = aRow.getColumnIndex("address_type");
        if (index3 > -1 && !aRow.isNull(index3)) {
            child.setSubject(aRow.getString(index3));
        }

        int index4 = aRow.getColumnIndex("street_name");
        if (index4 > -1 && !aRow.isNull(index4)) {
            child.setLocation(aRow.getString(index4));
        }

        int index5 = aRow.getColumnIndex("street");
        if (index5 > -1 && !aRow.isNull(index5)) {
            child.setCategory(aRow.getString(index5));
        }

        int index6 = aRow.getColumnIndex("cadastral_number");
        if (index6 > -1 && !aRow.isNull(index6)) {
            child.setDescription(aRow.getString(index6));
        }

        int index7 = aRow.getColumnIndex("street_number");
        if (index7 > -1 && !aRow.isNull(index7)) {
            child.setOutcome(aRow.getString(index7));
        }

        int index8 = aRow.getColumnIndex("zip");
        if (index8 > -1 && !aRow.isNull(index8)) {
            child.setFollowUp(aRow.getString(index8));
        }

        int index9 = aRow.getColumnIndex("city_id");
        if (index9 > -1 && !aRow.isNull(index9)) {
            child.setDuration(aRow.getLong(index9));
        }

        int index10 = aRow.getColumnIndex("city");
        if (index10 > -1 && !aRow.isNull(index10)) {
            child.setReminder(aRow.getString(index10));
        }

        int index11 = aRow.getColumnIndex("country_id");
        if (index11 > -1 && !aRow.isNull(index11)) {
            child.setStartTime(aRow.getLong(index11));
        }

        int index12 = aRow.getColumnIndex("country");
        if (index12 > -1 && !aRow.isNull(index12)) {
            child.setNotes(aRow.getString(index12));
        }

        int index13 = aRow.getColumnIndex("id");
        if (index13 > -1 && !aRow.isNull(index13)) {
            child.setId(aRow.getLong(index13));
        }

        int index14 = aRow.getColumnIndex("updated_at");
        if (index14 > -1 && !aRow.isNull(index14)) {
            child.setScheduledAt(DateUtils.parseDate(aRow.getString(index14), "yyyy-MM-dd'T'HH:mm:ss"));
        }

        // An item failing Meeting.isValid is returned as null, and loadInto drops it.
        if (!child.isValid()) {
            return null;
        }

        return child;
    }
}
