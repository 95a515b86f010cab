/*
 * Maps Contact objects to and from rows of the usr_chamber SQLite table. query composes a SELECT
 * from the base query or a default over alias a, adds an optional WHERE from buildWhere and an
 * ORDER BY, and hands the text to loadRows. loadRows walks the cursor, turns each row into a
 * Contact through readRow and keeps only rows that pass isValid. insert goes the other way through
 * toContentValues, which writes each Contact property into a fixed column unless that column is in
 * the inherited excluded-column list. The table name and default order are set once in the
 * constructor and read later by query, insert and deleteAll.
 */
package app.competence.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.base.DatabaseManager;
import app.dao.BaseDao;
import app.model.BaseSummary;
import app.model.Contact;
import app.model.ContactList;
import app.util.DateUtils;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChamberDao extends BaseDao {
    /**
     * The default order a.id relies on the alias a that query gives the table in its default
     * SELECT, so a base query that names the table differently needs a matching order clause.
     */
    public ChamberDao(DatabaseManager databaseManager) {
        super(databaseManager);
        setTableName("usr_chamber");
        setDefaultOrder("a.id");
    }

    /**
     * Returns no condition for any item, so query never adds a WHERE clause and every row of the
     * SELECT is loaded.
     */
    public final String buildWhere(BaseSummary item) {
        return "";
    }

    /**
     * Hook that loadRows runs after the cursor is closed and all rows are added; here it only
     * rejects a null list and leaves the list unchanged.
     */
    public final void onLoaded(ContactList items) {
        Intrinsics.checkNotNullParameter(items, "items");
    }

    /**
     * Passing a null where clause to SQLiteDatabase.delete removes every row of usr_chamber.
     */
    public final void deleteAll() {
        DatabaseManager databaseManager = getDatabaseManager();
        // checkNotNull throws if the manager has no writable database, before the delete is
        // attempted.
        SQLiteDatabase db = databaseManager.getWritableDb();
        Intrinsics.checkNotNull(db);
        db.delete(getTableName(), null, null);
    }

    /**
     * Fills in defaulted arguments from bit mask i before calling query: bit 1 replaces item with
     * null and bit 2 replaces str with the default order. For example i = 3 ends in query(null,
     * "a.id"), i = 2 keeps the given item but orders by a.id, and i = 0 passes both arguments
     * through.
     */
    public static ContactList queryWithDefaults$default(ChamberDao chamberDao, BaseSummary item, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            item = null;
        }
        if ((i & 2) != 0) {
            str = chamberDao.getDefaultOrder();
        }
        return chamberDao.query(item, str);
    }

    /**
     * Composes the SQL by plain string formatting, so the order clause and any where text go into
     * the statement verbatim. With no base query and the default order the text is SELECT a.* FROM
     * usr_chamber a ORDER BY a.id, and an empty order clause leaves off ORDER BY.
     */
    public final ContactList query(BaseSummary item, String orderByClause) {
        String where;
        // A non-empty getBaseQuery() replaces the default SELECT entirely, and the clauses built
        // below are appended to it.
        String selectSql = !DateUtils.isEmpty(getBaseQuery()) ? getBaseQuery() : String.format("SELECT a.* FROM %s a", getTableName());
        Intrinsics.checkNotNullExpressionValue(selectSql, "format(format, *args)");
        String buildWhere = buildWhere(item);
        if (DateUtils.isEmpty(orderByClause)) {
            orderByClause = null;
        }
        if (DateUtils.isEmpty(buildWhere)) {
            where = "";
        } else {
            where = String.format(" WHERE %s", buildWhere);
            Intrinsics.checkNotNullExpressionValue(where, "format(format, *args)");
        }
        String order = DateUtils.isEmpty(orderByClause) ? "" : String.format(" ORDER BY %s", orderByClause);
        Intrinsics.checkNotNullExpressionValue(order, "format(format, *args)");
        // The parts are joined without separators because the WHERE and ORDER BY pieces carry
        // their own leading space.
        String query = String.format("%s%s%s", selectSql, where, order);
        Intrinsics.checkNotNullExpressionValue(query, "format(format, *args)");
        ContactList result = new ContactList();
        // loadRows fills result in place and then calls onLoaded, so the list returned already
        // holds only valid rows.
        loadRows(result, query);
        return result;
    }

    /**
     * Appends to result rather than replacing it, so rows follow anything the caller already put
     * in the list. An empty result set adds nothing but still reaches onLoaded; if reading fails,
     * the exception propagates after the cursor is closed and onLoaded is not called.
     */
    public final void loadRows(ContactList result, String query) {
        Cursor cursor = rawQuery(query);
        Throwable failure = null;
        // The cursor is closed whether or not reading the rows fails
        try {
            Cursor c = cursor;
            // getCount guards against moving on an empty cursor; the do-while then visits each row
            // once and stops when moveToNext returns false.
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    Contact item = readRow(c);
                    // readRow returns null for a Contact that fails isValid, and such rows are
                    // dropped without notice.
                    if (item != null) {
                        result.add(item);
                    }
                } while (c.moveToNext());
            }
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            // closeFinally closes the cursor and, when failure is set, attaches any error from
            // closing to it as suppressed instead of hiding the original exception.
            CloseableKt.closeFinally(cursor, failure);
        }
        onLoaded(result);
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert narrowed to int, or -1 when the insert
     * fails.
     */
    public final int insert(Contact aItem) {
        Intrinsics.checkNotNullParameter(aItem, "aItem");
        // The values include id unless getExcludedColumns() lists it, so the stored row takes the
        // Contact's own id.
        ContentValues defaultValues = toContentValues(aItem, true);
        DatabaseManager databaseManager = getDatabaseManager();
        SQLiteDatabase db = databaseManager.getWritableDb();
        Intrinsics.checkNotNull(db);
        // With a null nullColumnHack, an empty ContentValues, which happens only when every column
        // including id is excluded, makes the insert fail and return -1 rather than write an
        // all-null row.
        long nID = db.insert(getTableName(), null, defaultValues);
        return (int) nID;
    }

    // Columns listed in getExcludedColumns() are left out of the values
    public final ContentValues toContentValues(Contact item, boolean assignID) {
        // Builds one entry per column from the Contact's getters, with fixed pairings such as
        // street holding getLastName, zip holding getCompany, bank_iban holding getStreet and
        // monday holding getPostcode; readRow applies the same pairing in reverse, so a row
        // written here reads back into the same fields.
        Intrinsics.checkNotNullParameter(item, "aItem");
        // When getExcludedColumns() is null, every column below is written, id included.
        ContentValues values = new ContentValues();
        // The excluded list is fetched anew for each column, and a null list means no exclusions,
        // which is why each column has its own else branch that writes unconditionally.
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("is_top")) {
                // kind is stored boxed as an Integer and read back with getInt.
                values.put("is_top", Integer.valueOf(item.getKind()));
            }
        } else {
            values.put("is_top", Integer.valueOf(item.getKind()));
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("name")) {
                values.put("name", item.getFirstName());
            }
        } else {
            values.put("name", item.getFirstName());
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("street")) {
                values.put("street", item.getLastName());
            }
        } else {
            values.put("street", item.getLastName());
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("zip")) {
                values.put("zip", item.getCompany());
            }
        } else {
            values.put("zip", item.getCompany());
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("city")) {
                values.put("city", item.getSalutation());
            }
        } else {
            values.put("city", item.getSalutation());
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("country")) {
                values.put("country", item.getJobTitle());
            }
        } else {
            values.put("country", item.getJobTitle());
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("latitude")) {
                // Coordinates are boxed as Double, matching the getDouble reads in readRow.
                values.put("latitude", Double.valueOf(item.getLatitude()));
            }
        } else {
            values.put("latitude", Double.valueOf(item.getLatitude()));
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("longitude")) {
                values.put("longitude", Double.valueOf(item.getLongitude()));
            }
        } else {
            values.put("longitude", Double.valueOf(item.getLongitude()));
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("phone")) {
                values.put("phone", item.getPhone());
            }
        } else {
            values.put("phone", item.getPhone());
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("mobile")) {
                values.put("mobile", item.getMobile());
            }
        } else {
            values.put("mobile", item.getMobile());
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("email")) {
                values.put("email", item.getEmail());
            }
        } else {
            values.put("email", item.getEmail());
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("leader")) {
                values.put("leader", item.getWebsite());
            }
        } else {
            values.put("leader", item.getWebsite());
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("bank_iban")) {
                values.put("bank_iban", item.getStreet());
            }
        } else {
            values.put("bank_iban", item.getStreet());
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("bank_account")) {
                values.put("bank_account", item.getNotes());
            }
        } else {
            values.put("bank_account", item.getNotes());
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("bank_code")) {
                values.put("bank_code", item.getCity());
            }
        } else {
            values.put("bank_code", item.getCity());
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("monday")) {
                values.put("monday", item.getPostcode());
            }
        } else {
            values.put("monday", item.getPostcode());
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("tuesday")) {
                values.put("tuesday", item.getCountry());
            }
        } else {
            values.put("tuesday", item.getCountry());
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("wednesday")) {
                values.put("wednesday", item.getState());
            }
        } else {
            values.put("wednesday", item.getState());
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("thursday")) {
                values.put("thursday", item.getDistrict());
            }
        } else {
            values.put("thursday", item.getDistrict());
        }
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (!columns.contains("friday")) {
                values.put("friday", item.getDisplayName());
            }
        } else {
            values.put("friday", item.getDisplayName());
        }
        // id is handled last and by an early return: with an excluded list of id and email, for
        // example, every column except email is written and the values carry no id.
        if (getExcludedColumns() != null) {
            ArrayList columns = getExcludedColumns();
            Intrinsics.checkNotNull(columns);
            if (columns.contains("id")) {
                return values;
            }
        }
        values.put("id", Long.valueOf(item.getId()));
        return values;
    }

    /**
     * Each column is read only when the cursor has it (getColumnIndex gives -1 otherwise) and the
     * cell is not SQL NULL, so a partial SELECT or a NULL cell leaves that field at whatever new
     * Contact() sets. Columns are looked up by name, so their order in the SELECT does not matter.
     */
    public final Contact readRow(Cursor row) {
        Intrinsics.checkNotNullParameter(row, "aRow");
        Contact item = new Contact();
        int idIndex = row.getColumnIndex("id");
        if (idIndex > -1 && !row.isNull(idIndex)) {
            item.setId(row.getLong(idIndex));
        }
        int isTopIndex = row.getColumnIndex("is_top");
        if (isTopIndex > -1 && !row.isNull(isTopIndex)) {
            item.setKind(row.getInt(isTopIndex));
        }
        int nameIndex = row.getColumnIndex("name");
        if (nameIndex > -1 && !row.isNull(nameIndex)) {
            item.setFirstName(row.getString(nameIndex));
        }
        int phoneIndex = row.getColumnIndex("phone");
        if (phoneIndex > -1 && !row.isNull(phoneIndex)) {
            item.setPhone(row.getString(phoneIndex));
        }
        int streetIndex = row.getColumnIndex("street");
        if (streetIndex > -1 && !row.isNull(streetIndex)) {
            item.setLastName(row.getString(streetIndex));
        }
        int zipIndex = row.getColumnIndex("zip");
        if (zipIndex > -1 && !row.isNull(zipIndex)) {
            item.setCompany(row.getString(zipIndex));
        }
        int cityIndex = row.getColumnIndex("city");
        if (cityIndex > -1 && !row.isNull(cityIndex)) {
            item.setSalutation(row.getString(cityIndex));
        }
        int countryIndex = row.getColumnIndex("country");
        if (countryIndex > -1 && !row.isNull(countryIndex)) {
            item.setJobTitle(row.getString(countryIndex));
        }
        int latitudeIndex = row.getColumnIndex("latitude");
        if (latitudeIndex > -1 && !row.isNull(latitudeIndex)) {
            item.setLatitude(row.getDouble(latitudeIndex));
        }
        int longitudeIndex = row.getColumnIndex("longitude");
        if (longitudeIndex > -1 && !row.isNull(longitudeIndex)) {
            item.setLongitude(row.getDouble(longitudeIndex));
        }
        int mobileIndex = row.getColumnIndex("mobile");
        if (mobileIndex > -1 && !row.isNull(mobileIndex)) {
            item.setMobile(row.getString(mobileIndex));
        }
        int emailIndex = row.getColumnIndex("email");
        if (emailIndex > -1 && !row.isNull(emailIndex)) {
            item.setEmail(row.getString(emailIndex));
        }
        int leaderIndex = row.getColumnIndex("leader");
        if (leaderIndex > -1 && !row.isNull(leaderIndex)) {
            item.setWebsite(row.getString(leaderIndex));
        }
        int bankIbanIndex = row.getColumnIndex("bank_iban");
        if (bankIbanIndex > -1 && !row.isNull(bankIbanIndex)) {
            item.setStreet(row.getString(bankIbanIndex));
        }
        int bankAccountIndex = row.getColumnIndex("bank_account");
        if (bankAccountIndex > -1 && !row.isNull(bankAccountIndex)) {
            item.setNotes(row.getString(bankAccountIndex));
        }
        int bankCodeIndex = row.getColumnIndex("bank_code");
        if (bankCodeIndex > -1 && !row.isNull(bankCodeIndex)) {
            item.setCity(row.getString(bankCodeIndex));
        }
        int mondayIndex = row.getColumnIndex("monday");
        if (mondayIndex > -1 && !row.isNull(mondayIndex)) {
            item.setPostcode(row.getString(mondayIndex));
        }
        int tuesdayIndex = row.getColumnIndex("tuesday");
        if (tuesdayIndex > -1 && !row.isNull(tuesdayIndex)) {
            item.setCountry(row.getString(tuesdayIndex));
        }
        int wednesdayIndex = row.getColumnIndex("wednesday");
        if (wednesdayIndex > -1 && !row.isNull(wednesdayIndex)) {
            item.setState(row.getString(wednesdayIndex));
        }
        int thursdayIndex = row.getColumnIndex("thursday");
        if (thursdayIndex > -1 && !row.isNull(thursdayIndex)) {
            item.setDistrict(row.getString(thursdayIndex));
        }
        int fridayIndex = row.getColumnIndex("friday");
        if (fridayIndex > -1 && !row.isNull(fridayIndex)) {
            item.setDisplayName(row.getString(fridayIndex));
        }
        // The isValid check runs after every field is set, so it judges the complete object; a
        // failing Contact comes back as null, which loadRows skips.
        if (!item.isValid()) {
            return null;
        }
        return item;
    }
}
