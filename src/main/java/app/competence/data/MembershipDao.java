/*
 * Reads and writes rows of the usr_membership table as Visit objects. query puts together SELECT,
 * WHERE and ORDER BY text: buildWhere supplies the conditions, and the order comes from the caller
 * or from the default. readItems then runs that text, turns each row into a Visit with readRow,
 * and drops rows that readRow rejects. toContentValues is the inverse of readRow and feeds insert.
 * The two share the excluded-column set and the same date pattern for mem_date.
 */
package app.competence.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.base.DatabaseManager;
import app.dao.BaseDao;
import app.model.Invoice;
import app.model.Visit;
import app.model.VisitList;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Data access object for the usr_membership table.
 */
public final class MembershipDao extends BaseDao {

	public MembershipDao(DatabaseManager db) {
		super(db);
		// setup default values
		setTableName("usr_membership");
		// Used by queryWithDefaults when bit 1 of its mask is set. The "a." prefix depends on the
		// alias in the default SELECT.
		setDefaultOrder("a.membership_reason");
	}

	/**
	 * Runs {@link #query(Invoice, String)} with default arguments:
	 * bit 0 of the mask drops the search params, bit 1 uses the default order.
	 */
	public static VisitList queryWithDefaults(MembershipDao dao, Invoice aSearchParams, String aOrderBy, int mask, Object marker) {
		// Example: mask 1 drops the params but keeps aOrderBy, and mask 2 keeps the params but
		// swaps in "a.membership_reason".
		return dao.query((mask & 1) != 0 ? null : aSearchParams, (mask & 2) != 0 ? dao.getDefaultOrder() : aOrderBy);
	}

	/**
	 * Called by readItems after the cursor is closed. It gets the filled list and does nothing
	 * here.
	 */
	public final void onItemsLoaded(VisitList aItems) {
		// add custom items or modify the list
	}

	/**
	 * Each non-null search field adds one condition, and joinConditions combines them. Null
	 * params give "", and query then adds no WHERE.
	 */
	public final String buildWhere(Invoice aSearchParams) {
		String where = "";
		if (aSearchParams != null) {
			ArrayList<String> filter = new ArrayList<>();
			if (aSearchParams.getProjectId() != null) {
				// The value is written into the SQL text as is, without quotes, so it has to be a
				// number for the condition to compare ids.
				String format = String.format("a.person_id = %s", Arrays.copyOf(new Object[]{aSearchParams.getProjectId()}, 1));
				filter.add(format);
			}
			if (aSearchParams.getAmount() != null) {
				String format = String.format("a.membership_type_id = %s", Arrays.copyOf(new Object[]{aSearchParams.getAmount()}, 1));
				filter.add(format);
			}
			if (aSearchParams.getNumber() != null) {
				// A doubled %% gives one literal %, so the number "gold" becomes a.membership_type
				// LIKE '%gold%', a substring match on text passed through escapeSql.
				String format = String.format("a.membership_type LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escapeSql(aSearchParams.getNumber())}, 1));
				filter.add(format);
			}
			if (aSearchParams.getTaxId() != null) {
				String format = String.format("a.membership_reason_id = %s", Arrays.copyOf(new Object[]{aSearchParams.getTaxId()}, 1));
				filter.add(format);
			}
			if (aSearchParams.getCurrency() != null) {
				String format = String.format("a.membership_reason LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escapeSql(aSearchParams.getCurrency())}, 1));
				filter.add(format);
			}
			if (aSearchParams.getId3() != null) {
				String format = String.format("a.id = %s", Arrays.copyOf(new Object[]{aSearchParams.getId3()}, 1));
				filter.add(format);
			}
			where = joinConditions(aSearchParams, filter);
		}
		return where;
	}

	/**
	 * Deletes all items from the table
	 */
	public final void deleteAll() {
		SQLiteDatabase db = getDatabaseManager().getWritableDb();
		// A null WHERE clause makes SQLiteDatabase.delete remove every row.
		db.delete(getTableName(), null, null);
	}

	//region READ / QUERY

	public final VisitList query(Invoice aSearchParams, String aOrderBy) {
		// basic query
		String query;
		// A base query set on the DAO replaces the default SELECT. It must still use the alias "a"
		// for the conditions and the default order to work.
		if (!DateUtils.isEmpty(getBaseQuery())) {
			query = getBaseQuery();
		} else {
			String format = String.format("SELECT a.* FROM %s a", Arrays.copyOf(new Object[]{getTableName()}, 1));
			query = format;
		}
		// extract the WHERE clause
		String where = buildWhere(aSearchParams);
		String orderBy = aOrderBy;
		// An empty order string is treated as null, so no ORDER BY is added.
		if (DateUtils.isEmpty(orderBy)) {
			orderBy = null;
		}
		// Example: an empty where with order "a.membership_reason" gives "SELECT a.* FROM
		// usr_membership a ORDER BY a.membership_reason".
		String format = String.format("%s%s%s", Arrays.copyOf(new Object[]{query, !DateUtils.isEmpty(where) ? String.format(" WHERE %s", Arrays.copyOf(new Object[]{where}, 1)) : "", !DateUtils.isEmpty(orderBy) ? String.format(" ORDER BY %s", Arrays.copyOf(new Object[]{orderBy}, 1)) : ""}, 3));
		query = format;
		// prepare the result
		VisitList res = new VisitList();
		// read data
		readItems(res, query);
		// return result to caller
		return res;
	}

	/**
	 * Appends to the caller's list. The cursor closes through try-with-resources, even when
	 * readRow throws.
	 */
	public final void readItems(VisitList aItems, String aSql) {
		try (Cursor cursor = rawQuery(aSql)) {
			// moveToFirst is reached only when there is at least one row, so the loop never reads
			// from an empty cursor.
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					Visit item = readRow(cursor);
					if (item != null) {
						aItems.add(item);
					}
				} while (cursor.moveToNext());
			}
		}
		onItemsLoaded(aItems);
	}
	//endregion

