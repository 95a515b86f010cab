/*
 * Reads and writes rows of the usr_payment SQLite table as Invoice2 models. find assembles a
 * SELECT from the base query or the table name, adds a WHERE clause built by buildWhere from a
 * SummaryRow filter, and adds an ORDER BY clause. It then hands the SQL to fillItems, which maps
 * each cursor row through fromCursor, collects the accepted rows, closes the cursor and calls the
 * onItemsLoaded hook. For writes, insert converts an item with toContentValues, which honours the
 * excluded-column list from BaseDao.
 */
package app.competence.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;

import app.base.DatabaseManager;
import app.dao.BaseDao;
import app.model.Invoice2;
import app.model.InvoiceList;
import app.model.SummaryRow;
import app.util.DateUtils;
import kotlin.io.CloseableKt;

public final class PaymentDao extends BaseDao {

    /**
     * The default order set here is what find$default falls back to when the caller supplies no
     * ordering.
     */
    public PaymentDao(DatabaseManager manager) {
        super(manager);
        setTableName("usr_payment");
        setDefaultOrder("a.state_label");
    }

    // Calls find() with defaults for the arguments flagged in the bit mask
    public static /* synthetic */ InvoiceList find$default(PaymentDao invoice2Dao, SummaryRow majProfiles, String str,
                                                           int i, Object obj) {
        // Bit 1 replaces the filter with null and bit 2 replaces the order with getDefaultOrder().
        // For example, i = 3 queries every row ordered by a.state_label, and i = 2 keeps the given
        // filter but uses the default order.
        SummaryRow majProfiles2 = (i & 1) != 0 ? null : majProfiles;
        if ((i & 2) != 0) {
            str = invoice2Dao.getDefaultOrder();
        }
        return invoice2Dao.find(majProfiles2, str);
    }

    /**
     * Runs after fillItems has filled the list and closed the cursor; the body is empty.
     */
    public final void onItemsLoaded(InvoiceList aItems) {
    }

    /**
     * Each non-null SummaryRow field adds one condition. last maps to person_id, total to
     * payment_type_id, count to state and first to id, all as equality tests; title, caption,
     * subtitle, kind and note are substring LIKE tests on payment_type, var_symbol, kon_symbol,
     * spe_symbol and state_label. The list goes to joinConditions together with the range. A null
     * range yields "", so find emits no WHERE clause.
     */
    public final String buildWhere(SummaryRow range) {
        String str;
        if (range != null) {
            ArrayList arrayList = new ArrayList();
            if (range.getLast() != null) {
                // Numeric filters are inserted as text with %s. For example, last = 5 gives
                // "a.person_id = 5".
                String format2 = String.format("a.person_id = %s", Arrays.copyOf(new Object[]{range.getLast()}, 1));
                arrayList.add(format2);
            }
            if (range.getTotal() != null) {
                String format3 = String.format("a.payment_type_id = %s", Arrays.copyOf(new Object[]{range.getTotal()}, 1));
                arrayList.add(format3);
            }
            if (range.getTitle() != null) {
                // In the format string, %% is a literal percent sign. For title "ab" this yields
                // "a.payment_type LIKE '%ab%'", a substring match on the value after
                // DateUtils.escapeLike.
                String format4 = String.format("a.payment_type LIKE '%%%s%%'",
                        Arrays.copyOf(new Object[]{DateUtils.escapeLike(range.getTitle())}, 1));
                arrayList.add(format4);
            }
            if (range.getCaption() != null) {
                String format5 = String.format("a.var_symbol LIKE '%%%s%%'",
                        Arrays.copyOf(new Object[]{DateUtils.escapeLike(range.getCaption())}, 1));
                arrayList.add(format5);
            }
            if (range.getSubtitle() != null) {
                String format6 = String.format("a.kon_symbol LIKE '%%%s%%'",
                        Arrays.copyOf(new Object[]{DateUtils.escapeLike(range.getSubtitle())}, 1));
                arrayList.add(format6);
            }
            if (range.getKind() != null) {
                String format7 = String.format("a.spe_symbol LIKE '%%%s%%'",
                        Arrays.copyOf(new Object[]{DateUtils.escapeLike(range.getKind())}, 1));
                arrayList.add(format7);
            }
            if (range.getCount() != null) {
                String format8 = String.format("a.state = %s", Arrays.copyOf(new Object[]{range.getCount()}, 1));
                arrayList.add(format8);
            }
            if (range.getNote() != null) {
                String format9 = String.format("a.state_label LIKE '%%%s%%'",
                        Arrays.copyOf(new Object[]{DateUtils.escapeLike(range.getNote())}, 1));
                arrayList.add(format9);
            }
            if (range.getFirst() != null) {
                String format10 = String.format("a.id = %s", Arrays.copyOf(new Object[]{range.getFirst()}, 1));
                arrayList.add(format10);
            }
            // The conditions all use the a. alias, so any SQL they are appended to must alias the
            // table as a.
            str = joinConditions(range, arrayList);
        } else {
            str = "";
        }
        return str;
    }

