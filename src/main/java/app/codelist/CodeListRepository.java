/*
 * Loads code list rows from the table named by a CodeListType into an EducationItemList.
 * queryItems builds the SQL from a base or generated SELECT, a WHERE from buildWhereClause and an
 * ORDER BY. fillItems runs that SQL through rawQuery and maps each row with readItem, then calls
 * onItemsLoaded. Results are ordered by name_ascii unless told otherwise. The four-argument
 * constructor and queryItems$default fill in omitted arguments from a bitmask.
 */
package app.codelist;

import android.database.Cursor;
import android.text.TextUtils;

import app.base.DatabaseManager;
import app.dao.BaseDao;
import app.education.EducationItem;
import app.education.EducationItemList;
import app.model.CodeListQuery;
import app.util.DateUtils;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CodeListRepository extends BaseDao {

    public CodeListRepository(CodeListType codeListType, DatabaseManager aDatabaseManager) {

        super(aDatabaseManager);

        // The enum's value is the table name, e.g. CodeListTypeCity gives "cities", so the
        // generated query becomes "SELECT a.* FROM cities a".
        setTableName(codeListType.getValue());
        // Qualified with the alias a, which the generated SELECT always uses; a base or custom
        // query must use the same alias for this order to work.
        setDefaultOrder("a." + "name_ascii");
    }

    // Default-arguments constructor: bit 2 of the mask leaves the database manager out.
    public CodeListRepository(CodeListType codeListType, DatabaseManager aDatabaseManager, int mask, DefaultConstructorMarker marker) {
        // When bit 2 is set, a null manager is passed on to the main constructor.
        this(codeListType, (mask & 2) != 0 ? null : aDatabaseManager);
    }

    /**
     * Bit 1 drops the payload (no filtering) and bit 2 picks the default order, so mask 3 runs
     * queryItems(null, "a.name_ascii").
     */
    public static /* synthetic */ EducationItemList queryItems$default(CodeListRepository codeListRepository, CodeListQuery payload, String orderBy, int mask, Object obj) {
        if ((mask & 1) != 0) {
            payload = null;
        }
        if ((mask & 2) != 0) {
            orderBy = codeListRepository.getDefaultOrder();
        }
        return codeListRepository.queryItems(payload, orderBy);
    }

    public final void onItemsLoaded(EducationItemList aItems) {
        // No post-processing for code list items.
    }

    public final String buildWhereClause(CodeListQuery payload) {

        // An empty string means queryItems appends no WHERE clause.
        if (payload == null) {
            return "";
        }

        ArrayList conditions = new ArrayList();

        if (payload.getCode() != null) {
            // Text fields use a contains match: "%%" in the format yields a literal "%". The value
            // first goes through removeDiacritics and then quote doubling, so code "ab'c" becomes
            // a.code LIKE '%ab''c%'.
            String format = String.format("a.code" + " LIKE '%%%s%%'", Arrays.copyOf(new Object[]{escapeLiteral(DateUtils.removeDiacritics(payload.getCode()))}, 1));
            conditions.add(format);
        }

        if (payload.getDescription() != null) {
            String format2 = String.format("a.description" + " LIKE '%%%s%%'", Arrays.copyOf(new Object[]{escapeLiteral(DateUtils.removeDiacritics(payload.getDescription()))}, 1));
            conditions.add(format2);
        }
        if (payload.getName() != null) {
            String format3 = String.format("a.name" + " LIKE '%%%s%%'", Arrays.copyOf(new Object[]{escapeLiteral(DateUtils.removeDiacritics(payload.getName()))}, 1));
            conditions.add(format3);
        }
        if (payload.getNameAscii() != null) {
            String format4 = String.format("a.name_ascii" + " LIKE '%%%s%%'", Arrays.copyOf(new Object[]{escapeLiteral(DateUtils.removeDiacritics(payload.getNameAscii()))}, 1));
            conditions.add(format4);
        }
        if (payload.getPosition() != null) {
            // Numeric fields use equality with the value written out by %s, unquoted.
            String format5 = String.format("a.position" + " = %s", Arrays.copyOf(new Object[]{payload.getPosition()}, 1));
            conditions.add(format5);
        }

        if (payload.getRegId() != null) {
            String format = String.format("a.reg_id" + " = %s", Arrays.copyOf(new Object[]{payload.getRegId()}, 1));
            conditions.add(format);
        }
        if (payload.getState() != null) {
            String format = String.format("a.state" + " = %s", Arrays.copyOf(new Object[]{payload.getState()}, 1));
            conditions.add(format);
        }

        if (payload.getCodeId() != null) {
            String format = String.format("a.code_id" + " = %s", Arrays.copyOf(new Object[]{payload.getCodeId()}, 1));
            conditions.add(format);
        }


        // Null payload fields never add a condition, so a payload with every field null
        // contributes an empty list here.
        return joinConditions(payload, conditions);
    }

    // Doubles single quotes so the value can sit inside an SQL string literal.
    private static String escapeLiteral(String value) {
        // Null passes through unchanged; otherwise each ' becomes '', e.g. O'Neil becomes O''Neil.
        return value == null ? null : value.replace("'", "''");
    }


    public final EducationItemList queryItems(CodeListQuery payload, String orderBy) {
        String queryTemplate;

        // The payload's custom query takes precedence over the base query, and the base query over
        // the generated SELECT.
        if (!DateUtils.isEmpty(getBaseQuery())) {
            queryTemplate = getBaseQuery();
        } else {
            queryTemplate = String.format("SELECT a.* FROM %s a", Arrays.copyOf(new Object[]{getTableName()}, 1));
        }
        if (payload != null && !TextUtils.isEmpty(payload.getCustomQuery())) {
            queryTemplate = payload.getCustomQuery();
        }
        String where = buildWhereClause(payload);
        // An empty orderBy means no ORDER BY, but a non-empty payload orderBy overrides the
        // argument either way.
        String orderClause = DateUtils.isEmpty(orderBy) ? null : orderBy;
        if (payload != null && !TextUtils.isEmpty(payload.getOrderBy())) {
            orderClause = payload.getOrderBy();
        }

        Object[] args = new Object[3];
        args[0] = queryTemplate;
        // Each clause is added only when non-empty; with a null payload and the default order this
        // gives "SELECT a.* FROM cities a ORDER BY a.name_ascii".
        args[1] = !DateUtils.isEmpty(where) ? String.format(" WHERE %s", new Object[]{where}) : "";
        args[2] = !DateUtils.isEmpty(orderClause) ? String.format(" ORDER BY %s", new Object[]{orderClause}) : "";
        String query = String.format("%s%s%s", Arrays.copyOf(args, 3));
        EducationItemList items = new EducationItemList();

        fillItems(items, query);

        return items;
    }

    public final void fillItems(EducationItemList aItems, String query) {

        // try-with-resources closes the cursor even if readItem throws. The count check skips
        // moveToFirst on an empty result.
        try (Cursor cursor = rawQuery(query)) {
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    EducationItem item = readItem(cursor);
                    // Rows that readItem rejects as invalid are dropped, not added as nulls.
                    if (item != null) {
                        aItems.add(item);
                    }
                } while (cursor.moveToNext());
            }
        }
        // Runs after the cursor is closed, for every load including an empty one.
        onItemsLoaded(aItems);
    }

    /**
     * Columns are looked up by name, so a custom query that selects only some columns still maps.
     * A column that is missing or NULL leaves its field unset, and the item is returned only if it
     * passes isValid.
     */
    public final EducationItem readItem(Cursor aRow) {
        EducationItem item = new EducationItem();

        int iCode = aRow.getColumnIndex("code");
        if (iCode > -1 && !aRow.isNull(iCode)) {
            item.setCode(aRow.getString(iCode));
        }
        int iDescription = aRow.getColumnIndex("description");
        if (iDescription > -1 && !aRow.isNull(iDescription)) {
            item.setDescription(aRow.getString(iDescription));
        }
        int iName = aRow.getColumnIndex("name");
        if (iName > -1 && !aRow.isNull(iName)) {
            item.setName(aRow.getString(iName));
        }
        int iNameAscii = aRow.getColumnIndex("name_ascii");
        if (iNameAscii > -1 && !aRow.isNull(iNameAscii)) {
            item.setNameAscii(aRow.getString(iNameAscii));
        }
        int iPosition = aRow.getColumnIndex("position");
        if (iPosition > -1 && !aRow.isNull(iPosition)) {
            item.setPosition(aRow.getInt(iPosition));
        }
        int iRegId = aRow.getColumnIndex("reg_id");
        if (iRegId > -1 && !aRow.isNull(iRegId)) {
            item.setRegId(aRow.getLong(iRegId));
        }
        int iState = aRow.getColumnIndex("state");
        if (iState > -1 && !aRow.isNull(iState)) {
            item.setState(aRow.getInt(iState));
        }

        int iCodeId = aRow.getColumnIndex("code_id");
        if (iCodeId > -1 && !aRow.isNull(iCodeId)) {
            // The item's id comes from the code_id column.
            item.setId(aRow.getLong(iCodeId));
        }
        if (!item.isValid()) {
            return null;
        }
        return item;
    }
}
