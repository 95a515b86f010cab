/*
 * Reads and writes Measurement rows of the usr_cycle table through the BaseDao helpers, mapping
 * each column to a Measurement property and back. query assembles SQL from an optional base query,
 * a WHERE clause built from a Totals filter and an optional ORDER BY. loadItems turns the cursor
 * rows into items through fromCursor, then refreshItems gives every item the detail list that
 * ControlResultDao returns for its stamp. insert writes the row and then saves that detail list,
 * and deleteAll empties both this table and ControlResultDao's data. On write, the inherited
 * excluded-columns set decides which columns are filled.
 */
package app.competence.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.base.DatabaseManager;
import app.dao.BaseDao;
import app.model.LinkList;
import app.model.Measurement;
import app.model.MeasurementList;
import app.model.Tally;
import app.model.Totals;
import app.util.DateUtils;

public final class CycleRepository extends BaseDao {

    /**
     * The table name must be set here because every query, insert and delete reads it through
     * getTableName. The default order is empty, so queryDefault with bit 1 set produces no ORDER
     * BY at all, since query treats an empty order as none.
     */
    public CycleRepository(DatabaseManager aDatabase) {
        super(aDatabase);
        setTableName("usr_cycle");
        setDefaultOrder("");
    }

    // Bit 0 of the mask drops the filter, bit 1 replaces the order with the default order.
    public static MeasurementList queryDefault(CycleRepository repository, Totals aFilter, String aOrder, int mask, Object unused) {
        // Example: mask 3 passes a null filter and the empty default order, so the SQL has neither
        // WHERE nor ORDER BY. Mask 0 passes both arguments through unchanged. The last parameter
        // is never read.
        return repository.query((mask & 1) != 0 ? null : aFilter, (mask & 2) != 0 ? repository.getDefaultOrder() : aOrder);
    }

    /**
     * Runs one ControlResultDao lookup per item and replaces whatever detail the item held with
     * the result. The item's stamp, read from the id column, is the key of that lookup.
     */
    public final void refreshItems(MeasurementList aItems) {
        ControlResultDao controlResultDao = new ControlResultDao(getDatabaseManager());

        // One Tally is shared across the loop. Each pass overwrites its pending value before the
        // lookup, so no key carries over from the previous item.
        Tally tally = new Tally();

        for (Measurement item : aItems) {
            tally.setPending(item.getStamp());

            item.setDetail(ControlResultDao.selectItemsWithDefaults(controlResultDao, tally, null, 2, null));
        }
    }

    /**
     * Each non-null filter field adds an equality test on the table aliased "a": last matches
     * person_number_id, count matches control_state, level matches state, and first matches id.
     * Values are inserted through %s, so they appear as their string form. Example: last 7 and
     * level 2 give the list "a.person_number_id = 7", "a.state = 2", which joinConditions then
     * combines. A null filter yields "".
     */
    public final String buildWhereClause(Totals aFilter) {
        String result = "";

        if (aFilter != null) {
            ArrayList<String> conditions = new ArrayList<>();

            if (aFilter.getLast() != null) {
                conditions.add(String.format("a.person_number_id = %s", aFilter.getLast()));
            }

            if (aFilter.getCount() != null) {
                conditions.add(String.format("a.control_state = %s", aFilter.getCount()));
            }

            if (aFilter.getLevel() != null) {
                conditions.add(String.format("a.state = %s", aFilter.getLevel()));
            }

            if (aFilter.getFirst() != null) {
                conditions.add(String.format("a.id = %s", aFilter.getFirst()));
            }

            result = joinConditions(aFilter, conditions);
        }

        return result;
    }

    /**
     * Passing a null where clause deletes every row of usr_cycle. ControlResultDao.clearAll then
     * runs on the same database manager, after the delete has already taken effect.
     */
    public final void deleteAll() {
        SQLiteDatabase db = getDatabaseManager().getWritableDb();

        db.delete(getTableName(), null, null);

        new ControlResultDao(getDatabaseManager()).clearAll();
    }

