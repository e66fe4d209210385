/*
 * Runnable whose run does nothing, shared as the NO_OP singleton wherever a Runnable is required.
 */
package app.tasks;

public final class NoOpRunnable implements Runnable {
    public static final Runnable NO_OP = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
