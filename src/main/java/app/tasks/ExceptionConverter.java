/*
 * Turns a Status into the Exception a caller should receive for it.
 */
package app.tasks;

import com.google.android.gms.common.api.Status;

public interface ExceptionConverter
{
    Exception toException(Status status);
}
