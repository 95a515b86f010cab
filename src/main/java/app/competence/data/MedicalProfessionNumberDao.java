/*
 * Reads and writes rows of the usr_number table as Job objects. query puts together SELECT, WHERE
 * and ORDER BY text: buildWhere supplies the conditions, and the order comes from the caller or
 * from the default. readItems then runs that text, turns each row into a Job with readRow, and
 * drops rows that readRow rejects. toContentValues is the inverse of readRow and feeds insert.
 * Both skip columns listed in the inherited excluded set.
 */
package app.competence.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.base.DatabaseManager;
import app.dao.BaseDao;
import app.model.Job;
import app.model.JobList;
import app.model.Note;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Data access object for the usr_number table.
 */
public final class MedicalProfessionNumberDao extends BaseDao {

	public MedicalProfessionNumberDao(DatabaseManager aDb) {
		super(aDb);
		// setup default values
		setTableName("usr_number");
		// Used by queryWithDefaults when bit 1 of its mask is set. The "a." prefix depends on the
		// alias in the default SELECT.
		setDefaultOrder("a.number");
	}

	/**
	 * Runs {@link #query(Note, String)} with default arguments:
	 * bit 0 of the mask drops the search params, bit 1 uses the default order.
	 */
	public static JobList queryWithDefaults(MedicalProfessionNumberDao dao, Note aSearchParams, String aOrderBy, int mask, Object marker) {
		// Example: mask 3 ignores both the params and aOrderBy, so it runs query(null, "a.number")
		// and returns every valid row sorted by number.
		return dao.query((mask & 1) != 0 ? null : aSearchParams, (mask & 2) != 0 ? dao.getDefaultOrder() : aOrderBy);
	}

	/**
	 * Called by readItems after the cursor is closed. It gets the filled list and does nothing
	 * here.
	 */
	public final void onItemsLoaded(JobList aItems) {
		// add custom items or modify the list
	}

