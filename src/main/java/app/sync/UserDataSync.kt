package app.sync

import app.api.ProfileApi
import app.base.DatabaseManager
import app.competence.data.PersonDao
import app.model.UsrPerson
import app.sync3.SyncTypeDao
import sk.alsato.sksapa.BasicApp
import app.db.BaseDao

/**
 * Replaces the locally stored person with the fetched one and marks every item type's sync state
 * as done.
 */
class UserDataSync(private var listener: SyncManager? = null) {

    fun syncPerson() {
        val result = ProfileApi().fetchPerson()
        // A failed or empty fetch throws, so the listener gets no done event and the stored person
        // is not touched.
        if (!result.isError && result.data != null) {
            replacePerson(result.data as UsrPerson)

            val event = SyncEvent()
            event.code = SyncManager.phaseDone
            listener?.dispatchEvent(event)

        } else {
            throw Exception()
        }
    }


    fun replacePerson(person: UsrPerson) {

        val db = DatabaseManager.create(BasicApp.instance, BaseDao())!!
        val syncDao = SyncTypeDao()

        // Deleting old persons and saving the new one share one transaction, so a failure in
        // either keeps the previous person.
        db.writableDb!!.beginTransaction()
        try {

            // delete all persons stored in the local table
            PersonDao(db).selectAll().forEach { oldPerson ->
                oldPerson.delete()
            }

            // insert person into local table
            person.save(db)

            // update sync state for each item type
            syncDao.updateSyncState(SyncManager.itemTypeActivity, SyncManager.phaseDone)
            syncDao.updateSyncState(SyncManager.itemTypeNote, SyncManager.phaseDone)
            syncDao.updateSyncState(SyncManager.itemTypeTest, SyncManager.phaseDone)
            syncDao.updateSyncState(SyncManager.itemTypeEvent, SyncManager.phaseDone)
            syncDao.updateSyncState(SyncManager.itemTypeTask, SyncManager.phaseDone)
            syncDao.updateSyncState(SyncManager.itemTypeLog, SyncManager.phaseDone)
            syncDao.updateSyncState(SyncManager.itemTypeMedia, SyncManager.phaseDone)
            syncDao.updateSyncState(SyncManager.itemTypeFile, SyncManager.phaseDone)
            syncDao.updateSyncState(SyncManager.itemTypeLink, SyncManager.phaseDone)
            syncDao.updateSyncState(SyncManager.itemTypeOther, SyncManager.phaseDone)

            // Reached only if every step above finished; without it endTransaction rolls the
            // changes back.
            db.writableDb!!.setTransactionSuccessful()
        } finally {
            db.writableDb!!.endTransaction()
        }

    }

}
