/*
 * Stores education entries in the usr_education table as FileRecord rows, with a ContactRecord
 * acting as an optional set of filter criteria. query builds the SQL from the base or generated
 * select, buildWhereClause and the order. fillItems runs it, turns each cursor row into a record
 * with readRow and drops the rows readRow rejects. insert goes the other way through
 * toContentValues, which honours BaseDao's list of excluded columns. The constructor sets the
 * table name and default order that the later methods read back from BaseDao, and the default
 * order uses the alias a that the generated select gives the table.
 */
package app.competence.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;

import app.base.DatabaseManager;
import app.model.ContactRecord;
import app.model.FileRecord;
import app.model.FileRecordList;
import app.util.DateUtils;
import app.dao.BaseDao;

public final class EducationRepository extends BaseDao {

    public EducationRepository(DatabaseManager manager) {
        super(manager);
        // Every statement here reads the table name back through getTableName(), so it has to be
        // set before any query, insert or delete.
        setTableName("usr_education");
        setDefaultOrder("a.education_department");
    }

    // Bit 1 of mask drops the filter, bit 2 falls back to the default order.
    public static FileRecordList queryDefaults(EducationRepository repository, ContactRecord contactRecord, String order, int mask, Object unused) {
        // Example: mask 3 clears the filter and swaps in a.education_department, so the call
        // returns every row sorted by department. Mask 0 passes the filter and order through
        // unchanged.
        if ((mask & 1) != 0) {
            contactRecord = null;
        }
        if ((mask & 2) != 0) {
            order = repository.getDefaultOrder();
        }
        return repository.query(contactRecord, order);
    }

    // No post-processing of loaded items.
    public final void onItemsLoaded(FileRecordList items) {
    }

