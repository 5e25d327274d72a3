/*
 * Runnable that loads the reminders, passes them to the listener on the same thread, and closes
 * the repository's database only after the listener returns.
 */
package listeners;

import data.ReminderRepository;

/**
 * Loads the stored reminders and hands them to the result listener.
 */
public class ReminderLoadCallback implements Runnable {

    public final ReminderRepository repository;
    public final ReminderResultListener listener;

    public ReminderLoadCallback(ReminderRepository repository, ReminderResultListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onResult(repository.loadReminders());
        repository.database.close();
    }
}
