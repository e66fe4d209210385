/*
 * Serves as both success and failure listener for location tasks of AddEditAddressActivity, with
 * kind choosing the reaction. On success, kind 0 logs, then passes the converted location request,
 * the activity's callback and the main looper to f on the fused client. It registers new instances
 * on the returned task: kind 2 as success listener and kind 3 as failure listener, both on
 * TaskExecutors.mainThread. Those later instances only log. On failure, kind 1 can start a
 * resolution on the activity; kind 3 and all other kinds log the exception message under the
 * activity's tag.
 */
package app.listeners2;

import android.content.IntentSender;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.lanlalia.lanlalia.activities.AddEditAddressActivity;

import location.LocationUpdateCallback;
import locationcompat.LocationRequestConverter;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.TaskExecutors;
import util.BuilderFactory;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class LocationSettingsListener implements OnSuccessListener, OnFailureListener {

    public final int kind;
    public final AddEditAddressActivity activity;

    public LocationSettingsListener(AddEditAddressActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        switch (kind) {
            case 0:
                AddEditAddressActivity host = this.activity;

                Log.i(host.tag, "check location settings success");
                FusedLocationProviderClient client = host.fusedLocationClient;
                LocationRequest request = host.locationRequest;
                LocationUpdateCallback callback = host.locationCallback;
                Looper mainLooper = Looper.getMainLooper();
                // LocationRequestConverter.convert turns the activity's request into the argument
                // f takes; the callback and looper come straight from the activity and the
                // platform.
                Task<Void> task = client.f(LocationRequestConverter.convert(request), callback, mainLooper, null);
                // Kind 2 sends this task's success to the geoFence onSuccess log below.
                OnSuccessListener successListener = new LocationSettingsListener(host, 2);
                // The cast assumes the returned Task is an f_2, and requireNonNull throws if f
                // returned null, before any listener is attached.
                com.google.android.gms.tasks.f_2 taskImpl = (com.google.android.gms.tasks.f_2) task;
                Objects.requireNonNull(taskImpl);
                Executor executor = TaskExecutors.mainThread;
                taskImpl.f(executor, successListener);

                // Kind 3 sends this task's failure to the geoFence onFailure log in onFailure.
                OnFailureListener failureListener = new LocationSettingsListener(host, 3);
                taskImpl.d(executor, failureListener);

                break;

            case 2:
                host = this.activity;

                Log.i(host.tag, "geoFence onSuccess");
                break;

            // Any kind other than 0 and 2 logs the removal message.
            default:
                host = this.activity;

                Log.i(host.tag, "removeGeoFenceLocationUpdatesWith onSuccess");
                break;
        }
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 1:
                // Kind 1 requires e to be an ApiException, and also a ResolvableApiException
                // whenever the status check below passes.
                AddEditAddressActivity host = this.activity;
                // Status code 6: the settings can be fixed by showing a resolution dialog
                if (((ApiException) e).a.b == 6) {
                    // The resolution is started on the activity with request code 0, so its
                    // outcome arrives in the activity's onActivityResult with that code.
                    try {
                        ((ResolvableApiException) e).a.startResolutionForResult(host, 0);
                    } catch (IntentSender.SendIntentException sendError) {
                        // A failure to send the resolution intent is logged and otherwise ignored.
                        Log.e(host.tag, "PendingIntent unable to execute request");
                    }
                }
                // Other status codes fall through without logging or any further action.
                break;

            case 3:
                host = this.activity;

                // The prefix is built first and the exception message appended, so the log line
                // reads the prefix followed by the message text.
                Log.e(host.tag, BuilderFactory.createBuilder("geoFence onFailure:").append(e.getMessage()).toString());
                break;

            default:
                host = this.activity;

                // Kinds other than 1 and 3 log with the removal prefix.
                Log.e(host.tag, BuilderFactory.createBuilder("removeGeoFenceLocationUpdatesWith onFailure:").append(e.getMessage()).toString());
                break;

        }

    }
}
