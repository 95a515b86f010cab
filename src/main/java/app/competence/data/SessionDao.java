/*
 * Reads and writes the person's phones in usr_phone as Session objects, reusing Session's fields
 * for the phone columns. query builds the SELECT, optionally limited to one person and ordered,
 * and maps each row; insert writes the same mapping back, and deleteAll empties the table.
 */
package app.competence.data;

import android.content.ContentValues;
import android.database.Cursor;

import app.base.DatabaseManager;
import app.dao.BaseDao;
import app.model.Session;
import app.model.SessionList;
import app.model.Transfer;
import app.util.DateUtils;

/**
 * DAO for the usr_phone table (the person's phones), aliased "a" like the other DAOs.
 */
public final class SessionDao extends BaseDao {

    public SessionDao(DatabaseManager aDbManager) {
        super(aDbManager);
        // The default order uses the a alias that query gives the table.
        setTableName("usr_phone");
        setDefaultOrder("a.phone");
    }

    // Bit 0 of aMask drops the filter, bit 1 falls back to the default order.
    public static SessionList queryDefault(SessionDao aDao, Transfer aFilter, String aOrder, int aMask, Object aUnused) {
        // For example, aMask 3 lists every person's phones ordered by a.phone, while aMask 0 uses
        // aFilter and aOrder as given; aUnused is never read.
        return aDao.query((aMask & 1) != 0 ? null : aFilter, (aMask & 2) != 0 ? aDao.getDefaultOrder() : aOrder);
    }

    /** The phones of the filter's person (targetId), in the given order. */
    public final SessionList query(Transfer aFilter, String aOrder) {
        // Without a filter or without a targetId, the query returns the phones of all persons.
        boolean byPerson = aFilter != null && aFilter.getTargetId() != null;
        // aOrder goes into the SQL as it stands, so it must name columns through the a alias, as
        // a.phone does; when DateUtils.isEmpty reports it empty, no ORDER BY is added.
        String sql = "SELECT a.* FROM " + getTableName() + " a" + (byPerson ? " WHERE a.person_id = ?" : "")
                + (DateUtils.isEmpty(aOrder) ? "" : " ORDER BY " + aOrder);
        SessionList items = new SessionList();
        // try-with-resources closes the cursor even when a column lookup throws.
        try (Cursor cursor = getDatabaseManager().getWritableDb().rawQuery(sql,
                byPerson ? new String[] {String.valueOf(aFilter.getTargetId())} : null)) {
            while (cursor.moveToNext()) {
                Session item = new Session();
                // This column-to-field mapping and the one in insert must match, or stored phones
                // come back in other fields: id to rowId, person_id to startedAt, phone to
                // summary, phone_primary to status, phone_type to title7, phone_type_id to
                // endedAt.
                item.setRowId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                item.setStartedAt(cursor.getLong(cursor.getColumnIndexOrThrow("person_id")));
                item.setSummary(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
                item.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("phone_primary")));
                item.setTitle7(cursor.getString(cursor.getColumnIndexOrThrow("phone_type")));
                item.setEndedAt(cursor.getLong(cursor.getColumnIndexOrThrow("phone_type_id")));
                item.setCreatedDate(DateUtils.parseDate(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")), "yyyy-MM-dd'T'HH:mm:ss"));
                items.add(item);
            }
        }
        return items;
    }

    public final int insert(Session aItem) {
        ContentValues values = new ContentValues();
        values.put("id", aItem.getRowId());
        values.put("person_id", aItem.getStartedAt());
        values.put("phone", aItem.getSummary());
        values.put("phone_primary", aItem.getStatus());
        values.put("phone_type", aItem.getTitle7());
        values.put("phone_type_id", aItem.getEndedAt());
        values.put("updated_at", DateUtils.formatDate(aItem.getCreatedDate(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        // SQLiteDatabase.insert returns the new row id, or -1 when the row could not be inserted.
        return (int) getDatabaseManager().getWritableDb().insert(getTableName(), null, values);
    }

    public final void deleteAll() {
        getDatabaseManager().getWritableDb().delete(getTableName(), null, null);
    }
}
