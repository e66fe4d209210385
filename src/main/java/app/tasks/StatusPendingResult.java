/*
 * Pending result tied to an API client; its c override returns the given Status itself as the
 * Result.
 */
package app.tasks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import results.Result;

public class StatusPendingResult extends BasePendingResult
{
    public StatusPendingResult(com.google.android.gms.common.api.c_2 apiClient)
    {
        super(apiClient);
    }

    @Override
    public Result c(Status status)
    {
        return status;
    }
}