    /**
     * When getBaseQuery is empty, the fallback selects every column under the alias "a", which the
     * WHERE conditions depend on. With where text W and order O, the result is the base SQL
     * followed by " WHERE W" and " ORDER BY O". Each part is left out when its text is empty.
     */
    public final MeasurementList query(Totals aFilter, String aOrder) {
        String baseSql = !DateUtils.isEmpty(getBaseQuery())
                ? getBaseQuery()
                : String.format("SELECT a.* FROM %s a", getTableName());

        String whereText = buildWhereClause(aFilter);

        // Turns an empty order into null. The format step below tests isEmpty again, so null and
        // "" both end up with no ORDER BY.
        if (DateUtils.isEmpty(aOrder)) {
            aOrder = null;
        }

        String sql = String.format(
                "%s%s%s",
                baseSql,
                !DateUtils.isEmpty(whereText) ? String.format(" WHERE %s", whereText) : "",
                !DateUtils.isEmpty(aOrder) ? String.format(" ORDER BY %s", aOrder) : ""
        );

        MeasurementList result = new MeasurementList();

        loadItems(result, sql);

        return result;
    }

    /**
     * The cursor is closed by try-with-resources before refreshItems runs. Rows that fromCursor
     * rejects are skipped. refreshItems then walks the whole list, which includes any items aItems
     * already held before this call.
     */
    public final void loadItems(MeasurementList aItems, String aSql) {
        try (Cursor cursor = rawQuery(aSql)) {
            // The getCount check skips moveToFirst when the result is empty. The do-while reads
            // the first row before moving to the next one.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    Measurement item = fromCursor(cursor);

                    if (item != null) {
                        aItems.add(item);
                    }
                } while (cursor.moveToNext());
            }
        }

        refreshItems(aItems);
    }

    /**
     * The long row id from SQLiteDatabase.insert is narrowed to int. saveAssociated runs for any
     * returned value other than 0. toContentValues never reads the true flag passed here.
     */
    public final int insert(Measurement aItem) {
        ContentValues values = toContentValues(aItem, true);

        SQLiteDatabase db = getDatabaseManager().getWritableDb();

        int result = (int) db.insert(getTableName(), null, values);

        if (result != 0) {
            saveAssociated(aItem);
        }

        return result;
    }

    /**
     * A null detail means nothing is saved. Otherwise LinkList.save does the work with this DAO's
     * database manager.
     */
    public final void saveAssociated(Measurement aItem) {
        LinkList detail = aItem.getDetail();

        if (detail != null) {
            detail.save(getDatabaseManager());
        }
    }

    /**
     * A column is written unless its name is in getExcludedColumns, and a null set excludes
     * nothing. Dates use the pattern yyyy-MM-dd'T'HH:mm:ss, the same pattern fromCursor parses
     * with, so a round trip keeps second precision. Each property is paired with the same column
     * here and in fromCursor; for example, reviewedAt goes to start_date and comes back from it.
     * The aIsInsert flag is never read.
     */
    public final ContentValues toContentValues(Measurement aItem, boolean aIsInsert) {
        ContentValues values = new ContentValues();

        if (getExcludedColumns() == null || !getExcludedColumns().contains("start_date")) {
            values.put("start_date", DateUtils.formatDate(aItem.getReviewedAt(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("end_date")) {
            values.put("end_date", DateUtils.formatDate(aItem.getStartedAt(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("credits_start_date")) {
            values.put("credits_start_date", DateUtils.formatDate(aItem.getClosedAt(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("credits_end_date")) {
            values.put("credits_end_date", DateUtils.formatDate(aItem.getOpenedAt(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("person_number_id")) {
            values.put("person_number_id", aItem.getBatch());
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("target_credits")) {
            values.put("target_credits", aItem.getLow());
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("transferred_credits")) {
            values.put("transferred_credits", aItem.getHigh());
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("prax_credits")) {
            values.put("prax_credits", aItem.getMean());
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("ad_test_credits")) {
            values.put("ad_test_credits", aItem.getPeak());
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("other_credits")) {
            values.put("other_credits", aItem.getSpread());
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("current_credits_sum")) {
            values.put("current_credits_sum", aItem.getScale());
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("missing_credits")) {
            values.put("missing_credits", aItem.getOffset());
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("unapproved_credits")) {
            values.put("unapproved_credits", aItem.getNoise());
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("estimated_number_of_credits")) {
            values.put("estimated_number_of_credits", aItem.getGain());
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("ad_tests_total_credits")) {
            values.put("ad_tests_total_credits", aItem.getWeight());
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("control_state")) {
            values.put("control_state", aItem.getChannel());
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("control_state_label")) {
            values.put("control_state_label", aItem.getSite());
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("state")) {
            values.put("state", aItem.getRank());
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("state_label")) {
            values.put("state_label", aItem.getGrade());
        }

        if (getExcludedColumns() == null || !getExcludedColumns().contains("publish_date")) {
            values.put("publish_date", DateUtils.formatDate(aItem.getRecordedAt(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        }

        // The id column receives the stamp, which is the same value refreshItems uses as its
        // lookup key.
        if (getExcludedColumns() == null || !getExcludedColumns().contains("id")) {
            values.put("id", aItem.getStamp());
        }

        return values;
    }

    /**
     * Columns are looked up by name. A column that is missing (index -1) or holds SQL NULL leaves
     * that property at the Measurement default, so base queries that select only some columns
     * still map.
     */
    public final Measurement fromCursor(Cursor aRow) {
        Measurement result;

        result = new Measurement();

        int idx;

        idx = aRow.getColumnIndex("start_date");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setReviewedAt(DateUtils.parseDate(aRow.getString(idx), "yyyy-MM-dd'T'HH:mm:ss"));
        }

        idx = aRow.getColumnIndex("end_date");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setStartedAt(DateUtils.parseDate(aRow.getString(idx), "yyyy-MM-dd'T'HH:mm:ss"));
        }

        idx = aRow.getColumnIndex("credits_start_date");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setClosedAt(DateUtils.parseDate(aRow.getString(idx), "yyyy-MM-dd'T'HH:mm:ss"));
        }

        idx = aRow.getColumnIndex("credits_end_date");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setOpenedAt(DateUtils.parseDate(aRow.getString(idx), "yyyy-MM-dd'T'HH:mm:ss"));
        }

        idx = aRow.getColumnIndex("person_number_id");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setBatch(aRow.getLong(idx));
        }

        idx = aRow.getColumnIndex("target_credits");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setLow(aRow.getDouble(idx));
        }

        idx = aRow.getColumnIndex("transferred_credits");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setHigh(aRow.getDouble(idx));
        }

        idx = aRow.getColumnIndex("prax_credits");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setMean(aRow.getDouble(idx));
        }

        idx = aRow.getColumnIndex("ad_test_credits");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setPeak(aRow.getDouble(idx));
        }

        idx = aRow.getColumnIndex("other_credits");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setSpread(aRow.getDouble(idx));
        }

        idx = aRow.getColumnIndex("current_credits_sum");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setScale(aRow.getDouble(idx));
        }

        idx = aRow.getColumnIndex("missing_credits");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setOffset(aRow.getDouble(idx));
        }

        idx = aRow.getColumnIndex("unapproved_credits");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setNoise(aRow.getDouble(idx));
        }

        idx = aRow.getColumnIndex("estimated_number_of_credits");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setGain(aRow.getDouble(idx));
        }

        idx = aRow.getColumnIndex("ad_tests_total_credits");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setWeight(aRow.getDouble(idx));
        }

        idx = aRow.getColumnIndex("control_state");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setChannel(aRow.getInt(idx));
        }

        idx = aRow.getColumnIndex("control_state_label");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setSite(aRow.getString(idx));
        }

        idx = aRow.getColumnIndex("state");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setRank(aRow.getInt(idx));
        }

        idx = aRow.getColumnIndex("state_label");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setGrade(aRow.getString(idx));
        }

        idx = aRow.getColumnIndex("publish_date");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setRecordedAt(DateUtils.parseDate(aRow.getString(idx), "yyyy-MM-dd'T'HH:mm:ss"));
        }

        idx = aRow.getColumnIndex("id");

        if (idx > -1 && !aRow.isNull(idx)) {
            result.setStamp(aRow.getLong(idx));
        }

        // Rows that fail isValid come back as null, and loadItems drops them.
        return result.isValid() ? result : null;
    }
}
