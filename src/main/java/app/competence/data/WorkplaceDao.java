/*
 * Stores and reads ReminderRecord rows in the usr_workplace table through the database manager
 * inherited from BaseDao. Reads go from loadItems to buildFilter for the WHERE text, then to
 * fillFromSql, which runs the query and turns each row into a record with readRecord. Writes go
 * from insertItem to toContentValues. The column-to-property pairs in toContentValues and
 * readRecord must stay in step. Every filter clause and the default order refer to the table
 * through the alias a, which the SELECT built in loadItems supplies; a base query set elsewhere
 * has to use the same alias.
 */
package app.competence.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;

import app.dao.BaseDao;
import app.base.DatabaseManager;
import app.model.Branch;
import app.model.ReminderList;
import app.model.ReminderRecord;
import app.util.DateUtils;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Every method works on the table name and default order fixed in the constructor; the
 * excluded-column list and base query are BaseDao state and change what toContentValues writes and
 * what loadItems selects.
 */
public final class WorkplaceDao extends BaseDao {

    /**
     * Table name and default order are set here before any query, since loadItems, deleteAll and
     * insertItem read them back through the getters; the default order uses the alias a, so it
     * only fits queries that alias the table that way.
     */
    public WorkplaceDao(DatabaseManager aManager) {
        super(aManager);
        setTableName("usr_workplace");
        setDefaultOrder("a.web_page");
    }

    // Applies the default arguments selected by the bit mask
    public static ReminderList loadItems$default(WorkplaceDao workplaceDao
            , Branch filter,
                                          String orderBy, int i, Object obj) {
        // Bit 1 resets the filter to null, which later yields no WHERE clause; with i = 3 both
        // bits are set, giving loadItems(null, getDefaultOrder()), that is a.web_page unless the
        // order was changed.
        if ((i & 1) != 0) {
            filter = null;
        }
        // Bit 2 replaces whatever orderBy was passed with the DAO's current default order.
        if ((i & 2) != 0) {
            orderBy = workplaceDao.getDefaultOrder();
        }
        return workplaceDao.loadItems(filter, orderBy);
    }

    /**
     * Only rejects a null list by throwing; records already in the list are left as they are, so
     * the call at the end of fillFromSql neither filters nor reorders them.
     */
    public final void checkItems(ReminderList items) {
        Intrinsics.checkNotNullParameter(items, "items");
    }

