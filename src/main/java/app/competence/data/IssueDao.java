/*
 * Stores Issue rows in the SQLite table usr_registration and reads them back. findIssues builds a
 * SELECT from either the base query or "SELECT a.* FROM <table> a", then appends a WHERE from
 * buildWhereClause and an ORDER BY. loadInto runs that SQL, turns each row into an Issue with
 * fromCursor, and calls onLoaded once the list is filled. toContentValues is the write-side
 * counterpart of fromCursor: it maps the same column names to the matching Issue getters. insert
 * and clearAll change the table directly through the manager's writable database. Every filter and
 * the default order name columns through the alias a.
 */
package app.competence.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;

import app.base.DatabaseManager;
import app.dao.BaseDao;
import app.model.Issue;
import app.model.IssueList;
import app.model.QuotaUsage;
import app.util.DateUtils;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class IssueDao extends BaseDao {

    /**
     * The table name and default order are set here so that findIssues and the $default bridge
     * have values before any query. The default order a.registration_type depends on the a alias
     * of the generated select.
     */
    public IssueDao(DatabaseManager manager) {
        super(manager);
        setTableName("usr_registration");
        setDefaultOrder("a.registration_type");
    }

    /**
     * loadInto calls this hook only after the cursor has been fully read and closed. Here it does
     * nothing beyond rejecting a null list.
     */
    public void onLoaded(IssueList items) {
        Intrinsics.checkNotNullParameter(items, "items");
    }

    // Default-argument bridge: bit 0 drops the filter, bit 1 falls back to the default sort order.
    public static /* synthetic */ IssueList findIssues$default(IssueDao dao, QuotaUsage filter, String sortOrder, int mask, Object marker) {
        // For example, mask 3 ignores both passed arguments and runs findIssues(null,
        // getDefaultOrder()), which has no WHERE clause and uses the default order. Mask 0 passes
        // both arguments through.
        if ((mask & 1) != 0) {
            filter = null;
        }

        if ((mask & 2) != 0) {
            sortOrder = dao.getDefaultOrder();
        }

        return dao.findIssues(filter, sortOrder);
    }

    /**
     * Each non-null filter field adds one equality or LIKE condition, and numbers are inserted
     * through %s as text; used = 5 gives "a.person_id = 5". joinConditions combines the list. A
     * null filter returns the empty string, which findIssues treats as no WHERE clause.
     */
    public String buildWhereClause(QuotaUsage filter) {
        String where = "";
        if (filter != null) {
            // Conditions are appended in a fixed order, and joinConditions receives them in that
            // order.
            ArrayList conditions = new ArrayList();
            if (filter.getUsed() != null) {
                Object[] args = new Object[]{filter.getUsed()};
                String clause = String.format("a.person_id = %s", Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(clause, "format(format, *args)");
                conditions.add(clause);
            }

            if (filter.getReserved() != null) {
                Object[] args = new Object[]{filter.getReserved()};
                String clause = String.format("a.person_number_id = %s", Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(clause, "format(format, *args)");
                conditions.add(clause);
            }

            if (filter.getPeak() != null) {
                Object[] args = new Object[]{filter.getPeak()};
                String clause = String.format("a.medical_profession_id = %s", Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(clause, "format(format, *args)");
                conditions.add(clause);
            }

            if (filter.getTag() != null) {
                // Text values pass through DateUtils.escape and are placed inside quotes. %%%s%%
                // formats to a literal %value%, so tag abc becomes a.medical_profession LIKE
                // '%abc%', a substring match.
                Object[] args = new Object[]{DateUtils.escape(filter.getTag())};
                String clause = String.format("a.medical_profession LIKE '%%%s%%'", Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(clause, "format(format, *args)");
                conditions.add(clause);
            }

            if (filter.getLimit() != null) {
                Object[] args = new Object[]{filter.getLimit()};
                String clause = String.format("a.reg_law = %s", Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(clause, "format(format, *args)");
                conditions.add(clause);
            }

            if (filter.getRemaining() != null) {
                Object[] args = new Object[]{filter.getRemaining()};
                String clause = String.format("a.registration_type_id = %s", Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(clause, "format(format, *args)");
                conditions.add(clause);
            }

            if (filter.getNotes() != null) {
                // This uses the same substring pattern as the tag filter, applied to
                // a.registration_type.
                Object[] args = new Object[]{DateUtils.escape(filter.getNotes())};
                String clause = String.format("a.registration_type LIKE '%%%s%%'", Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(clause, "format(format, *args)");
                conditions.add(clause);
            }

            if (filter.getThreshold() != null) {
                Object[] args = new Object[]{filter.getThreshold()};
                String clause = String.format("a.registration_reason_nczi_id = %s", Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(clause, "format(format, *args)");
                conditions.add(clause);
            }

            if (filter.getQuota() != null) {
                Object[] args = new Object[]{filter.getQuota()};
                // Quota narrows the result to the row whose id column equals it.
                String clause = String.format("a.id = %s", Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(clause, "format(format, *args)");
                conditions.add(clause);
            }

            where = this.joinConditions(filter, conditions);
        }

        return where;
    }


    public void clearAll() {
        // checkNotNull throws if the manager returns no database. delete with a null where clause
        // removes every row in the table.
        SQLiteDatabase db = this.getDatabaseManager().getWritableDb();
        Intrinsics.checkNotNull(db);
        db.delete(this.getTableName(), null, null);
    }

    public IssueList findIssues(QuotaUsage filter, String sortOrder) {
        // A non-empty base query replaces the default select entirely. The filters and the default
        // order still name columns through the a alias.
        String select = !DateUtils.isEmpty(this.getBaseQuery()) ? this.getBaseQuery() : String.format("SELECT a.* FROM %s a", Arrays.copyOf(new Object[]{this.getTableName()}, 1));
        String filterValue = this.buildWhereClause(filter);
        // An empty sort order becomes null, so no ORDER BY part is added.
        String orderBy = DateUtils.isEmpty(sortOrder) ? null : sortOrder;
        String format = "%s%s%s";
        // Each optional part carries its own leading space and is left out when empty. With no
        // base query, a joined where text of "a.id = 7" and the default order, the SQL is "SELECT
        // a.* FROM usr_registration a WHERE a.id = 7 ORDER BY a.registration_type".
        Object[] formatArgs = new Object[]{select, DateUtils.isEmpty(filterValue) ? "" : String.format(" WHERE %s", Arrays.copyOf(new Object[]{filterValue}, 1)), DateUtils.isEmpty(orderBy) ? "" : String.format(" ORDER BY %s", Arrays.copyOf(new Object[]{orderBy}, 1))};
        String sql = String.format(format, formatArgs);
        Intrinsics.checkNotNullExpressionValue(sql, "format(format, *args)");
        IssueList items = new IssueList();
        // A fresh list is filled on each call, so the returned IssueList holds only the rows of
        // this query.
        this.loadInto(items, sql);
        return items;
    }

    public void loadInto(IssueList items, String sql) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(sql, "sql");
        // This method owns the cursor and closes it in the finally block on every path.
        Cursor cursor = this.rawQuery(sql);
        Throwable failure = null;

        try {
            // getCount guards the empty result. With zero rows the list stays empty, and onLoaded
            // still runs.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    Issue item = this.fromCursor(cursor);
                    // fromCursor returns null for rows it rejects, and those rows are skipped, so
                    // the list can be shorter than the cursor count.
                    if (item != null) {
                        items.add(item);
                    }
                } while (cursor.moveToNext());
            }

            Unit result = Unit.INSTANCE;
        } catch (Throwable e) {
            // Keeping the failure lets closeFinally attach any close error to it as suppressed
            // instead of replacing it. The exception is then rethrown, and onLoaded is not
            // reached.
            failure = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(cursor, failure);
        }

        this.onLoaded(items);
    }

    /**
     * Values are built with isInsert set to true. SQLiteDatabase.insert returns the new row ID, or
     * -1 on error, and that long is cast to int for the caller.
     */
    public int insert(Issue aItem) {
        Intrinsics.checkNotNullParameter(aItem, "aItem");
        ContentValues values = this.toContentValues(aItem, true);
        SQLiteDatabase db = this.getDatabaseManager().getWritableDb();
        Intrinsics.checkNotNull(db);
        return (int) db.insert(this.getTableName(), null, values);
    }

    // Columns listed in getExcludedColumns() are left out of the values.
    public ContentValues toContentValues(Issue aItem, boolean isInsert) {
        // With a null excluded list, all twelve columns are put. The pairing of columns and
        // getters matches the setters fromCursor uses, so a row written here reads back into the
        // same fields.
        Intrinsics.checkNotNullParameter(aItem, "aItem");
        ContentValues values = new ContentValues();
        if (this.getExcludedColumns() != null) {
            ArrayList skipped = this.getExcludedColumns();
            Intrinsics.checkNotNull(skipped);
            if (!skipped.contains("person_id")) {
                values.put("person_id", aItem.getProjectId());
            }
        } else {
            values.put("person_id", aItem.getProjectId());
        }

        if (this.getExcludedColumns() != null) {
            ArrayList skipped = this.getExcludedColumns();
            Intrinsics.checkNotNull(skipped);
            if (!skipped.contains("person_number_id")) {
                values.put("person_number_id", aItem.getMilestoneId());
            }
        } else {
            values.put("person_number_id", aItem.getMilestoneId());
        }

        if (this.getExcludedColumns() != null) {
            ArrayList skipped = this.getExcludedColumns();
            Intrinsics.checkNotNull(skipped);
            if (!skipped.contains("medical_profession_id")) {
                values.put("medical_profession_id", aItem.getSequence());
            }
        } else {
            values.put("medical_profession_id", aItem.getSequence());
        }

        if (this.getExcludedColumns() != null) {
            ArrayList skipped = this.getExcludedColumns();
            Intrinsics.checkNotNull(skipped);
            if (!skipped.contains("medical_profession")) {
                values.put("medical_profession", aItem.getName());
            }
        } else {
            values.put("medical_profession", aItem.getName());
        }

        if (this.getExcludedColumns() != null) {
            ArrayList skipped = this.getExcludedColumns();
            Intrinsics.checkNotNull(skipped);
            if (!skipped.contains("reg_law")) {
                values.put("reg_law", aItem.getAssigneeId());
            }
        } else {
            values.put("reg_law", aItem.getAssigneeId());
        }

        if (this.getExcludedColumns() != null) {
            ArrayList skipped = this.getExcludedColumns();
            Intrinsics.checkNotNull(skipped);
            if (!skipped.contains("reg_date")) {
                // Dates are stored as text in yyyy-MM-dd'T'HH:mm:ss, the same pattern fromCursor
                // parses, with "" as the third argument to DateUtils.format.
                values.put("reg_date", DateUtils.format(aItem.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss", ""));
            }
        } else {
            values.put("reg_date", DateUtils.format(aItem.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        }

        if (this.getExcludedColumns() != null) {
            ArrayList skipped = this.getExcludedColumns();
            Intrinsics.checkNotNull(skipped);
            if (!skipped.contains("reg_date_validity")) {
                values.put("reg_date_validity", DateUtils.format(aItem.getDueDate(), "yyyy-MM-dd'T'HH:mm:ss", ""));
            }
        } else {
            values.put("reg_date_validity", DateUtils.format(aItem.getDueDate(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        }

        if (this.getExcludedColumns() != null) {
            ArrayList skipped = this.getExcludedColumns();
            Intrinsics.checkNotNull(skipped);
            if (!skipped.contains("registration_type_id")) {
                values.put("registration_type_id", aItem.getEstimateHours());
            }
        } else {
            values.put("registration_type_id", aItem.getEstimateHours());
        }

        if (this.getExcludedColumns() != null) {
            ArrayList skipped = this.getExcludedColumns();
            Intrinsics.checkNotNull(skipped);
            if (!skipped.contains("registration_type")) {
                values.put("registration_type", aItem.getNotes());
            }
        } else {
            values.put("registration_type", aItem.getNotes());
        }

        if (this.getExcludedColumns() != null) {
            ArrayList skipped = this.getExcludedColumns();
            Intrinsics.checkNotNull(skipped);
            if (!skipped.contains("registration_reason_nczi_id")) {
                values.put("registration_reason_nczi_id", aItem.getReporterId());
            }
        } else {
            values.put("registration_reason_nczi_id", aItem.getReporterId());
        }

        if (this.getExcludedColumns() != null) {
            ArrayList skipped = this.getExcludedColumns();
            Intrinsics.checkNotNull(skipped);
            if (!skipped.contains("registration_reason_nczi")) {
                values.put("registration_reason_nczi", aItem.getCode());
            }
        } else {
            values.put("registration_reason_nczi", aItem.getCode());
        }

        if (this.getExcludedColumns() != null) {
            ArrayList skipped = this.getExcludedColumns();
            Intrinsics.checkNotNull(skipped);
            if (!skipped.contains("id")) {
                // The id column is filled from getRowId, the same field fromCursor sets from id.
                // Insert therefore writes the model's row id unless id is excluded.
                values.put("id", aItem.getRowId());
            }
        } else {
            values.put("id", aItem.getRowId());
        }

        return values;
    }


    /**
     * getColumnIndex returns -1 for a column the query did not select, so a narrower base query
     * leaves those Issue fields at their defaults. SQL NULL values are skipped the same way.
     */
    public Issue fromCursor(Cursor aRow) {
        Intrinsics.checkNotNullParameter(aRow, "aRow");
        Issue issue = new Issue();
        int columnIndex = aRow.getColumnIndex("person_id");
        if (columnIndex > -1 && !aRow.isNull(columnIndex)) {
            issue.setProjectId(aRow.getLong(columnIndex));
        }

        int columnIndex1 = aRow.getColumnIndex("person_number_id");
        if (columnIndex1 > -1 && !aRow.isNull(columnIndex1)) {
            issue.setMilestoneId(aRow.getLong(columnIndex1));
        }

        int columnIndex2 = aRow.getColumnIndex("medical_profession_id");
        if (columnIndex2 > -1 && !aRow.isNull(columnIndex2)) {
            issue.setSequence(aRow.getLong(columnIndex2));
        }

        int columnIndex3 = aRow.getColumnIndex("medical_profession");
        if (columnIndex3 > -1 && !aRow.isNull(columnIndex3)) {
            issue.setName(aRow.getString(columnIndex3));
        }

        int columnIndex4 = aRow.getColumnIndex("reg_law");
        if (columnIndex4 > -1 && !aRow.isNull(columnIndex4)) {
            issue.setAssigneeId(aRow.getLong(columnIndex4));
        }

        int columnIndex5 = aRow.getColumnIndex("reg_date");
        if (columnIndex5 > -1 && !aRow.isNull(columnIndex5)) {
            // The text is parsed with the same pattern that toContentValues writes.
            issue.setStartDate(DateUtils.parse(aRow.getString(columnIndex5), "yyyy-MM-dd'T'HH:mm:ss"));
        }

        int columnIndex6 = aRow.getColumnIndex("reg_date_validity");
        if (columnIndex6 > -1 && !aRow.isNull(columnIndex6)) {
            issue.setDueDate(DateUtils.parse(aRow.getString(columnIndex6), "yyyy-MM-dd'T'HH:mm:ss"));
        }

        int columnIndex7 = aRow.getColumnIndex("registration_type_id");
        if (columnIndex7 > -1 && !aRow.isNull(columnIndex7)) {
            issue.setEstimateHours(aRow.getLong(columnIndex7));
        }

        int columnIndex8 = aRow.getColumnIndex("registration_type");
        if (columnIndex8 > -1 && !aRow.isNull(columnIndex8)) {
            issue.setNotes(aRow.getString(columnIndex8));
        }

        int columnIndex9 = aRow.getColumnIndex("registration_reason_nczi_id");
        if (columnIndex9 > -1 && !aRow.isNull(columnIndex9)) {
            issue.setReporterId(aRow.getLong(columnIndex9));
        }

        int columnIndex10 = aRow.getColumnIndex("registration_reason_nczi");
        if (columnIndex10 > -1 && !aRow.isNull(columnIndex10)) {
            issue.setCode(aRow.getString(columnIndex10));
        }

        int columnIndex11 = aRow.getColumnIndex("id");
        if (columnIndex11 > -1 && !aRow.isNull(columnIndex11)) {
            issue.setRowId(aRow.getLong(columnIndex11));
        }

        // An Issue that fails isValid() comes back as null, and loadInto drops it instead of
        // adding it.
        return !issue.isValid() ? null : issue;
    }

}