    /**
     * Each non-null property of the record adds one condition: ids and years are compared for
     * equality, and text fields become substring LIKE patterns. A null record yields the empty
     * string, which query treats as no WHERE clause.
     */
    public final String buildWhereClause(ContactRecord contactRecord) {
        String result = "";
        if (contactRecord != null) {
            ArrayList conditions = new ArrayList();
            // Each getter is tied to one column: sequence to person_id, groupId to country_id,
            // title to country, sortKey and label to the faculty columns, flags and note to school
            // type, position and code to level, kind and status to department, startTime and
            // endTime to the years, and id to id.
            if (contactRecord.getSequence() != null) {
                // The value is formatted into the SQL text through its string form, so a sequence
                // of 42 gives a.person_id = 42. Arrays.copyOf only builds the one-element varargs
                // array.
                String clause = String.format("a.person_id = %s", Arrays.copyOf(new Object[]{contactRecord.getSequence()}, 1));
                conditions.add(clause);
            }
            if (contactRecord.getGroupId() != null) {
                String clause = String.format("a.country_id = %s", Arrays.copyOf(new Object[]{contactRecord.getGroupId()}, 1));
                conditions.add(clause);
            }
            if (contactRecord.getTitle() != null) {
                // %% in the format yields a literal %, so a title of Fra gives a.country LIKE
                // '%Fra%', which matches any country containing Fra. The text goes through
                // DateUtils.escapeQuotes first, and its result is what lands between the quotes.
                String clause = String.format("a.country LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escapeQuotes(contactRecord.getTitle())}, 1));
                conditions.add(clause);
            }
            if (contactRecord.getSortKey() != null) {
                String clause = String.format("a.education_faculty_id = %s", Arrays.copyOf(new Object[]{contactRecord.getSortKey()}, 1));
                conditions.add(clause);
            }
            if (contactRecord.getLabel() != null) {
                String clause = String.format("a.education_faculty LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escapeQuotes(contactRecord.getLabel())}, 1));
                conditions.add(clause);
            }
            if (contactRecord.getFlags() != null) {
                String clause = String.format("a.education_school_type_id = %s", Arrays.copyOf(new Object[]{contactRecord.getFlags()}, 1));
                conditions.add(clause);
            }
            if (contactRecord.getNote() != null) {
                String clause = String.format("a.education_school_type LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escapeQuotes(contactRecord.getNote())}, 1));
                conditions.add(clause);
            }
            if (contactRecord.getPosition() != null) {
                String clause = String.format("a.education_level_id = %s", Arrays.copyOf(new Object[]{contactRecord.getPosition()}, 1));
                conditions.add(clause);
            }
            if (contactRecord.getCode() != null) {
                String clause = String.format("a.education_level LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escapeQuotes(contactRecord.getCode())}, 1));
                conditions.add(clause);
            }
            if (contactRecord.getKind() != null) {
                String clause = String.format("a.education_department_id = %s", Arrays.copyOf(new Object[]{contactRecord.getKind()}, 1));
                conditions.add(clause);
            }
            if (contactRecord.getStatus() != null) {
                // getStatus is turned into text with String.valueOf before escaping, so the
                // department name is matched against the status's string form.
                String clause = String.format("a.education_department LIKE '%%%s%%'", Arrays.copyOf(new Object[]{DateUtils.escapeQuotes(String.valueOf(contactRecord.getStatus()))}, 1));
                conditions.add(clause);
            }
            if (contactRecord.getStartTime() != null) {
                String clause = String.format("a.education_year_from = %s", Arrays.copyOf(new Object[]{contactRecord.getStartTime()}, 1));
                conditions.add(clause);
            }
            if (contactRecord.getEndTime() != null) {
                String clause = String.format("a.education_year_to = %s", Arrays.copyOf(new Object[]{contactRecord.getEndTime()}, 1));
                conditions.add(clause);
            }
            if (contactRecord.getId() != null) {
                String clause = String.format("a.id = %s", Arrays.copyOf(new Object[]{contactRecord.getId()}, 1));
                conditions.add(clause);
            }
            // The list can be empty when every getter is null. joinConditions receives the record as
            // well as the list.
            result = joinConditions(contactRecord, conditions);
        }
        return result;
    }

    public final void deleteAll() {
        DatabaseManager dbManager = getDatabaseManager();
        SQLiteDatabase database = dbManager.getWritableDb();
        // Passing null as the where clause makes SQLiteDatabase delete every row. The table itself
        // remains.
        database.delete(getTableName(), null, null);
    }

    public final FileRecordList query(ContactRecord contactRecord, String order) {
        String query;
        // A non-empty base query on BaseDao replaces the generated select. It still needs to
        // expose the alias a, because every condition and the default order refer to a.-prefixed
        // columns.
        if (!DateUtils.isEmpty(getBaseQuery())) {
            query = getBaseQuery();
        } else {
            String selectAll = String.format("SELECT a.* FROM %s a", Arrays.copyOf(new Object[]{getTableName()}, 1));
            query = selectAll;
        }
        String whereClause = buildWhereClause(contactRecord);
        // An empty order string is turned into null, so the step below appends no ORDER BY.
        if (DateUtils.isEmpty(order)) {
            order = null;
        }
        // Example: with a filter holding only sequence 42 and the order a.education_department,
        // the text is SELECT a.* FROM usr_education a, then WHERE with the joined conditions, then
        // ORDER BY a.education_department. With a null filter and an empty order, the bare select
        // runs.
        String where = String.format("%s%s%s", Arrays.copyOf(new Object[]{query, DateUtils.isEmpty(whereClause) ? "" : String.format(" WHERE %s", Arrays.copyOf(new Object[]{whereClause}, 1)), DateUtils.isEmpty(order) ? "" : String.format(" ORDER BY %s", Arrays.copyOf(new Object[]{order}, 1))}, 3));
        FileRecordList items = new FileRecordList();
        fillItems(items, where);
        return items;
    }

    public final void fillItems(FileRecordList items, String sql) {
        // try-with-resources closes the cursor even when readRow throws part way through.
        try (Cursor cursor = rawQuery(sql)) {
            // On an empty result the count check stops the loop before any row is read.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    FileRecord item = readRow(cursor);
                    // Rows that readRow rejects come back as null and are left out, so the list
                    // can be shorter than the cursor.
                    if (item != null) {
                        items.add(item);
                    }
                } while (cursor.moveToNext());
            }
        }
        // The hook runs only after the cursor is closed, and in this class it does nothing.
        onItemsLoaded(items);
    }

    public final int insert(FileRecord fileRecord) {
        // The values include the id column unless it is excluded, so the record's own row id is
        // written as well.
        ContentValues values = toContentValues(fileRecord, true);
        DatabaseManager dbManager = getDatabaseManager();
        SQLiteDatabase database = dbManager.getWritableDb();
        // SQLiteDatabase.insert returns the new row id as a long, or -1 on failure, and the value
        // is narrowed to int here.
        return (int) database.insert(getTableName(), null, values);
    }

    // Columns listed in getExcludedColumns() are left out of the values.
    public final ContentValues toContentValues(FileRecord fileRecord, boolean isNew) {
        // getExcludedColumns() is checked per column. When it is null, every column is written, including
        // id from getRowId(), so a record with rowId 0 is stored with id 0 unless "id" is listed.
        ContentValues values = new ContentValues();
        // Each column below repeats the same test: it is written unless its name appears in the
        // excluded list. Example: if the list holds just "id", 14 of the 15 columns are written
        // and the id is left to the table.
        if (getExcludedColumns() != null) {
            ArrayList fields = getExcludedColumns();
            if (!fields.contains("person_id")) {
                values.put("person_id", Long.valueOf(fileRecord.getOwnerId()));
            }
        } else {
            values.put("person_id", Long.valueOf(fileRecord.getOwnerId()));
        }
        if (getExcludedColumns() != null) {
            ArrayList fields = getExcludedColumns();
            if (!fields.contains("country_id")) {
                values.put("country_id", Long.valueOf(fileRecord.getParentId()));
            }
        } else {
            values.put("country_id", Long.valueOf(fileRecord.getParentId()));
        }
        if (getExcludedColumns() != null) {
            ArrayList fields = getExcludedColumns();
            if (!fields.contains("country")) {
                values.put("country", fileRecord.getLabel());
            }
        } else {
            values.put("country", fileRecord.getLabel());
        }
        if (getExcludedColumns() != null) {
            ArrayList fields = getExcludedColumns();
            if (!fields.contains("education_faculty_id")) {
                values.put("education_faculty_id", Long.valueOf(fileRecord.getSizeBytes()));
            }
        } else {
            values.put("education_faculty_id", Long.valueOf(fileRecord.getSizeBytes()));
        }
        if (getExcludedColumns() != null) {
            ArrayList fields = getExcludedColumns();
            if (!fields.contains("education_faculty")) {
                values.put("education_faculty", fileRecord.getPath());
            }
        } else {
            values.put("education_faculty", fileRecord.getPath());
        }
        if (getExcludedColumns() != null) {
            ArrayList fields = getExcludedColumns();
            if (!fields.contains("education_school_type_id")) {
                values.put("education_school_type_id", Long.valueOf(fileRecord.getOffset()));
            }
        } else {
            values.put("education_school_type_id", Long.valueOf(fileRecord.getOffset()));
        }
        if (getExcludedColumns() != null) {
            ArrayList fields = getExcludedColumns();
            if (!fields.contains("education_school_type")) {
                values.put("education_school_type", fileRecord.getExt());
            }
        } else {
            values.put("education_school_type", fileRecord.getExt());
        }
        if (getExcludedColumns() != null) {
            ArrayList fields = getExcludedColumns();
            if (!fields.contains("education_level_id")) {
                values.put("education_level_id", Long.valueOf(fileRecord.getLength()));
            }
        } else {
            values.put("education_level_id", Long.valueOf(fileRecord.getLength()));
        }
        if (getExcludedColumns() != null) {
            ArrayList fields = getExcludedColumns();
            if (!fields.contains("education_level")) {
                values.put("education_level", fileRecord.getMime());
            }
        } else {
            values.put("education_level", fileRecord.getMime());
        }
        if (getExcludedColumns() != null) {
            ArrayList fields = getExcludedColumns();
            if (!fields.contains("education_department_id")) {
                values.put("education_department_id", Long.valueOf(fileRecord.getChecksum()));
            }
        } else {
            values.put("education_department_id", Long.valueOf(fileRecord.getChecksum()));
        }
        if (getExcludedColumns() != null) {
            ArrayList fields = getExcludedColumns();
            if (!fields.contains("education_department")) {
                values.put("education_department", fileRecord.getDigest());
            }
        } else {
            values.put("education_department", fileRecord.getDigest());
        }
        if (getExcludedColumns() != null) {
            ArrayList fields = getExcludedColumns();
            if (!fields.contains("education_year_from")) {
                // The two year columns are stored as Integer, while every id column is stored as
                // Long.
                values.put("education_year_from", Integer.valueOf(fileRecord.getWidth()));
            }
        } else {
            values.put("education_year_from", Integer.valueOf(fileRecord.getWidth()));
        }
        if (getExcludedColumns() != null) {
            ArrayList fields = getExcludedColumns();
            if (!fields.contains("education_year_to")) {
                values.put("education_year_to", Integer.valueOf(fileRecord.getHeight()));
            }
        } else {
            values.put("education_year_to", Integer.valueOf(fileRecord.getHeight()));
        }
        if (getExcludedColumns() != null) {
            ArrayList fields = getExcludedColumns();
            if (!fields.contains("graduation_date")) {
                // The date is stored with a time part, yyyy-MM-dd'T'HH:mm:ss, which is the pattern
                // readRow parses. The JSON side uses the day-only pattern instead.
                values.put("graduation_date", DateUtils.formatDate(fileRecord.getModifiedAt(), "yyyy-MM-dd'T'HH:mm:ss", ""));
            }
        } else {
            values.put("graduation_date", DateUtils.formatDate(fileRecord.getModifiedAt(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        }
        if (getExcludedColumns() != null) {
            ArrayList fields = getExcludedColumns();
            if (!fields.contains("id")) {
                values.put("id", Long.valueOf(fileRecord.getRowId()));
            }
        } else {
            values.put("id", Long.valueOf(fileRecord.getRowId()));
        }
        return values;
    }

    /**
     * Builds a FileRecord from the cursor's current row, copying each column into the same field
     * that toContentValues reads it from.
     */
    public final FileRecord readRow(Cursor aRow) {
        FileRecord item = new FileRecord();
        int columnIndex = aRow.getColumnIndex("person_id");
        // getColumnIndex returns -1 when the select lacks the column, and SQL NULL is skipped as
        // well, so either case leaves the field at its FileRecord default. The same guard repeats
        // for every column.
        if (columnIndex > -1 && !aRow.isNull(columnIndex)) {
            item.setOwnerId(aRow.getLong(columnIndex));
        }
        int columnIndex1 = aRow.getColumnIndex("country_id");
        if (columnIndex1 > -1 && !aRow.isNull(columnIndex1)) {
            item.setParentId(aRow.getLong(columnIndex1));
        }
        int columnIndex2 = aRow.getColumnIndex("country");
        if (columnIndex2 > -1 && !aRow.isNull(columnIndex2)) {
            item.setLabel(aRow.getString(columnIndex2));
        }
        int columnIndex3 = aRow.getColumnIndex("education_faculty_id");
        if (columnIndex3 > -1 && !aRow.isNull(columnIndex3)) {
            item.setSizeBytes(aRow.getLong(columnIndex3));
        }
        int columnIndex4 = aRow.getColumnIndex("education_faculty");
        if (columnIndex4 > -1 && !aRow.isNull(columnIndex4)) {
            item.setPath(aRow.getString(columnIndex4));
        }
        int columnIndex5 = aRow.getColumnIndex("education_school_type_id");
        if (columnIndex5 > -1 && !aRow.isNull(columnIndex5)) {
            item.setOffset(aRow.getLong(columnIndex5));
        }
        int columnIndex6 = aRow.getColumnIndex("education_school_type");
        if (columnIndex6 > -1 && !aRow.isNull(columnIndex6)) {
            item.setExt(aRow.getString(columnIndex6));
        }
        int columnIndex7 = aRow.getColumnIndex("education_level_id");
        if (columnIndex7 > -1 && !aRow.isNull(columnIndex7)) {
            item.setLength(aRow.getLong(columnIndex7));
        }
        int columnIndex8 = aRow.getColumnIndex("education_level");
        if (columnIndex8 > -1 && !aRow.isNull(columnIndex8)) {
            item.setMime(aRow.getString(columnIndex8));
        }
        int columnIndex9 = aRow.getColumnIndex("education_department_id");
        if (columnIndex9 > -1 && !aRow.isNull(columnIndex9)) {
            item.setChecksum(aRow.getLong(columnIndex9));
        }
        int columnIndex10 = aRow.getColumnIndex("education_department");
        if (columnIndex10 > -1 && !aRow.isNull(columnIndex10)) {
            item.setDigest(aRow.getString(columnIndex10));
        }
        int columnIndex11 = aRow.getColumnIndex("education_year_from");
        if (columnIndex11 > -1 && !aRow.isNull(columnIndex11)) {
            item.setWidth(aRow.getInt(columnIndex11));
        }
        int columnIndex12 = aRow.getColumnIndex("education_year_to");
        if (columnIndex12 > -1 && !aRow.isNull(columnIndex12)) {
            item.setHeight(aRow.getInt(columnIndex12));
        }
        int columnIndex13 = aRow.getColumnIndex("graduation_date");
        if (columnIndex13 > -1 && !aRow.isNull(columnIndex13)) {
            // The stored text is parsed with the same date-time pattern that toContentValues
            // writes.
            item.setModifiedAt(DateUtils.parseDate(aRow.getString(columnIndex13), "yyyy-MM-dd'T'HH:mm:ss"));
        }
        int columnIndex14 = aRow.getColumnIndex("id");
        if (columnIndex14 > -1 && !aRow.isNull(columnIndex14)) {
            item.setRowId(aRow.getLong(columnIndex14));
        }
        // A row for which isSynced() is false yields null, and fillItems then leaves it out of the
        // result list.
        if (!item.isSynced()) {
            return null;
        }
        return item;
    }
}