    public final void deleteAll() {
        SQLiteDatabase writableDb = getDatabaseManager().getWritableDb();
        // A null where clause deletes every row in the table.
        writableDb.delete(getTableName(), null, null);
    }

    public final InvoiceList find(SummaryRow range, String orderBy) {
        String sql;
        // A non-empty base query replaces the default SELECT entirely, and it must still expose
        // the table as alias a for the conditions and the default order to apply.
        if (!DateUtils.isEmpty(getBaseQuery())) {
            sql = getBaseQuery();
        } else {
            String format = String.format("SELECT a.* FROM %s a",
                    Arrays.copyOf(new Object[]{getTableName()}, 1));
            sql = format;
        }
        String buildWhere = buildWhere(range);
        // An empty order string becomes null so that no ORDER BY clause is produced.
        if (DateUtils.isEmpty(orderBy)) {
            orderBy = null;
        }
        Object[] objArr = new Object[3];
        objArr[0] = sql;
        String str = "";
        if (!DateUtils.isEmpty(buildWhere)) {
            String format2 = String.format(" WHERE %s", Arrays.copyOf(new Object[]{buildWhere}, 1));
            str = format2;
        }
        objArr[1] = str;
        Object obj = "";
        if (!DateUtils.isEmpty(orderBy)) {
            String format3 = String.format(" ORDER BY %s", Arrays.copyOf(new Object[]{orderBy}, 1));
            obj = format3;
        }
        objArr[2] = obj;
        // For example, with no base query, a filter of count = 2 and the default order, this
        // produces "SELECT a.* FROM usr_payment a WHERE a.state = 2 ORDER BY a.state_label".
        String format4 = String.format("%s%s%s", Arrays.copyOf(objArr, 3));
        InvoiceList invoice2List = new InvoiceList();
        fillItems(invoice2List, format4);
        return invoice2List;
    }

