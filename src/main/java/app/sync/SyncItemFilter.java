/*
 * Filter values for sync type rows; of the three fields, only the sync type id has a setter here.
 */
package app.sync;

import model.base.NamedEntity;

/**
 * Filter of SyncTypeDao; a null field does not filter.
 */
public final class SyncItemFilter extends NamedEntity {
    private Long position;
    private Integer syncState;
    private Long syncTypeId;

    public Long getPosition() { return position; }
    public Integer getSyncState() { return syncState; }
    public Long getSyncTypeId() { return syncTypeId; }

    /** The id of a sync type row is its sync_type_id. */
    public void setSyncTypeId(long id) { this.syncTypeId = id; }
}
