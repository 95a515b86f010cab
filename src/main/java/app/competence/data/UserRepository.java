/*
 * Reads and writes TaskRecord rows of the usr_user table, filtered by a GroupRecord, in the same
 * pattern as the other BaseDao subclasses. query builds the SQL, and loadItems maps the rows
 * through fromCursor, dropping any row whose record is not syncable. It then calls afterLoad,
 * which does nothing. findFirst and findFirstDefault return the first mapped row, or null when
 * there is none. Nothing beyond the single row is saved or deleted.
 */
package app.competence.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.base.DatabaseManager;
import app.dao.BaseDao;
import app.model.GroupRecord;
import app.model.TaskList;
import app.model.TaskRecord;
import app.util.DateUtils;

public final class UserRepository extends BaseDao {

    public UserRepository(DatabaseManager database) {
        super(database);
        setTableName("usr_user");
        setDefaultOrder("a.password");
    }

    // Bit 0 of the mask drops the filter.
    public static TaskRecord findFirstDefault(UserRepository repository, GroupRecord aFilter, int mask, Object unused) {
        // Mask bits other than bit 0, and the last argument, have no effect. With mask 1,
        // findFirst returns the first syncable row of the whole table.
        return repository.findFirst((mask & 1) != 0 ? null : aFilter);
    }

    public final void afterLoad(TaskList aItems) {

    }

    /**
     * Text fields are wrapped in single quotes, with each embedded quote doubled, so O'Neil
     * becomes 'O''Neil'. Numeric fields go in through %s without quotes. updatedAt matches
     * chamber_id, groupName matches username, description2 matches password, and createdAt matches
     * id.
     */
    public final String buildWhereClause(GroupRecord aFilter) {
        String result = "";

        if (aFilter != null) {
            ArrayList<String> conditions = new ArrayList<>();

            if (aFilter.getUpdatedAt() != null) {
                conditions.add(String.format("a.chamber_id = %s", aFilter.getUpdatedAt()));
            }

            if (aFilter.getGroupName() != null) {
                conditions.add(String.format("a.username = '%s'", String.valueOf(aFilter.getGroupName()).replace("'", "''")));
            }

            if (aFilter.getDescription2() != null) {
                conditions.add(String.format("a.password = '%s'", String.valueOf(aFilter.getDescription2()).replace("'", "''")));
            }

            if (aFilter.getCreatedAt() != null) {
                conditions.add(String.format("a.id = %s", aFilter.getCreatedAt()));
            }

            result = joinConditions(aFilter, conditions);
        }

        return result;
    }

    public final void deleteAll() {
        SQLiteDatabase db = getDatabaseManager().getWritableDb();

        db.delete(getTableName(), null, null);
    }

    /**
     * Builds the same SQL shape as the other repositories: a base query or "SELECT a.* FROM
     * usr_user a", then the optional WHERE and ORDER BY parts. An empty or null order adds no
     * ORDER BY.
     */
    public final TaskList query(GroupRecord aFilter, String aOrder) {
        String baseSql = !DateUtils.isEmpty(getBaseQuery())
                ? getBaseQuery()
                : String.format("SELECT a.* FROM %s a", getTableName());

        String whereText = buildWhereClause(aFilter);

        if (DateUtils.isEmpty(aOrder)) {
            aOrder = null;
        }

        String sql = String.format(
                "%s%s%s",
                baseSql,
                !DateUtils.isEmpty(whereText) ? String.format(" WHERE %s", whereText) : "",
                !DateUtils.isEmpty(aOrder) ? String.format(" ORDER BY %s", aOrder) : ""
        );

        TaskList result = new TaskList();

        loadItems(result, sql);

        return result;
    }

    /**
     * The null order means the SQL has no ORDER BY, so the row returned is whichever syncable row
     * SQLite yields first. The full match set is loaded even though only index 0 is used.
     */
    public final TaskRecord findFirst(GroupRecord aFilter) {
        TaskList items = query(aFilter, (String) null);

        return items.size() > 0 ? items.get(0) : null;
    }

    /**
     * The cursor is closed before afterLoad runs. Rows rejected by fromCursor are never added.
     */
    public final void loadItems(TaskList aItems, String aSql) {
        try (Cursor cursor = rawQuery(aSql)) {
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    TaskRecord item = fromCursor(cursor);

                    if (item != null) {
                        aItems.add(item);
                    }
                } while (cursor.moveToNext());
            }
        }

        afterLoad(aItems);
    }

    /**
     * Returns the row id from SQLiteDatabase.insert narrowed to int. No associated data is
     * written.
     */
    public final int insert(TaskRecord aItem) {
        ContentValues values = toContentValues(aItem, true);

        SQLiteDatabase db = getDatabaseManager().getWritableDb();

        return (int) db.insert(getTableName(), null, values);
    }

    /**
     * duration fills chamber_id, description fills username, name fills password and startTime
     * fills id. fromCursor reads the same pairs back. Excluded columns are skipped, and aIsInsert
     * is not read.
     */
    public final ContentValues toContentValues(TaskRecord aItem, boolean aIsInsert) {
        ContentValues values = new ContentValues();

        if (getExcludedColumns() == null || !getExcludedColumns().contains("chamber_id")) {
            values.put("chamber_id", aItem.getDuration());
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("username")) {
            values.put("username", aItem.getDescription());
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("password")) {
            values.put("password", aItem.getName());
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("id")) {
            values.put("id", aItem.getStartTime());
        }

        return values;
    }

    /**
     * A missing column or a NULL value leaves that field at the TaskRecord default.
     */
    public final TaskRecord fromCursor(Cursor aRow) {
        TaskRecord result = new TaskRecord();

        int idx;

        idx = aRow.getColumnIndex("chamber_id");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setDuration(aRow.getLong(idx));
        }

        idx = aRow.getColumnIndex("username");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setDescription(aRow.getString(idx));
        }

        idx = aRow.getColumnIndex("password");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setName(aRow.getString(idx));
        }

        idx = aRow.getColumnIndex("id");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setStartTime(aRow.getLong(idx));
        }

        // Records that are not syncable are returned as null, and loadItems leaves them out of the
        // list.
        return result.isSyncable() ? result : null;
    }
}
