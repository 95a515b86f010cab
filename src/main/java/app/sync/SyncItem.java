/*
 * One sync type row with its state and time, compared by sync type for list updates. getItemType
 * returns the sync type id and getType returns the sync state, so callers read those values under
 * these names. position has no getter, but it still takes part in isSameContent.
 */
package app.sync;

import java.util.Date;
import java.util.Objects;

import model.base.ObservableModel;

/**
 * A sync type row of com_sync_type: the item type, its label, order, sync state and time.
 */
public final class SyncItem extends ObservableModel {
    private String name;
    private long position;
    private int syncState;
    private Date syncTime;
    private long syncTypeId;

    public void setName(String name) { this.name = name; }
    public void setPosition(long position) { this.position = position; }
    public void setSyncState(int syncState) { this.syncState = syncState; }
    public void setSyncTime(Date syncTime) { this.syncTime = syncTime; }
    public void setSyncTypeId(long syncTypeId) { this.syncTypeId = syncTypeId; }

    /** The sync type id (SyncManager item type). */
    public long getItemType() { return syncTypeId; }

    public String getLabel() { return name; }

    /** Time of the last state change. */
    public Date getDate() { return syncTime; }

    /** The sync state (SyncManager item state). */
    public int getType() { return syncState; }

    public boolean isSameItem(SyncItem other) {
        return other != null && syncTypeId == other.syncTypeId;
    }

    /**
     * For example, two rows with the same syncTypeId but a different syncState are the same item
     * but not the same content.
     */
    public boolean isSameContent(SyncItem other) {
        return isSameItem(other) && Objects.equals(name, other.name) && position == other.position
                && syncState == other.syncState && Objects.equals(syncTime, other.syncTime);
    }
}
