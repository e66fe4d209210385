/*
 * Single-method callback run when some operation finishes, with no result passed.
 */
package app.tasks;

public interface CompletionListener
{
     void onComplete();
}
