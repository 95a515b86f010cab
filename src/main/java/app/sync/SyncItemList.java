/*
 * List type for sync type rows (SyncItem).
 */
package app.sync;

import model.base.ModelList;

public final class SyncItemList extends ModelList<SyncItem> {
}
