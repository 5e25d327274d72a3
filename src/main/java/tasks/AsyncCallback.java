/*
 * Base for callbacks that receive one untyped result object.
 */
package tasks;

/**
 * Receives the result of a background task on the main thread.
 */
public abstract class AsyncCallback {

    public abstract void onResult(Object data);
}
