/*
 * Executor that runs each command immediately, on the thread that calls execute.
 */
package tasks;

import java.util.concurrent.Executor;

/**
 * Runs the reminder load on the calling worker's own thread, so the worker ends after it.
 */
public class ReminderTask implements Executor {

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