	//region UPDATE / EDIT

	public final int insert(Visit aItem) {
		// return ID of the inserted row, -1 if an error occurred
		ContentValues values = toContentValues(aItem, true);
		SQLiteDatabase db = getDatabaseManager().getWritableDb();
		// SQLiteDatabase.insert returns a long row id, which is narrowed to int here.
		return (int) db.insert(getTableName(), null, values);
	}
	//endregion

	//region MAPPER

	public final ContentValues toContentValues(Visit aItem, boolean isExtended) {
		ContentValues values = new ContentValues();
		// Each column is written unless the excluded set names it. A null set means no column is
		// excluded.
		if (getExcludedColumns() == null || !getExcludedColumns().contains("person_id")) {
			values.put("person_id", Long.valueOf(aItem.getLastSync()));
		}
		if (getExcludedColumns() == null || !getExcludedColumns().contains("mem_date")) {
			// Uses the same pattern that readRow parses, so a stored date reads back as the same
			// date.
			values.put("mem_date", DateUtils.formatDate(aItem.getDate(), "yyyy-MM-dd'T'HH:mm:ss", ""));
		}
		if (getExcludedColumns() == null || !getExcludedColumns().contains("membership_type_id")) {
			values.put("membership_type_id", Long.valueOf(aItem.getParentId()));
		}
		if (getExcludedColumns() == null || !getExcludedColumns().contains("membership_type")) {
			values.put("membership_type", aItem.getStatus());
		}
		if (getExcludedColumns() == null || !getExcludedColumns().contains("membership_reason_id")) {
			values.put("membership_reason_id", Long.valueOf(aItem.getOwnerId()));
		}
		if (getExcludedColumns() == null || !getExcludedColumns().contains("membership_reason")) {
			values.put("membership_reason", aItem.getNote());
		}
		if (getExcludedColumns() == null || !getExcludedColumns().contains("id")) {
			values.put("id", Long.valueOf(aItem.getId()));
		}
		return values;
	}

	/**
	 * A column that is missing from the result or holds NULL leaves the Visit field at its
	 * default. A base query that selects fewer columns still maps what it returns.
	 */
	public final Visit readRow(Cursor aRow) {
		Visit cursorObject = new Visit();
		int column = aRow.getColumnIndex("person_id");
		if (column > -1 && !aRow.isNull(column)) {
			cursorObject.setLastSync(aRow.getLong(column));
		}
		column = aRow.getColumnIndex("mem_date");
		if (column > -1 && !aRow.isNull(column)) {
			// The text must match the pattern used in toContentValues for the date to be read
			// back.
			cursorObject.setDate(DateUtils.parseDate(aRow.getString(column), "yyyy-MM-dd'T'HH:mm:ss"));
		}
		column = aRow.getColumnIndex("membership_type_id");
		if (column > -1 && !aRow.isNull(column)) {
			cursorObject.setParentId(aRow.getLong(column));
		}
		column = aRow.getColumnIndex("membership_type");
		if (column > -1 && !aRow.isNull(column)) {
			cursorObject.setStatus(aRow.getString(column));
		}
		column = aRow.getColumnIndex("membership_reason_id");
		if (column > -1 && !aRow.isNull(column)) {
			cursorObject.setOwnerId(aRow.getLong(column));
		}
		column = aRow.getColumnIndex("membership_reason");
		if (column > -1 && !aRow.isNull(column)) {
			cursorObject.setNote(aRow.getString(column));
		}
		column = aRow.getColumnIndex("id");
		if (column > -1 && !aRow.isNull(column)) {
			cursorObject.setId(aRow.getLong(column));
		}
		// Rows that fail isValid give null, and readItems leaves them out of the list.
		return !cursorObject.isValid() ? null : cursorObject;
	}
	//endregion
}
