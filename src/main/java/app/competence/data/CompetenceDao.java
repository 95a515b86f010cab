/*
 * Maps rows of the usr_education_competence SQLite table to and from Contact2 objects, whose
 * general-purpose fields carry the competence columns (person_id in accountId, competence_year in
 * age, date_from in birthDate and so on). query builds a SELECT from the base query or a plain
 * table select, adds a WHERE from the non-null Metrics filters via buildWhere and an optional
 * ORDER BY, then loadItems runs it and turns each cursor row into an item with readItem.
 * toContentValues is the reverse mapping used by insert. Both directions store dates as text in
 * the pattern yyyy-MM-dd'T'HH:mm:ss, so a value written here parses back unchanged. Table name and
 * default order are set once in the constructor and read back through BaseDao.
 */
package app.competence.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.base.DatabaseManager;
import app.dao.BaseDao;
import app.model.Contact2;
import app.model.ContactList2;
import app.model.Metrics;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class CompetenceDao extends BaseDao {
    public CompetenceDao(DatabaseManager databaseManager) {
        super(databaseManager);
        setTableName("usr_education_competence");
        // The default order and every condition from buildWhere refer to the alias a, which the
        // plain select in query declares; a base query set on BaseDao must alias the table as a
        // for filters and ordering to resolve.
        setDefaultOrder("a.date_from");
    }

    /**
     * Called by loadItems after the cursor is closed and the list is filled, so any
     * post-processing added here sees the complete result.
     */
    public final void onItemsLoaded(ContactList2 contactList) {
        // Nothing to do after loading for this table.
    }

    /**
     * Each non-null Metrics getter becomes one equality condition: delta to person_id, peak to
     * medical_profession_id, min to competence_type_id, max to country_id, baseline to id. Values
     * go in through %s as their text form, unquoted. Example: delta 5 and min 2 give the list
     * "a.person_id = 5", "a.competence_type_id = 2". A null Metrics returns "" and query then adds
     * no WHERE.
     */
    public final String buildWhere(Metrics delta) {
        String myWhere = "";
        if (delta != null) {
            ArrayList<String> arrWhere = new ArrayList<>();

            if (delta.getDelta() != null) {
                String format = String.format("a.person_id = %s", Arrays.copyOf(new Object[]{delta.getDelta()}, 1));
                arrWhere.add(format);
            }

            if (delta.getPeak() != null) {
                String format2 = String.format("a.medical_profession_id = %s", Arrays.copyOf(new Object[]{delta.getPeak()}, 1));
                arrWhere.add(format2);
            }

            if (delta.getMin() != null) {
                String format3 = String.format("a.competence_type_id = %s", Arrays.copyOf(new Object[]{delta.getMin()}, 1));
                arrWhere.add(format3);
            }

            if (delta.getMax() != null) {
                String format4 = String.format("a.country_id = %s", Arrays.copyOf(new Object[]{delta.getMax()}, 1));
                arrWhere.add(format4);
            }

            if (delta.getBaseline() != null) {
                String format5 = String.format("a.id = %s", Arrays.copyOf(new Object[]{delta.getBaseline()}, 1));
                arrWhere.add(format5);
            }

            // Combining the collected conditions, in the order added above, is left to
            // BaseDao.joinConditions, which also receives the filter object.
            myWhere = joinConditions(delta, arrWhere);
        }
        return myWhere;
    }

    /**
     * With a null where clause SQLite removes every row of the table but keeps the table itself.
     */
    public final void deleteAll() {
        SQLiteDatabase mydb = getDatabaseManager().getWritableDb();
        mydb.delete(getTableName(), null, null);
    }

    /**
     * Default-argument bridge: bit 1 of mask replaces delta with null and bit 2 replaces orderBy
     * with the default order. Example: mask 3 runs query(null, "a.date_from"), an unfiltered list
     * ordered by date_from; mask 0 passes both arguments through. marker is not read.
     */
    public static ContactList2 query$default(CompetenceDao competenceDao, Metrics delta, String orderBy, int mask, Object marker) {
        return competenceDao.query((mask & 1) != 0 ? null : delta, (mask & 2) != 0 ? competenceDao.getDefaultOrder() : orderBy);
    }

    public final ContactList2 query(Metrics delta, String orderBy) {
        // A non-empty base query from BaseDao takes precedence; otherwise every column of the
        // table is selected under alias a.
        String query = !DateUtils.isEmpty(getBaseQuery()) ? getBaseQuery() : String.format("SELECT a.* FROM %s a", Arrays.copyOf(new Object[]{getTableName()}, 1));
        String format = buildWhere(delta);
        // An empty orderBy is normalised to null, and the ORDER BY step below then yields "", so
        // passing "" means no ordering at all, unlike mask bit 2 in query$default which applies
        // date_from.
        if (DateUtils.isEmpty(orderBy)) {
            orderBy = null;
        }

        Object[] objArr = new Object[3];
        objArr[0] = query;

        String strWhere = "";
        // WHERE is added only for a non-empty filter, so a null or all-null Metrics returns every
        // row.
        if (!DateUtils.isEmpty(format)) {
            String format2 = String.format(" WHERE %s", Arrays.copyOf(new Object[]{format}, 1));
            strWhere = format2;
        }

        objArr[1] = strWhere;
        objArr[2] = !DateUtils.isEmpty(orderBy) ? String.format(" ORDER BY %s", Arrays.copyOf(new Object[]{orderBy}, 1)) : "";

        // Example: no base query, buildWhere returns "a.id = 7", orderBy "a.date_from" gives
        // SELECT a.* FROM usr_education_competence a WHERE a.id = 7 ORDER BY a.date_from.
        String sql = String.format("%s%s%s", Arrays.copyOf(objArr, 3));
        ContactList2 contactList = new ContactList2();
        loadItems(contactList, sql);
        return contactList;
    }

    /**
     * Appends to the caller's list rather than replacing it, so items already present stay in
     * front of the new ones.
     */
    public final void loadItems(ContactList2 contactList, String sql) {
        // try-with-resources closes the cursor even when readItem throws, before onItemsLoaded
        // runs.
        try (Cursor cursor = rawQuery(sql)) {
            // An empty result skips the loop and leaves the list unchanged; the do-while shape
            // reads the first row before advancing.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                while (true) {
                    Contact2 readItem = readItem(cursor);
                    // readItem returns null for rows it rejects, so those rows are dropped rather
                    // than stored as null entries.
                    if (readItem != null) {
                        contactList.add(readItem);
                    }

                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
        }

        onItemsLoaded(contactList);
    }

    /**
     * Returns the row ID from SQLiteDatabase.insert, narrowed from long to int; SQLite reports a
     * failed insert as -1.
     */
    public final int insert(Contact2 item) {
        ContentValues cv = toContentValues(item, true);

        SQLiteDatabase sQLiteDatabase = getDatabaseManager().getWritableDb();
        return (int) sQLiteDatabase.insert(getTableName(), null, cv);
    }

    // Columns listed in getExcludedColumns() are left out of the values.
    public final ContentValues toContentValues(Contact2 item, boolean forInsert) {
        ContentValues contentValues = new ContentValues();

        // A column is written when getExcludedColumns() is null or does not list it. The same test repeats
        // for every column below.
        if ((getExcludedColumns() != null && !getExcludedColumns().contains("person_id")) || getExcludedColumns() == null) {
            contentValues.put("person_id", item.getAccountId());
        }

        if ((getExcludedColumns() != null && !getExcludedColumns().contains("medical_profession_id")) || getExcludedColumns() == null) {
            contentValues.put("medical_profession_id", item.getParentId());
        }

        if ((getExcludedColumns() != null && !getExcludedColumns().contains("medical_profession")) || getExcludedColumns() == null) {
            contentValues.put("medical_profession", item.getFirstName());
        }

        if ((getExcludedColumns() != null && !getExcludedColumns().contains("competence_id")) || getExcludedColumns() == null) {
            contentValues.put("competence_id", item.getCreatedBy());
        }

        if ((getExcludedColumns() != null && !getExcludedColumns().contains("competence")) || getExcludedColumns() == null) {
            contentValues.put("competence", item.getLastName());
        }

        if ((getExcludedColumns() != null && !getExcludedColumns().contains("competence_type_id")) || getExcludedColumns() == null) {
            contentValues.put("competence_type_id", item.getVersion());
        }

        if ((getExcludedColumns() != null && !getExcludedColumns().contains("competence_type")) || getExcludedColumns() == null) {
            contentValues.put("competence_type", item.getEmail());
        }

        if ((getExcludedColumns() != null && !getExcludedColumns().contains("competence_legal_basis_id")) || getExcludedColumns() == null) {
            contentValues.put("competence_legal_basis_id", item.getSequence());
        }

        if ((getExcludedColumns() != null && !getExcludedColumns().contains("competence_legal_basis")) || getExcludedColumns() == null) {
            contentValues.put("competence_legal_basis", item.getAddressLine());
        }

        if ((getExcludedColumns() != null && !getExcludedColumns().contains("competence_year")) || getExcludedColumns() == null) {
            // ContentValues.put needs a boxed value, so the int age is wrapped; competence_year is
            // stored as an integer column.
            contentValues.put("competence_year", Integer.valueOf(item.getAge()));
        }

        if ((getExcludedColumns() != null && !getExcludedColumns().contains("date_from")) || getExcludedColumns() == null) {
            // Dates use the same pattern readItem parses, which keeps the time part that the JSON
            // mapper drops.
            contentValues.put("date_from", DateUtils.formatDate(item.getBirthDate(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        }

        if ((getExcludedColumns() != null && !getExcludedColumns().contains("date_to")) || getExcludedColumns() == null) {
            contentValues.put("date_to", DateUtils.formatDate(item.getDeletedAt(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        }

        if ((getExcludedColumns() != null && !getExcludedColumns().contains("date_inclusion")) || getExcludedColumns() == null) {
            contentValues.put("date_inclusion", DateUtils.formatDate(item.getUpdatedAt(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        }

        if ((getExcludedColumns() != null && !getExcludedColumns().contains("country_id")) || getExcludedColumns() == null) {
            contentValues.put("country_id", item.getScore());
        }

        if ((getExcludedColumns() != null && !getExcludedColumns().contains("country")) || getExcludedColumns() == null) {
            contentValues.put("country", item.getNickname());
        }

        if ((getExcludedColumns() != null && !getExcludedColumns().contains("notes")) || getExcludedColumns() == null) {
            contentValues.put("notes", item.getRegion());
        }

        if ((getExcludedColumns() != null && !getExcludedColumns().contains("state")) || getExcludedColumns() == null) {
            contentValues.put("state", Integer.valueOf(item.getRank()));
        }

        if ((getExcludedColumns() != null && !getExcludedColumns().contains("state_label")) || getExcludedColumns() == null) {
            contentValues.put("state_label", item.getNotes());
        }

        if ((getExcludedColumns() != null && !getExcludedColumns().contains("id")) || getExcludedColumns() == null) {
            // The id column is filled from rowId unless excluded, so an insert writes the key
            // given by the item instead of leaving SQLite to assign one.
            contentValues.put("id", item.getRowId());
        }

        return contentValues;
    }

    /**
     * Mirrors toContentValues column by column. A column missing from the cursor (index -1) or
     * holding NULL is skipped and the Contact2 field keeps its default, so a partial SELECT still
     * reads without errors.
     */
    public final Contact2 readItem(Cursor row) {
        Contact2 obj = new Contact2();

        int columnIndex = row.getColumnIndex("id");
        if (columnIndex > -1 && !row.isNull(columnIndex)) {
            obj.setRowId(row.getLong(columnIndex));
        }

        int columnIndex2 = row.getColumnIndex("person_id");
        if (columnIndex2 > -1 && !row.isNull(columnIndex2)) {
            obj.setAccountId(row.getLong(columnIndex2));
        }

        int columnIndex3 = row.getColumnIndex("medical_profession_id");
        if (columnIndex3 > -1 && !row.isNull(columnIndex3)) {
            obj.setParentId(row.getLong(columnIndex3));
        }

        int columnIndex4 = row.getColumnIndex("medical_profession");
        if (columnIndex4 > -1 && !row.isNull(columnIndex4)) {
            obj.setFirstName(row.getString(columnIndex4));
        }

        int columnIndex5 = row.getColumnIndex("competence_id");
        if (columnIndex5 > -1 && !row.isNull(columnIndex5)) {
            obj.setCreatedBy(row.getLong(columnIndex5));
        }

        int columnIndex6 = row.getColumnIndex("competence");
        if (columnIndex6 > -1 && !row.isNull(columnIndex6)) {
            obj.setLastName(row.getString(columnIndex6));
        }

        int columnIndex7 = row.getColumnIndex("competence_type_id");
        if (columnIndex7 > -1 && !row.isNull(columnIndex7)) {
            obj.setVersion(row.getLong(columnIndex7));
        }

        int columnIndex8 = row.getColumnIndex("competence_type");
        if (columnIndex8 > -1 && !row.isNull(columnIndex8)) {
            obj.setEmail(row.getString(columnIndex8));
        }

        int columnIndex9 = row.getColumnIndex("competence_legal_basis_id");
        if (columnIndex9 > -1 && !row.isNull(columnIndex9)) {
            obj.setSequence(row.getLong(columnIndex9));
        }

        int columnIndex10 = row.getColumnIndex("competence_legal_basis");
        if (columnIndex10 > -1 && !row.isNull(columnIndex10)) {
            obj.setAddressLine(row.getString(columnIndex10));
        }

        int columnIndex11 = row.getColumnIndex("competence_year");
        if (columnIndex11 > -1 && !row.isNull(columnIndex11)) {
            // competence_year and state are read as int, matching the boxed Integer values written
            // by toContentValues.
            obj.setAge(row.getInt(columnIndex11));
        }

        int columnIndex12 = row.getColumnIndex("date_from");
        if (columnIndex12 > -1 && !row.isNull(columnIndex12)) {
            // Parsed with the pattern toContentValues writes, so text stored in another format
            // depends on how DateUtils.parseDate handles it.
            obj.setBirthDate(DateUtils.parseDate(row.getString(columnIndex12), "yyyy-MM-dd'T'HH:mm:ss"));
        }

        int columnIndex13 = row.getColumnIndex("date_to");
        if (columnIndex13 > -1 && !row.isNull(columnIndex13)) {
            obj.setDeletedAt(DateUtils.parseDate(row.getString(columnIndex13), "yyyy-MM-dd'T'HH:mm:ss"));
        }

        int columnIndex14 = row.getColumnIndex("date_inclusion");
        if (columnIndex14 > -1 && !row.isNull(columnIndex14)) {
            obj.setUpdatedAt(DateUtils.parseDate(row.getString(columnIndex14), "yyyy-MM-dd'T'HH:mm:ss"));
        }

        int columnIndex15 = row.getColumnIndex("country_id");
        if (columnIndex15 > -1 && !row.isNull(columnIndex15)) {
            obj.setScore(row.getLong(columnIndex15));
        }

        int columnIndex16 = row.getColumnIndex("country");
        if (columnIndex16 > -1 && !row.isNull(columnIndex16)) {
            obj.setNickname(row.getString(columnIndex16));
        }

        int columnIndex17 = row.getColumnIndex("notes");
        if (columnIndex17 > -1 && !row.isNull(columnIndex17)) {
            obj.setRegion(row.getString(columnIndex17));
        }

        int columnIndex18 = row.getColumnIndex("state");
        if (columnIndex18 > -1 && !row.isNull(columnIndex18)) {
            obj.setRank(row.getInt(columnIndex18));
        }

        int columnIndex19 = row.getColumnIndex("state_label");
        if (columnIndex19 > -1 && !row.isNull(columnIndex19)) {
            obj.setNotes(row.getString(columnIndex19));
        }

        // Only items whose isSynced() is true are returned; otherwise null, which loadItems drops.
        return !obj.isSynced() ? null : obj;
    }

}
