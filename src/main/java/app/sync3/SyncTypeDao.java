/*
 * Reads and updates rows of the com_sync_type table as SyncItem objects. queryItems turns a
 * SyncItemFilter into conditions with buildFilter and assembles the SQL. readInto then walks the
 * cursor, mapping each row with readRow and keeping only valid items. findById and findFirst
 * narrow this to the first match, and updateSyncState writes a new state with the current time.
 */
package app.sync3;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;

import app.dao.BaseDao;
import app.base.DatabaseManager;
import app.sync.SyncItem;
import app.sync.SyncItemFilter;
import app.sync.SyncItemList;
import app.util.DateUtils;

public final class SyncTypeDao extends BaseDao {
	public SyncTypeDao(DatabaseManager dbb) {
		super(dbb);
		setTableName("com_sync_type");
		setDefaultOrder("a.sync_type_id");
	}

	/**
    * Called after the items have been loaded; does nothing here.
    * @param items List of items in the collection.
    */
	public final void onItemsLoaded(SyncItemList items) {
	}
	  
	public final String buildFilter(SyncItemFilter filter) {
		String stmt = "";
		if (null != filter) {
			ArrayList<String> sb = new ArrayList<String>();
			if (filter.getName() != null) {
				// The name matches as a substring because the escaped value is wrapped in %
				// wildcards; for example, "ab" gives a.name LIKE '%ab%'.
				String str = String.format("a.name LIKE '%%%s%%'", new Object[] { DateUtils.escapeSql(filter.getName()) }); sb.add(str);
			}
			if (filter.getPosition() != null) {
				String str = String.format("a.position = %s", new Object[] { filter.getPosition() }); sb.add(str);
			}
			if (filter.getSyncState() != null) {
				String str = String.format("a.sync_state = %s", new Object[] { filter.getSyncState() }); sb.add(str);
			}
			if (filter.getSyncTypeId() != null) {
				String str = String.format("a.sync_type_id = %s", new Object[] { filter.getSyncTypeId() }); sb.add(str);
			}
			// With a null filter the statement stays empty, so queryItems adds no WHERE clause.
			stmt = joinConditions(filter, sb);
		}
		return stmt;
	}
	
	 public final SyncItemList queryItems(SyncItemFilter filter, String order) {
		// A base query set on the DAO takes precedence. Otherwise every column is selected under
		// alias a, which the filter conditions and default order refer to.
		String baseStmt = (!DateUtils.isBlank(getBaseQuery()))
		 	? getBaseQuery()
		 	: String.format("SELECT a.* FROM %s a", new Object[] { getTableName() });
		 
		String whereS = buildFilter(filter);
		String orderS = DateUtils.isBlank(order)
				? null
				: order;
	
		Object[] arrayOfObject = new Object[3];
		arrayOfObject[0] = baseStmt;
		arrayOfObject[1] = (!DateUtils.isBlank(whereS))
				? String.format(" WHERE %s", new Object[] { whereS })
				: "";
		arrayOfObject[2] = (!DateUtils.isBlank(orderS))
			? String.format(" ORDER BY %s", new Object[] { orderS })
			: "";
		String stmt = String.format("%s%s%s", arrayOfObject);
		 
		SyncItemList result = new SyncItemList();
		readInto(result, stmt);
		return result;
	}
	
	public final SyncItem findById(long id){
	   SyncItemFilter filter = new SyncItemFilter();
	   
	   filter.setSyncTypeId(id);
	   
	   return findFirst(filter);
	}
	 
	/**
    * Reads the first item according to the filter.
    * @param filter Filter to search for.
    * @return First read item as instance of {@link SyncItem}, or null if not found.
    */
	 public final SyncItem findFirst(SyncItemFilter filter){
	   // A null order means no ORDER BY is added, so "first" is whichever row the database returns
	   // first.
	   SyncItemList items = queryItems( filter, null);
	   
	   return (items.size() > 0)
	 	  ? items.get(0)
	 	  : null;
	 }
	
	 /**
    * Reads collection using the given sql statement.
    * @param items Collection to reload.
    * @param sql String - SQL statement
    */
	  public final void readInto(SyncItemList items, String sql) {
		try (Cursor cursor = rawQuery(sql)) {
		if ((cursor.getCount() > 0) && cursor.moveToFirst()) 
			do {
				SyncItem item = readRow(cursor);
				
				// Rows that readRow rejects are skipped, so the list can be shorter than the
				// cursor count.
				if (null != item) {
					items.add((SyncItem)item);
				}
			} while (cursor.moveToNext());
		}

		// Runs even when no rows matched, after the cursor has been closed.
		onItemsLoaded((SyncItemList)items);
	}

	public final SyncItem readRow(Cursor aRow) {
	  SyncItem item = new SyncItem();
	
	    // A column that is absent (index -1) or null leaves its field unset.
	    int fieldIndex = aRow.getColumnIndex("name");
	    if (fieldIndex > -1 && !aRow.isNull(fieldIndex)) {
	        item.setName(aRow.getString(fieldIndex));
	    }
	    
	    fieldIndex = aRow.getColumnIndex("position");
	    if (fieldIndex > -1 && !aRow.isNull(fieldIndex)) {
	        item.setPosition(aRow.getLong(fieldIndex));
	    }
	    
	    fieldIndex = aRow.getColumnIndex("sync_state");
	    if (fieldIndex > -1 && !aRow.isNull(fieldIndex)) {
	        item.setSyncState(aRow.getInt(fieldIndex));
	    }
	    
	    fieldIndex = aRow.getColumnIndex("sync_time");
	    if (fieldIndex > -1 && !aRow.isNull(fieldIndex)) {
	        item.setSyncTime(DateUtils.parseDate(aRow.getString(fieldIndex), "yyyy-MM-dd'T'HH:mm:ss"));
	    }
	    
	    fieldIndex = aRow.getColumnIndex("sync_type_id");
	    if (fieldIndex > -1 && !aRow.isNull(fieldIndex)) {
	        item.setSyncTypeId(aRow.getLong(fieldIndex));
	    }
	    
       return (item.isValid())
          ? item
       	  : null;
	}

	public final void updateSyncState(int syncType, int state) {
	  // sync_time is stamped with the current time in the same pattern that readRow parses.
	  getDatabaseManager().execSql("update com_sync_type set sync_state=?, sync_time=? where sync_type_id=?", new String[] { String.valueOf(state), DateUtils.formatDate((new Date()), "yyyy-MM-dd'T'HH:mm:ss", ""), String.valueOf(syncType) });
	}
}
