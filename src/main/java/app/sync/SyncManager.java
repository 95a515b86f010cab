/*
 * Runs a data sync over the sync types loaded from SyncTypeDao. The manager tracks its own state
 * (idle, ready, finished, stopped or error) and writes a status for each type back through the
 * DAO. sync() marks every type pending, then runs work only for the activity type through
 * UserDataSync. It sends progress and text messages as SyncEvent objects to the single registered
 * SyncListener and returns a ServiceResult whose state reflects the outcome. The public static
 * getters expose the private numeric constants, and the Companion delegates to them.
 */
package app.sync;

import java.util.Date;

import app.sync3.SyncTypeDao;
import app.sync.SyncItem;
import app.sync.SyncItemList;
import app.net.ServiceResult;

/**
 * класс для синхронизации данных
 */
public final class SyncManager {

    /* состояние менеджера (процесса синхронизации) */
    private final static int STATE_IDLE     = 0;
    /**
     * READY means a run is in progress; sync() returns at once while in this state.
     */
    private final static int STATE_READY    = 1;
    private final static int STATE_FINISHED = 2;
    private final static int STATE_STOPPED  = 3;
    private final static int STATE_ERROR    = 4;

    /* тип объекта */
    private static final int ITEM_TYPE_ACTIVITY = 1;
    private static final int ITEM_TYPE_TEST     = 2;
    private static final int ITEM_TYPE_EVENT    = 3;
    private static final int ITEM_TYPE_NOTE     = 4;
    private static final int ITEM_TYPE_TASK     = 5;
    private static final int ITEM_TYPE_LOG     = 6;
    private static final int ITEM_TYPE_MEDIA    = 7;
    private static final int ITEM_TYPE_FILE     = 8;
    private static final int ITEM_TYPE_LINK     = 9;
    private static final int ITEM_TYPE_OTHER    = 10;

    public static final int getItemTypeLink() {
        return ITEM_TYPE_LINK;
    }

    public static final int getItemTypeNote() {
        return ITEM_TYPE_NOTE;
    }

    public static final int getItemTypeLog() {
        return ITEM_TYPE_LOG;
    }

    public static final int getItemTypeFile() {
        return ITEM_TYPE_FILE;
    }

    public static final int getItemTypeMedia() {
        return ITEM_TYPE_MEDIA;
    }

    public static final int getItemTypeTest() {
        return ITEM_TYPE_TEST;
    }

    public static final int getItemTypeEvent() {
        return ITEM_TYPE_EVENT;
    }

    public static final int getItemTypeActivity() {
        return ITEM_TYPE_ACTIVITY;
    }

    public static final int getItemTypeOther() {
        return ITEM_TYPE_OTHER;
    }

    public static final int getItemTypeTask() {
        return ITEM_TYPE_TASK;
    }

    /** состояние синхронизации */
    public static final int getStateIdle() {
        return STATE_IDLE;
    }

    /** состояние синхронизации */
    public static final int getStateError() {
        return STATE_ERROR;
    }

    /** состояние синхронизации */
    public static final int getStateFinished() {
        return STATE_FINISHED;
    }

    /* состояние синхронизации */
    public static final int getStateStopped() {
        return STATE_STOPPED;
    }

    /* статус выполнения синхронизации */
    private static final int ITEM_PENDING = 1;
    private static final int ITEM_SUCCESS = 2;
    private static final int ITEM_SKIPPED = 3;
    private static final int ITEM_FAILED  = 4;

    public static final int getItemFailed() {
        return ITEM_FAILED;
    }

    public static final int getItemSuccess() {
        return ITEM_SUCCESS;
    }

    public static final int getItemSkipped() {
        return ITEM_SKIPPED;
    }

    /* фаза выполнения */
    private static final int PHASE_START  = 1;
    private static final int PHASE_RUNNING   = 2;
    private static final int PHASE_WAIT   = 3;
    private static final int PHASE_DONE   = 4;
    private static final int PHASE_CANCEL = 5;

    public static final int getPhaseStart() {
        return PHASE_START;
    }

    public static final int getPhaseRunning() {
        return PHASE_RUNNING;
    }

    public static final int getPhaseDone() {
        return PHASE_DONE;
    }

    /*************** внутренние переменные ****************/
    private int state = STATE_IDLE;
    private SyncItemList syncTypes;
    private Date startTime;
    private Date endTime;
    private SyncListener listener;

    /**
     * Reloaded on every sync, so each run sees the current DAO rows in their default order.
     */
    private void initSyncTypes() {
        SyncTypeDao dao = new SyncTypeDao(null);
        syncTypes = dao.queryItems(null, dao.getDefaultOrder());
    }

    /**
     * запуск одного модуля по идентифкатору
     * @param itemType тип синхронизации: 1-активнности пользователя, 2 - обследования
     */
    private void runSyncItem(int itemType) throws Exception {
        // Only type 1 has work; every other type returns without doing anything.
        if (ITEM_TYPE_ACTIVITY == itemType) {
            UserDataSync userDataSync = new UserDataSync(this);
            userDataSync.syncPerson();
        }
    }

    /**
     * Puts the item type in the progress field and the status in total, with the code taken from
     * the current state: sendProgress(1, 1, null) while READY yields code 1, progress 1, total 1.
     */
    private void sendProgress(int type, int flags, String msg) {
        SyncEvent event = new SyncEvent();
        event.setCode(state);
        event.setProgress(type);
        event.setTotal(flags);
        event.setMessage(msg);
        dispatchEvent(event);
    }