    public final void fillItems(InvoiceList list, String sql) {
        Cursor rawQuery = rawQuery(sql);
        try {
            // Nothing is added for an empty result. Otherwise the loop starts at the first row and
            // advances until moveToNext reports no further row.
            if (rawQuery.getCount() > 0 && rawQuery.moveToFirst()) {
                do {
                    Invoice2 fromCursor = fromCursor(rawQuery);
                    // Rows that fromCursor rejects as not persistable are dropped silently, so the
                    // list can be shorter than the cursor.
                    if (fromCursor != null) {
                        list.add(fromCursor);
                    }
                } while (rawQuery.moveToNext());
            }
        } catch (Throwable th) {
            // On failure, the cursor is closed with the original exception attached before that
            // exception propagates, so onItemsLoaded is skipped.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(rawQuery, th);
            }
        }
        // The normal path closes the cursor before the hook runs, so onItemsLoaded never sees an
        // open cursor.
        CloseableKt.closeFinally(rawQuery, null);
        onItemsLoaded(list);
    }

    public final int insert(Invoice2 aItem) {
        ContentValues contentValues = toContentValues(aItem, true);
        SQLiteDatabase writableDb = getDatabaseManager().getWritableDb();
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, and the cast to int
        // truncates ids above Integer.MAX_VALUE.
        return (int) writableDb.insert(getTableName(), null, contentValues);
    }

    // Columns listed in getExcludedColumns() are left out of the values
    public final ContentValues toContentValues(Invoice2 aItem, boolean aIgnoreNull) {
        ContentValues contentValues = new ContentValues();
        if (getExcludedColumns() != null) {
            ArrayList<String> columns = getExcludedColumns();
            if (!columns.contains("person_id")) {
                contentValues.put("person_id", Long.valueOf(aItem.getStartTime()));
            }
        } else {
            contentValues.put("person_id", Long.valueOf(aItem.getStartTime()));
        }
        if (getExcludedColumns() != null) {
            ArrayList<String> columns2 = getExcludedColumns();
            if (!columns2.contains("payment_type_id")) {
                contentValues.put("payment_type_id", Long.valueOf(aItem.getEndTime()));
            }
        } else {
            contentValues.put("payment_type_id", Long.valueOf(aItem.getEndTime()));
        }
        if (getExcludedColumns() != null) {
            ArrayList<String> columns3 = getExcludedColumns();
            if (!columns3.contains("payment_type")) {
                contentValues.put("payment_type", aItem.getTitle5());
            }
        } else {
            contentValues.put("payment_type", aItem.getTitle5());
        }
        if (getExcludedColumns() != null) {
            ArrayList<String> columns4 = getExcludedColumns();
            if (!columns4.contains("pay_default")) {
                contentValues.put("pay_default", Double.valueOf(aItem.getTotal()));
            }
        } else {
            contentValues.put("pay_default", Double.valueOf(aItem.getTotal()));
        }
        if (getExcludedColumns() != null) {
            ArrayList<String> columns5 = getExcludedColumns();
            if (!columns5.contains("pay_change")) {
                contentValues.put("pay_change", Double.valueOf(aItem.getTax()));
            }
        } else {
            contentValues.put("pay_change", Double.valueOf(aItem.getTax()));
        }
        if (getExcludedColumns() != null) {
            ArrayList<String> columns6 = getExcludedColumns();
            if (!columns6.contains("paid_sum")) {
                contentValues.put("paid_sum", Double.valueOf(aItem.getDiscount()));
            }
        } else {
            contentValues.put("paid_sum", Double.valueOf(aItem.getDiscount()));
        }
        if (getExcludedColumns() != null) {
            ArrayList<String> columns7 = getExcludedColumns();
            if (!columns7.contains("due_date")) {
                // Dates are stored with a time part, in the same pattern fromCursor parses, while
                // PaymentJsonMapper exchanges them as date-only strings.
                contentValues.put("due_date", DateUtils.formatDate(aItem.getIssuedOn(), "yyyy-MM-dd'T'HH:mm:ss", ""));
            }
        } else {
            contentValues.put("due_date", DateUtils.formatDate(aItem.getIssuedOn(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        }
        if (getExcludedColumns() != null) {
            ArrayList<String> columns8 = getExcludedColumns();
            if (!columns8.contains("var_symbol")) {
                contentValues.put("var_symbol", aItem.getNotes());
            }
        } else {
            contentValues.put("var_symbol", aItem.getNotes());
        }
        if (getExcludedColumns() != null) {
            ArrayList<String> columns9 = getExcludedColumns();
            if (!columns9.contains("kon_symbol")) {
                contentValues.put("kon_symbol", aItem.getCode());
            }
        } else {
            contentValues.put("kon_symbol", aItem.getCode());
        }
        if (getExcludedColumns() != null) {
            ArrayList<String> columns10 = getExcludedColumns();
            if (!columns10.contains("spe_symbol")) {
                contentValues.put("spe_symbol", aItem.getLabel());
            }
        } else {
            contentValues.put("spe_symbol", aItem.getLabel());
        }
        if (getExcludedColumns() != null) {
            ArrayList<String> columns11 = getExcludedColumns();
            if (!columns11.contains("state")) {
                contentValues.put("state", Integer.valueOf(aItem.getCount()));
            }
        } else {
            contentValues.put("state", Integer.valueOf(aItem.getCount()));
        }
        if (getExcludedColumns() != null) {
            ArrayList<String> columns12 = getExcludedColumns();
            if (!columns12.contains("state_label")) {
                contentValues.put("state_label", aItem.getOwner());
            }
        } else {
            contentValues.put("state_label", aItem.getOwner());
        }
        if (getExcludedColumns() != null) {
            ArrayList<String> columns13 = getExcludedColumns();
            if (!columns13.contains("id")) {
                contentValues.put("id", Long.valueOf(aItem.getSerial()));
            }
        } else {
            contentValues.put("id", Long.valueOf(aItem.getSerial()));
        }
        return contentValues;
    }

    /**
     * A column is read only when the cursor contains it and its value is not null, so a SELECT
     * returning fewer columns still maps; absent fields keep their Invoice2 defaults.
     */
    public final Invoice2 fromCursor(Cursor aRow) {
        Invoice2 item = new Invoice2();
        int columnIndex = aRow.getColumnIndex("person_id");
        if (columnIndex > -1 ? !aRow.isNull(columnIndex) : false) {
            item.setStartTime(aRow.getLong(columnIndex));
        }
        int columnIndex2 = aRow.getColumnIndex("payment_type_id");
        if (columnIndex2 > -1 ? !aRow.isNull(columnIndex2) : false) {
            item.setEndTime(aRow.getLong(columnIndex2));
        }
        int columnIndex3 = aRow.getColumnIndex("payment_type");
        if (columnIndex3 > -1 ? !aRow.isNull(columnIndex3) : false) {
            item.setTitle5(aRow.getString(columnIndex3));
        }
        int columnIndex4 = aRow.getColumnIndex("pay_default");
        if (columnIndex4 > -1 ? !aRow.isNull(columnIndex4) : false) {
            item.setTotal(aRow.getDouble(columnIndex4));
        }
        int columnIndex5 = aRow.getColumnIndex("pay_change");
        if (columnIndex5 > -1 ? !aRow.isNull(columnIndex5) : false) {
            item.setTax(aRow.getDouble(columnIndex5));
        }
        int columnIndex6 = aRow.getColumnIndex("paid_sum");
        if (columnIndex6 > -1 ? !aRow.isNull(columnIndex6) : false) {
            item.setDiscount(aRow.getDouble(columnIndex6));
        }
        int columnIndex7 = aRow.getColumnIndex("due_date");
        if (columnIndex7 > -1 ? !aRow.isNull(columnIndex7) : false) {
            item.setIssuedOn(DateUtils.parseDate(aRow.getString(columnIndex7), "yyyy-MM-dd'T'HH:mm:ss"));
        }
        int columnIndex8 = aRow.getColumnIndex("var_symbol");
        if (columnIndex8 > -1 ? !aRow.isNull(columnIndex8) : false) {
            item.setNotes(aRow.getString(columnIndex8));
        }
        int columnIndex9 = aRow.getColumnIndex("kon_symbol");
        if (columnIndex9 > -1 ? !aRow.isNull(columnIndex9) : false) {
            item.setCode(aRow.getString(columnIndex9));
        }
        int columnIndex10 = aRow.getColumnIndex("spe_symbol");
        if (columnIndex10 > -1 ? !aRow.isNull(columnIndex10) : false) {
            item.setLabel(aRow.getString(columnIndex10));
        }
        int columnIndex11 = aRow.getColumnIndex("state");
        if (columnIndex11 > -1 ? !aRow.isNull(columnIndex11) : false) {
            item.setCount(aRow.getInt(columnIndex11));
        }
        int columnIndex12 = aRow.getColumnIndex("state_label");
        if (columnIndex12 > -1 ? !aRow.isNull(columnIndex12) : false) {
            item.setOwner(aRow.getString(columnIndex12));
        }
        int columnIndex13 = aRow.getColumnIndex("id");
        if (columnIndex13 > -1 ? !aRow.isNull(columnIndex13) : false) {
            item.setSerial(aRow.getLong(columnIndex13));
        }
        // Returning null here is what makes fillItems skip the row.
        if (item.isPersistable()) {
            return item;
        }
        return null;
    }
}
