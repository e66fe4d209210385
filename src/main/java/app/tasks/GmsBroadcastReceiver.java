/*
 * One broadcast receiver serving three jobs, chosen by which constructor set type. Mode 0 waits
 * for a broadcast whose data names the Play services package and notifies an update listener. Mode
 * 1 pulls a six-digit code out of a retrieved SMS for a stored session. Mode 2 maps Play
 * install-status broadcasts onto install events. target holds the object each mode reports to, and
 * callback holds mode-specific data: a session key in mode 1 and an install callback in mode 2.
 * onReceive switches on type, and any type other than 0 or 1 takes the install branch.
 */
package app.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import auth.RetrievalSession;
import auth.SmsRetrieverHelper;
import flag.InstallCallback;
import log.TaggedLogger;
import updates.GmsUpdateListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GmsBroadcastReceiver extends BroadcastReceiver {
    public final int type;
    public final Object target;
    /**
     * Not final: mode 0 leaves it null, and unregister treats a non-null value as the Context to
     * unregister from and then clears it.
     */
    public Object callback;

    public GmsBroadcastReceiver(GmsUpdateListener listener) {
        this.type = 0;
        this.target = listener;
    }

    public GmsBroadcastReceiver(SmsRetrieverHelper helper, String sessionKey) {
        this.type = 1;
        this.target = helper;
        this.callback = sessionKey;
    }

    public GmsBroadcastReceiver(com.google.ar.core.s_2 installer, InstallCallback installCallback) {
        this.type = 2;
        this.target = installer;
        this.callback = installCallback;
    }

    /**
     * Synchronized and null-checked, so a second call does nothing because the first has cleared
     * callback.
     */
    public synchronized void unregister() {
        Object obj = this.callback;
        if (obj != null) {
            ((Context) obj).unregisterReceiver(this);
        }
        this.callback = null;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String schemeSpecificPart;
        Matcher matcher;
        int mode = this.type;
        // Stays null unless the pattern matches, so a failed match also resets the session's code
        // to null.
        String code = null;
        switch (mode) {
            case 0:
                // A missing data URI yields a null part, which fails the equals check and returns
                // without action.
                Uri data = intent.getData();
                if (data != null) {
                    schemeSpecificPart = data.getSchemeSpecificPart();
                } else {
                    schemeSpecificPart = null;
                }
                if ("com.google.android.gms".equals(schemeSpecificPart)) {
                    ((GmsUpdateListener) this.target).onGmsUpdated();
                    // Unregisters only after a match, so unrelated package broadcasts keep the
                    // receiver registered.
                    unregister();
                    return;
                }
                return;
            case 1:
                if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    // The message is read only when the status's b field is 0; otherwise
                    // extraction is skipped but the receiver is still unregistered below.
                    if (((Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS")).b == 0) {
                        String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                        String sessionKey = (String) this.callback;
                        SmsRetrieverHelper helper = (SmsRetrieverHelper) this.target;
                        // The session is looked up by the key given at construction; when none is
                        // found, only an error is logged.
                        RetrievalSession session = helper.sessions.get(sessionKey);
                        if (session == null) {
                            TaggedLogger logger = SmsRetrieverHelper.logger;
                            Log.e(logger.tag, logger.format("Verification code received with no active retrieval session.", new Object[0]));
                        } else {
                            // a run of exactly six digits is taken as the code
                            matcher = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)").matcher(message);
                            // For "Code 1234567 or 123456", the lookarounds reject every six-digit
                            // slice of the seven-digit run and find returns 123456; only the first
                            // qualifying run is kept.
                            if (matcher.find()) {
                                code = matcher.group();
                            }
                            session.code = code;
                            if (code == null) {
                                TaggedLogger logger = SmsRetrieverHelper.logger;
                                Log.e(logger.tag, logger.format("Unable to extract verification code.", new Object[0]));
                            } else if (!com.google.android.gms.internal.firebase_auth_api.n_2.q(session.sessionKey)) {
                                SmsRetrieverHelper.completeRetrieval(helper, sessionKey);
                            }
                        }
                    }
                    // Unregisters from the application context after any SMS_RETRIEVED broadcast,
                    // matched or not, so one such broadcast ends this receiver.
                    context.getApplicationContext().unregisterReceiver(this);
                    return;
                }
                return;
            default:
                String action = intent.getAction();
                Bundle extras2 = intent.getExtras();
                // Broadcasts with another action, with no extras or with no install.status key are
                // ignored.
                if ("com.google.android.play.core.install.ACTION_INSTALL_STATUS".equals(action) && extras2 != null && extras2.containsKey("install.status")) {
                    com.google.ar.core.s_2 installer = (com.google.ar.core.s_2) this.target;
                    installer.e();
                    int status = extras2.getInt("install.status");
                    // Statuses 1, 2 and 3 map to ACCEPTED, 4 to COMPLETED and 6 to CANCELLED; any
                    // other value, such as 5, sends nothing. For example, status 2 passes neither
                    // inner test and falls through to ACCEPTED.
                    if (status != 1 && status != 2 && status != 3) {
                        if (status != 4) {
                            if (status == 6) {
                                ((InstallCallback) this.callback).onInstallEvent(com.google.ar.core.t_2.CANCELLED);
                                return;
                            }
                            return;
                        }
                        ((InstallCallback) this.callback).onInstallEvent(com.google.ar.core.t_2.COMPLETED);
                        return;
                    }
                    ((InstallCallback) this.callback).onInstallEvent(com.google.ar.core.t_2.ACCEPTED);
                    return;
                }
                return;
        }
    }
}
