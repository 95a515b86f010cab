/*
 * Runnable that passes a task's result to its owner's callback, holding the owner's lock for both
 * the null check and the call.
 */
package dispatch;

final class ResultNotifyTask implements Runnable {
    final ResultDispatcher owner;
    final Task result;

    ResultNotifyTask(ResultDispatcher owner, Task result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        Object object = ResultDispatcher.getLock(owner);
        synchronized (object) {
            // With no callback set, the result is dropped without any error.
            if (ResultDispatcher.getCallback(owner) != null) {
                ResultDispatcher.getCallback(owner).onResult(result.getResult());
            }
            return;
        }
    }
}