    /**
     * Leaves the code at 0, so dispatchEvent fills in the state at dispatch time.
     */
    private void sendMessage(String message) {
        SyncEvent event = new SyncEvent();
        event.setMessage(message);
        dispatchEvent(event);
    }

    /**
     * Функция запуск всей последовательности задач на синхронизацию
     */
    public ServiceResult sync() {
        ServiceResult result = new ServiceResult();
        // Re-entry guard; the returned result is fresh and has no state set.
        if (state == STATE_READY) {
            return result;
        }
        // On success the result keeps this value, since only the stopped and error branches
        // overwrite it.
        result.setState(PHASE_RUNNING);
        startTime = new Date();
        state = STATE_READY;
        initSyncTypes();
        // Every type is marked pending before any runs, so the stored statuses show the whole
        // batch as waiting.
        for (SyncItem item : syncTypes) {
            updateItemState((int) item.getItemType(), ITEM_PENDING);
        }
        long itemTypeLast = 0L;
        for (SyncItem item : syncTypes) {
            // Assigned before the checks, so after the loop it holds the type of the last list
            // entry.
            itemTypeLast = item.getItemType();
            // Once the state leaves READY, for example after an error, the remaining entries are
            // walked but not run.
            if (state != STATE_READY) {
                continue;
            }
            if (ITEM_TYPE_ACTIVITY != (int) item.getItemType()) {
                continue;
            }
            sendProgress((int) item.getItemType(), ITEM_PENDING, null);
            try {
                updateItemState((int) item.getItemType(), ITEM_PENDING);
                runSyncItem((int) item.getItemType());
            } catch (Exception e) {
                // One failing type switches the whole run to ERROR and rewrites the stored status
                // of every type, including those not yet reached.
                state = STATE_ERROR;
                updateItemState((int) item.getItemType(), PHASE_DONE);
                for (SyncItem item1 : syncTypes) {
                    updateItemState((int) item1.getItemType(), PHASE_DONE);
                }
            }

        }
        // A run that never left READY counts as finished, and then one closing message is sent,
        // based on the final state.
        if (state == STATE_READY) {
            state = STATE_FINISHED;
        }
        if (state == STATE_FINISHED) {
            sendMessage("R.string.Sync_MessageFinish");
        }
        // On stop, the last walked type is marked skipped and reported before the stop message,
        // and the result carries STATE_STOPPED.
        if (state == STATE_STOPPED) {
            updateItemState((int) itemTypeLast, ITEM_SKIPPED);
            sendProgress((int) itemTypeLast, ITEM_SKIPPED, null);
            sendMessage("R.string.Sync_MessageStop");
            result.setState(STATE_STOPPED);
        }
        if (state == STATE_ERROR) {
            sendMessage("R.string.Sync_MessageError");
            result.setState(STATE_ERROR);
        }
        endTime = new Date();

        return result;
    }

    /**
     * The parameter shadows the state field: this writes the given status for the type and leaves
     * the manager's state untouched.
     */
    public void updateItemState(int itemType, int state) {
        new SyncTypeDao(null).updateSyncState((int) itemType, state);
    }

    public void dispatchEvent(SyncEvent event) {
        // A null event is replaced by an empty one, so the listener always receives an object.
        if (event == null) {
            event = new SyncEvent();
        }
        if (event.getCode() == 0) {
            event.setCode(state);
        }
        // The listener is read once into a local, so the null check and the call use the same
        // reference; with no listener the event is dropped.
        SyncListener lis = listener;
        if (lis != null) {
            lis.onEvent(event);
        }

    }

    public void setListener(SyncListener listener) {
        this.listener = listener;
    }

    public interface SyncListener {
        void onEvent(SyncEvent event);
    }

    public final static Companion Companion = new Companion();

    /**
     * Instance-style access to the same constants; each method returns the matching static
     * getter's value.
     */
    public static final class Companion {

        private Companion() {
        }

        public final int getPhaseRunning() {
            return SyncManager.getPhaseRunning();
        }

        public final int getStateIdle() {
            return SyncManager.getStateIdle();
        }

        public final int getPhaseStart() {
            return SyncManager.getPhaseStart();
        }

        public final int getStateError() {
            return SyncManager.getStateError();
        }

        public final int getStateFinished() {
            return SyncManager.getStateFinished();
        }

        public final int getStateStopped() {
            return SyncManager.getStateStopped();
        }

        public final int getItemFailed() {
            return SyncManager.getItemFailed();
        }

        public final int getItemSuccess() {
            return SyncManager.getItemSuccess();
        }

        public final int getItemSkipped() {
            return SyncManager.getItemSkipped();
        }

        public final int getItemTypeLink() {
            return SyncManager.getItemTypeLink();
        }

        public final int getItemTypeNote() {
            return SyncManager.getItemTypeNote();
        }

        public final int getItemTypeLog() {
            return SyncManager.getItemTypeLog();
        }

        public final int getItemTypeFile() {
            return SyncManager.getItemTypeFile();
        }

        public final int getItemTypeMedia() {
            return SyncManager.getItemTypeMedia();
        }

        public final int getItemTypeTest() {
            return SyncManager.getItemTypeTest();
        }

        public final int getItemTypeEvent() {
            return SyncManager.getItemTypeEvent();
        }

        public final int getItemTypeActivity() {
            return SyncManager.getItemTypeActivity();
        }

        public final int getItemTypeOther() {
            return SyncManager.getItemTypeOther();
        }

        public final int getItemTypeTask() {
            return SyncManager.getItemTypeTask();
        }

    }

}
