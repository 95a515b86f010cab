/*
 * Carries one sync notification: an event code, progress and total numbers and a message, all
 * filled in through setters by the sender.
 */
package app.sync;

/** Событие-сообщение
 *
 */
public final class SyncEvent {

    private static final int EVENT_START = 1;
    private static final int EVENT_PROGRESS = 2;
    private static final int EVENT_FINISH = 3;
    private static final int EVENT_ERROR = 4;
    private static final int EVENT_STOP = 5;
    private static final int EVENT_ITEM = 6;
    private static final int EVENT_LOG = 7;

    /**
     * A code of 0 is treated by SyncManager.dispatchEvent as unset and replaced with the manager's
     * current state.
     */
    private int code; //код события
    private int progress; //прогресс
    /**
     * SyncManager.sendProgress stores an item status here, not a count.
     */
    private int total;

    public final int getCode() {
        return code;
    }

    private String message; //сообщение

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final static Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

}