    /**
     * Builds the WHERE text without the keyword: each non-null property of the filter adds one
     * condition, and the list is handed to joinConditions together with the filter. A null filter
     * gives "", which loadItems treats as no WHERE clause.
     */
    public final String buildFilter(Branch filter) {
        String clause;
        if (filter != null) {
            ArrayList conditions = new ArrayList();
            // Id-style properties go into the SQL as their string form, unquoted, so a parentId of
            // 7 becomes a.person_id = 7.
            if (filter.getParentId() != null) {
                StringCompanionObject strings = StringCompanionObject.INSTANCE;
                String format = String.format("a.person_id = %s", Arrays.copyOf(new Object[]{filter.getParentId()}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                conditions.add(format);
            }
            if (filter.getRootId() != null) {
                StringCompanionObject strings2 = StringCompanionObject.INSTANCE;
                String format2 = String.format("a.person_number_id = %s", Arrays.copyOf(new Object[]{filter.getRootId()}, 1));
                Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                conditions.add(format2);
            }
            // Text properties pass through DateUtils.escape and are wrapped as a substring match;
            // in the format string %% prints a single %, so the result has the shape a.workplace
            // LIKE '%…%'.
            if (filter.getCode() != null) {
                StringCompanionObject strings3 = StringCompanionObject.INSTANCE;
                String format3 = String.format("a.workplace LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escape(filter.getCode())}, 1));
                Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
                conditions.add(format3);
            }
            if (filter.getTitle() != null) {
                StringCompanionObject strings4 = StringCompanionObject.INSTANCE;
                String format4 = String.format("a.street_name LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escape(filter.getTitle())}, 1));
                Intrinsics.checkNotNullExpressionValue(format4, "format(format, *args)");
                conditions.add(format4);
            }
            if (filter.getRegion() != null) {
                StringCompanionObject strings5 = StringCompanionObject.INSTANCE;
                String format5 = String.format("a.street LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escape(filter.getRegion())}, 1));
                Intrinsics.checkNotNullExpressionValue(format5, "format(format, *args)");
                conditions.add(format5);
            }
            if (filter.getEmail() != null) {
                StringCompanionObject strings6 = StringCompanionObject.INSTANCE;
                String format6 = String.format("a.cadastral_number LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escape(filter.getEmail())}, 1));
                Intrinsics.checkNotNullExpressionValue(format6, "format(format, *args)");
                conditions.add(format6);
            }

            if (filter.getCity() != null) {
                StringCompanionObject strings7 = StringCompanionObject.INSTANCE;
                String format7 = String.format("a.street_number LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escape(filter.getCity())}, 1));
                Intrinsics.checkNotNullExpressionValue(format7, "format(format, *args)");
                conditions.add(format7);
            }

            if (filter.getStreet() != null) {
                StringCompanionObject strings8 = StringCompanionObject.INSTANCE;
                String format8 = String.format("a.zip LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escape(filter.getStreet())}, 1));
                Intrinsics.checkNotNullExpressionValue(format8, "format(format, *args)");
                conditions.add(format8);
            }

            // teamId, rank and name2 follow the id pattern below: compared with = and inserted
            // unquoted.
            if (filter.getTeamId() != null) {
                StringCompanionObject strings9 = StringCompanionObject.INSTANCE;
                String format9 = String.format("a.city_id = %s", Arrays.copyOf(new Object[]{filter.getTeamId()}, 1));
                Intrinsics.checkNotNullExpressionValue(format9, "format(format, *args)");
                conditions.add(format9);
            }
            if (filter.getCityName() != null) {
                StringCompanionObject strings10 = StringCompanionObject.INSTANCE;
                String format10 = String.format("a.city LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escape(filter.getCityName())}, 1));
                Intrinsics.checkNotNullExpressionValue(format10, "format(format, *args)");
                conditions.add(format10);
            }

            if (filter.getPhone() != null) {
                StringCompanionObject strings12 = StringCompanionObject.INSTANCE;
                String format12 = String.format("a.web_page LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escape(filter.getPhone())}, 1));
                Intrinsics.checkNotNullExpressionValue(format12, "format(format, *args)");
                conditions.add(format12);
            }

            if (filter.getRank() != null) {
                StringCompanionObject strings11 = StringCompanionObject.INSTANCE;
                String format11 = String.format("a.is_primary = %s", Arrays.copyOf(new Object[]{filter.getRank()}, 1));
                Intrinsics.checkNotNullExpressionValue(format11, "format(format, *args)");
                conditions.add(format11);
            }

            if (filter.getName2() != null) {
                StringCompanionObject strings13 = StringCompanionObject.INSTANCE;
                String format13 = String.format("a.id = %s", Arrays.copyOf(new Object[]{filter.getName2()}, 1));
                Intrinsics.checkNotNullExpressionValue(format13, "format(format, *args)");
                conditions.add(format13);
            }
            // The conditions reach joinConditions in the order of the checks above; how they are
            // combined is decided there.
            clause = joinConditions(filter, conditions);
        } else {
            clause = "";
        }
        return clause;
    }

    /**
     * Passing null as the where clause makes SQLiteDatabase.delete remove every row of the table;
     * checkNotNull throws if the manager returns no writable database.
     */
    public final void deleteAll() {
        SQLiteDatabase writableDb = getDatabaseManager().getWritableDb();
        Intrinsics.checkNotNull(writableDb);
        writableDb.delete(getTableName(), (String) null, (String[]) null);
    }

    /**
     * The query is the base query when one is set, otherwise SELECT a.* FROM <table> a, and the
     * filter and order are appended each with a leading space. For example, a null filter and an
     * orderBy of "" give SELECT a.* FROM usr_workplace a with no WHERE or ORDER BY.
     */
    public final ReminderList loadItems(Branch filter, String orderBy) {
        String sql;
        if (!DateUtils.isEmpty(getBaseQuery())) {
            sql = getBaseQuery();
        } else {
            StringCompanionObject strings = StringCompanionObject.INSTANCE;
            String format = String.format("SELECT a.* FROM %s a", Arrays.copyOf(new Object[]{getTableName()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            sql = format;
        }
        String criteria = buildFilter(filter);
        // An empty order string is turned into null so the ORDER BY part is skipped instead of
        // emitting a bare ORDER BY.
        if (DateUtils.isEmpty(orderBy)) {
            orderBy = null;
        }
        StringCompanionObject strings2 = StringCompanionObject.INSTANCE;
        String format2 = String.format("%s%s%s", Arrays.copyOf(new Object[]{sql, !DateUtils.isEmpty(criteria) ? String.format(" WHERE %s", Arrays.copyOf(new Object[]{criteria}, 1)) : "", !DateUtils.isEmpty(orderBy) ? String.format(" ORDER BY %s", Arrays.copyOf(new Object[]{orderBy}, 1)) : ""}, 3));
        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
        // A fresh list is filled on each call, so results from earlier loads never mix in.
        ReminderList items = new ReminderList();
        fillFromSql(items, format2);
        return items;
    }

    /**
     * Appends to the given list rather than replacing its contents, so several queries can be
     * collected into one list.
     */
    public final void fillFromSql(ReminderList items, String sql) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(sql, "sql");
        Cursor cursor = rawQuery(sql);
        Throwable failure = null;
        try {
            // The count check guards the do-while, which reads the current row before calling
            // moveToNext and so must not start on an empty cursor.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    ReminderRecord record = readRecord(cursor);
                    // readRecord returns null for records that fail isSyncable, and those rows are
                    // skipped rather than added.
                    if (record != null) {
                        items.add(record);
                    }
                } while (cursor.moveToNext());
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            // The failure is kept so closeFinally can close the cursor without hiding the original
            // exception; the cursor is closed on success and on failure alike.
            failure = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(cursor, failure);
        }
        // Runs after the cursor is closed, on the fully filled list.
        checkItems(items);
    }

    /**
     * Returns the row id that SQLiteDatabase.insert gives, narrowed from long to int; insert
     * returns -1 when the row could not be added.
     */
    public final int insertItem(ReminderRecord aItem) {
        Intrinsics.checkNotNullParameter(aItem, "aItem");
        ContentValues cv = toContentValues(aItem, true);
        SQLiteDatabase writableDb = getDatabaseManager().getWritableDb();
        Intrinsics.checkNotNull(writableDb);
        return (int) writableDb.insert(getTableName(), (String) null, cv);
    }

    /**
     * Builds the column values for one record: each column is written unless the BaseDao
     * excluded-column list names it, and a null list writes all fifteen columns. Each pair must
     * match readRecord, which reads the same column back into the matching setter, e.g. person_id
     * holds getEndTime and is read back with setEndTime.
     */
    public final ContentValues toContentValues(ReminderRecord aItem, boolean isInsert) {
        Intrinsics.checkNotNullParameter(aItem, "aItem");
        ContentValues aValue = new ContentValues();
        // The excluded list is fetched again for every column, with the same null test and
        // contains check; an excluded column is left out of the ContentValues entirely, so an
        // insert leaves it to the table's default.
        if (getExcludedColumns() == null) {
            aValue.put("person_id", java.lang.Long.valueOf(aItem.getEndTime()));
        } else {
            ArrayList<String> excludedColumns = getExcludedColumns();
            Intrinsics.checkNotNull(excludedColumns);
            if (!excludedColumns.contains("person_id")) {
                aValue.put("person_id", java.lang.Long.valueOf(aItem.getEndTime()));
            }
        }
        if (getExcludedColumns() == null) {
            aValue.put("person_number_id", java.lang.Long.valueOf(aItem.getTriggerTime()));
        } else {
            ArrayList<String> excludedColumns2 = getExcludedColumns();
            Intrinsics.checkNotNull(excludedColumns2);
            if (!excludedColumns2.contains("person_number_id")) {
                aValue.put("person_number_id", java.lang.Long.valueOf(aItem.getTriggerTime()));
            }
        }
        if (getExcludedColumns() == null) {
            aValue.put("workplace", aItem.getPlace());
        } else {
            ArrayList<String> excludedColumns3 = getExcludedColumns();
            Intrinsics.checkNotNull(excludedColumns3);
            if (!excludedColumns3.contains("workplace")) {
                aValue.put("workplace", aItem.getPlace());
            }
        }
        if (getExcludedColumns() == null) {
            aValue.put("street_name", aItem.getSender());
        } else {
            ArrayList<String> excludedColumns4 = getExcludedColumns();
            Intrinsics.checkNotNull(excludedColumns4);
            if (!excludedColumns4.contains("street_name")) {
                aValue.put("street_name", aItem.getSender());
            }
        }
        if (getExcludedColumns() == null) {
            aValue.put("street", aItem.getRecipient());
        } else {
            ArrayList<String> excludedColumns5 = getExcludedColumns();
            Intrinsics.checkNotNull(excludedColumns5);
            if (!excludedColumns5.contains("street")) {
                aValue.put("street", aItem.getRecipient());
            }
        }
        if (getExcludedColumns() == null) {
            aValue.put("cadastral_number", aItem.getSubject());
        } else {
            ArrayList<String> excludedColumns6 = getExcludedColumns();
            Intrinsics.checkNotNull(excludedColumns6);
            if (!excludedColumns6.contains("cadastral_number")) {
                aValue.put("cadastral_number", aItem.getSubject());
            }
        }
        if (getExcludedColumns() == null) {
            aValue.put("street_number", aItem.getRingtone());
        } else {
            ArrayList<String> excludedColumns7 = getExcludedColumns();
            Intrinsics.checkNotNull(excludedColumns7);
            if (!excludedColumns7.contains("street_number")) {
                aValue.put("street_number", aItem.getRingtone());
            }
        }
        if (getExcludedColumns() == null) {
            aValue.put("zip", aItem.getIcon());
        } else {
            ArrayList<String> excludedColumns8 = getExcludedColumns();
            Intrinsics.checkNotNull(excludedColumns8);
            if (!excludedColumns8.contains("zip")) {
                aValue.put("zip", aItem.getIcon());
            }
        }
        if (getExcludedColumns() == null) {
            aValue.put("city_id", java.lang.Long.valueOf(aItem.getSequence()));
        } else {
            ArrayList<String> excludedColumns9 = getExcludedColumns();
            Intrinsics.checkNotNull(excludedColumns9);
            if (!excludedColumns9.contains("city_id")) {
                aValue.put("city_id", java.lang.Long.valueOf(aItem.getSequence()));
            }
        }
        if (getExcludedColumns() == null) {
            aValue.put("city", aItem.getBody());
        } else {
            ArrayList<String> excludedColumns10 = getExcludedColumns();
            Intrinsics.checkNotNull(excludedColumns10);
            if (!excludedColumns10.contains("city")) {
                aValue.put("city", aItem.getBody());
            }
        }
        if (getExcludedColumns() == null) {
            // Dates are stored as text in the pattern yyyy-MM-dd'T'HH:mm:ss, the same pattern
            // readRecord parses, so both sides must change together.
            aValue.put("date_from", DateUtils.formatDate(aItem.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        } else {
            ArrayList<String> excludedColumns11 = getExcludedColumns();
            Intrinsics.checkNotNull(excludedColumns11);
            if (!excludedColumns11.contains("date_from")) {
                aValue.put("date_from", DateUtils.formatDate(aItem.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss", ""));
            }
        }
        if (getExcludedColumns() == null) {
            aValue.put("date_to", DateUtils.formatDate(aItem.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        } else {
            ArrayList<String> excludedColumns12 = getExcludedColumns();
            Intrinsics.checkNotNull(excludedColumns12);
            if (!excludedColumns12.contains("date_to")) {
                aValue.put("date_to", DateUtils.formatDate(aItem.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss", ""));
            }
        }
        if (getExcludedColumns() == null) {
            aValue.put("web_page", aItem.getTag());
        } else {
            ArrayList<String> excludedColumns13 = getExcludedColumns();
            Intrinsics.checkNotNull(excludedColumns13);
            if (!excludedColumns13.contains("web_page")) {
                aValue.put("web_page", aItem.getTag());
            }
        }
        if (getExcludedColumns() == null) {
            // is_primary holds the snooze minutes as an Integer, and readRecord reads it back with
            // getInt.
            aValue.put("is_primary", java.lang.Integer.valueOf(aItem.getSnoozeMinutes()));
        } else {
            ArrayList<String> excludedColumns14 = getExcludedColumns();
            Intrinsics.checkNotNull(excludedColumns14);
            if (!excludedColumns14.contains("is_primary")) {
                aValue.put("is_primary", java.lang.Integer.valueOf(aItem.getSnoozeMinutes()));
            }
        }
        if (getExcludedColumns() == null) {
            aValue.put("id", java.lang.Long.valueOf(aItem.getStartTime()));
        } else {
            ArrayList<String> excludedColumns15 = getExcludedColumns();
            Intrinsics.checkNotNull(excludedColumns15);
            if (!excludedColumns15.contains("id")) {
                aValue.put("id", java.lang.Long.valueOf(aItem.getStartTime()));
            }
        }
        return aValue;
    }

    /**
     * Fills a new record column by column; a column missing from the cursor (index -1) or holding
     * SQL NULL is skipped, so that property keeps its default and a query selecting fewer columns
     * still works.
     */
    public final ReminderRecord readRecord(Cursor aRow) {
        Intrinsics.checkNotNullParameter(aRow, "aRow");
        ReminderRecord aItem = new ReminderRecord();
        int iCol = aRow.getColumnIndex("person_id");
        if (iCol > -1 && !aRow.isNull(iCol)) {
            aItem.setEndTime(aRow.getLong(iCol));
        }
        int iCol2 = aRow.getColumnIndex("person_number_id");
        if (iCol2 > -1 && !aRow.isNull(iCol2)) {
            aItem.setTriggerTime(aRow.getLong(iCol2));
        }
        int iCol3 = aRow.getColumnIndex("workplace");
        if (iCol3 > -1 && !aRow.isNull(iCol3)) {
            aItem.setPlace(aRow.getString(iCol3));
        }
        int iCol4 = aRow.getColumnIndex("street_name");
        if (iCol4 > -1 && !aRow.isNull(iCol4)) {
            aItem.setSender(aRow.getString(iCol4));
        }
        int iCol5 = aRow.getColumnIndex("street");
        if (iCol5 > -1 && !aRow.isNull(iCol5)) {
            aItem.setRecipient(aRow.getString(iCol5));
        }
        int iCol6 = aRow.getColumnIndex("cadastral_number");
        if (iCol6 > -1 && !aRow.isNull(iCol6)) {
            aItem.setSubject(aRow.getString(iCol6));
        }

        int iCol7 = aRow.getColumnIndex("street_number");
        if (iCol7 > -1 && !aRow.isNull(iCol7)) {
            aItem.setRingtone(aRow.getString(iCol7));
        }

        int iCol8 = aRow.getColumnIndex("zip");
        if (iCol8 > -1 && !aRow.isNull(iCol8)) {
            aItem.setIcon(aRow.getString(iCol8));
        }

        int iCol9 = aRow.getColumnIndex("city_id");
        if (iCol9 > -1 && !aRow.isNull(iCol9)) {
            aItem.setSequence(aRow.getLong(iCol9));
        }


        int iCol10 = aRow.getColumnIndex("city");
        if (iCol10 > -1 && !aRow.isNull(iCol10)) {
            aItem.setBody(aRow.getString(iCol10));
        }

        int iCol11 = aRow.getColumnIndex("date_from");
        if (iCol11 > -1 && !aRow.isNull(iCol11)) {
            aItem.setStartDate(DateUtils.parseDate(aRow.getString(iCol11), "yyyy-MM-dd'T'HH:mm:ss"));
        }

        int iCol12 = aRow.getColumnIndex("date_to");
        if (iCol12 > -1 && !aRow.isNull(iCol12)) {
            aItem.setEndDate(DateUtils.parseDate(aRow.getString(iCol12), "yyyy-MM-dd'T'HH:mm:ss"));
        }

        int iCol13 = aRow.getColumnIndex("web_page");
        if (iCol13 > -1 && !aRow.isNull(iCol13)) {
            aItem.setTag(aRow.getString(iCol13));
        }

        int iCol15 = aRow.getColumnIndex("is_primary");
        if (iCol15 > -1 && !aRow.isNull(iCol15)) {
            aItem.setSnoozeMinutes(aRow.getInt(iCol15));
        }

        int iCol14 = aRow.getColumnIndex("id");
        if (iCol14 > -1 && !aRow.isNull(iCol14)) {
            aItem.setStartTime(aRow.getLong(iCol14));
        }
        // Records that fail isSyncable come back as null, which fillFromSql drops from the result
        // list.
        if (!aItem.isSyncable()) {
            return null;
        }
        return aItem;
    }
}
