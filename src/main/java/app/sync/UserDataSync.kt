/*
 * Fetches the person record from the profile API and replaces the locally stored one, marking the
 * listed item types' sync state as success in the same transaction. syncPerson drives the flow and
 * tells the SyncManager listener that the phase is done only after replacePerson returns. A failed
 * or empty response ends it with an exception instead.
 */
package app.sync

import app.api.ProfileApi
import app.base.DatabaseManager
import app.competence.data.PersonDao
import app.model.Job2
import app.sync3.SyncTypeDao

class UserDataSync(private var listener: SyncManager? = null) {

    fun syncPerson() {
        val result = ProfileApi().fetchPerson()
        // An error and missing data are treated alike: nothing is written and no event is sent.
        // The bare Exception carries no message, so callers must catch it.
        if (!result.isError && result.data != null) {
            replacePerson(result.data as Job2)

            val event = SyncEvent()
            event.code = SyncManager.getPhaseDone()
            listener?.dispatchEvent(event)

        } else {
            throw Exception()
        }
    }


    fun replacePerson(person: Job2) {

        val db = DatabaseManager.getDefault()
        val syncDao = SyncTypeDao(db)

        // The deletes, the insert and the ten sync-state updates share one transaction. An
        // exception before setTransactionSuccessful leaves it unmarked, so endTransaction in the
        // finally block discards everything and the old person stays.
        db.writableDb!!.beginTransaction()
        try {

            // delete all persons stored in the local table
            PersonDao(db).selectItems(null, null).forEach { oldPerson ->
                oldPerson.delete(db)
            }

            // insert person into local table
            person.save(db)

            // update sync state for each item type
            syncDao.updateSyncState(SyncManager.getItemTypeActivity(), SyncManager.getItemSuccess())
            syncDao.updateSyncState(SyncManager.getItemTypeNote(), SyncManager.getItemSuccess())
            syncDao.updateSyncState(SyncManager.getItemTypeTest(), SyncManager.getItemSuccess())
            syncDao.updateSyncState(SyncManager.getItemTypeEvent(), SyncManager.getItemSuccess())
            syncDao.updateSyncState(SyncManager.getItemTypeTask(), SyncManager.getItemSuccess())
            syncDao.updateSyncState(SyncManager.getItemTypeLog(), SyncManager.getItemSuccess())
            syncDao.updateSyncState(SyncManager.getItemTypeMedia(), SyncManager.getItemSuccess())
            syncDao.updateSyncState(SyncManager.getItemTypeFile(), SyncManager.getItemSuccess())
            syncDao.updateSyncState(SyncManager.getItemTypeLink(), SyncManager.getItemSuccess())
            syncDao.updateSyncState(SyncManager.getItemTypeOther(), SyncManager.getItemSuccess())

            db.writableDb!!.setTransactionSuccessful()
        } finally {
            db.writableDb!!.endTransaction()
        }

    }

}
