package app.tasks;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import tasks.TaskCompletionSource;

public class StatusTasks
{
    /**
     * Completes the tasks based on the status. If the status
     * is not success, the task completes exceptionally.
     */
    public static void completeTask(Status status, TaskCompletionSource<Void> taskCompletionSource)
    {
        // Success resolves the task with null; any other status becomes an ApiException carrying
        // that status.
        if (status.I1())
        {
            taskCompletionSource.task.setResult(null);
        }
        else
        {
            ApiException statusException = new ApiException(status);
            taskCompletionSource.task.setException(statusException);
        }
    }
}