	/**
	 * Null params give "", which means no WHERE. Otherwise, each non-null field adds one condition
	 * for joinConditions.
	 */
	public final String buildWhere(Note aSearchParams) {
		String where = "";
		if (aSearchParams != null) {
			ArrayList<String> filter = new ArrayList<>();
			if (aSearchParams.getParentId() != null) {
				// The single-element array gives String.format one argument. The id value is
				// written into the SQL text as is, without quotes.
				String format = String.format("a.person_id = %s", Arrays.copyOf(new Object[]{aSearchParams.getParentId()}, 1));
				filter.add(format);
			}
			if (aSearchParams.getOwnerId() != null) {
				String format = String.format("a.medical_profession_id = %s", Arrays.copyOf(new Object[]{aSearchParams.getOwnerId()}, 1));
				filter.add(format);
			}
			if (aSearchParams.getTitle() != null) {
				// A doubled %% in the format gives one literal %, so the title "ab" becomes
				// a.medical_profession LIKE '%ab%', a substring match on text passed through
				// escapeSql.
				String format = String.format("a.medical_profession LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escapeSql(aSearchParams.getTitle())}, 1));
				filter.add(format);
			}
			if (aSearchParams.getBody() != null) {
				String format = String.format("a.number LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escapeSql(aSearchParams.getBody())}, 1));
				filter.add(format);
			}
			if (aSearchParams.getId5() != null) {
				String format = String.format("a.id = %s", Arrays.copyOf(new Object[]{aSearchParams.getId5()}, 1));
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

	public final JobList query(Note aSearchParams, String aOrderBy) {
		// basic query
		String query;
		// A base query set on the DAO replaces the default SELECT. It must still use the alias
		// "a", because buildWhere and the default order refer to "a.".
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
		// Example: where "a.person_id = 5" with order "a.number" gives "SELECT a.* FROM usr_number
		// a WHERE a.person_id = 5 ORDER BY a.number".
		String format = String.format("%s%s%s", Arrays.copyOf(new Object[]{query, !DateUtils.isEmpty(where) ? String.format(" WHERE %s", Arrays.copyOf(new Object[]{where}, 1)) : "", !DateUtils.isEmpty(orderBy) ? String.format(" ORDER BY %s", Arrays.copyOf(new Object[]{orderBy}, 1)) : ""}, 3));
		query = format;
		// prepare the result
		JobList res = new JobList();
		// read data
		readItems(res, query);
		// return result to caller
		return res;
	}

	/**
	 * Appends to the list the caller passes in instead of replacing its contents. The cursor is
	 * closed by try-with-resources, even when readRow throws.
	 */
	public final void readItems(JobList aItems, String aSql) {
		try (Cursor cursor = rawQuery(aSql)) {
			// moveToFirst is reached only when there is at least one row, so the do-while never
			// reads from an empty cursor.
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					Job item = readRow(cursor);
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

	public final int insert(Job aItem) {
		// return ID of the inserted row, -1 if an error occurred
		ContentValues values = toContentValues(aItem, true);
		SQLiteDatabase db = getDatabaseManager().getWritableDb();
		// SQLiteDatabase.insert returns a long row id, which is narrowed to int here.
		return (int) db.insert(getTableName(), null, values);
	}
	//endregion

	//region MAPPER

	public final ContentValues toContentValues(Job aItem, boolean isExtended) {
		ContentValues values = new ContentValues();
		// Each column is written unless the excluded set names it. A null set means no column is
		// excluded.
		if (getExcludedColumns() == null || !getExcludedColumns().contains("person_id")) {
			// person_id comes from the Job's version, and readRow puts it back there, so this pair
			// of mappings must be changed together.
			values.put("person_id", Long.valueOf(aItem.getVersion()));
		}
		if (getExcludedColumns() == null || !getExcludedColumns().contains("medical_profession_id")) {
			values.put("medical_profession_id", Long.valueOf(aItem.getCreatedAt()));
		}
		if (getExcludedColumns() == null || !getExcludedColumns().contains("medical_profession")) {
			values.put("medical_profession", aItem.getName());
		}
		if (getExcludedColumns() == null || !getExcludedColumns().contains("number")) {
			values.put("number", aItem.getNote());
		}
		if (getExcludedColumns() == null || !getExcludedColumns().contains("id")) {
			values.put("id", Long.valueOf(aItem.getId()));
		}
		if (getExcludedColumns() == null || !getExcludedColumns().contains("is_reg")) {
			values.put("is_reg", Integer.valueOf(aItem.getPriority()));
		}
		return values;
	}

	/**
	 * A column that is missing from the result or holds NULL leaves the Job field at its default.
	 * A base query that selects fewer columns still maps what it returns.
	 */
	public final Job readRow(Cursor aRow) {
		Job cursorObject = new Job();
		int column = aRow.getColumnIndex("person_id");
		if (column > -1 && !aRow.isNull(column)) {
			cursorObject.setVersion(aRow.getLong(column));
		}
		column = aRow.getColumnIndex("medical_profession_id");
		if (column > -1 && !aRow.isNull(column)) {
			cursorObject.setCreatedAt(aRow.getLong(column));
		}
		column = aRow.getColumnIndex("medical_profession");
		if (column > -1 && !aRow.isNull(column)) {
			cursorObject.setName(aRow.getString(column));
		}
		column = aRow.getColumnIndex("number");
		if (column > -1 && !aRow.isNull(column)) {
			cursorObject.setNote(aRow.getString(column));
		}
		column = aRow.getColumnIndex("id");
		if (column > -1 && !aRow.isNull(column)) {
			cursorObject.setId(aRow.getLong(column));
		}
		column = aRow.getColumnIndex("is_reg");
		if (column > -1 && !aRow.isNull(column)) {
			cursorObject.setPriority(aRow.getInt(column));
		}
		// Rows that fail isValid give null, and readItems leaves them out of the list.
		return !cursorObject.isValid() ? null : cursorObject;
	}
	//endregion
}
