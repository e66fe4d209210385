/*
 * Carries one of seventeen deferred jobs as a single Runnable, so that callers can hand work to a
 * thread or handler without a class per job. Each constructor sets a fixed integer kind and stores
 * its three arguments in the untyped slots first, second and third, each in its own order. run()
 * switches on kind and casts the slots back to the types that constructor stored, so a constructor
 * and its case must change together. The jobs replay lifecycle callbacks, build and send ML stats
 * log events, store default event parameters, pass events and user properties to the measurement
 * core, fetch the app instance id, finish a scheduled job, request an AR install and handle an
 * intent before completing a task.
 */
package app.tasks;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.firebase_ml.m0_2;
import com.google.android.gms.internal.firebase_ml.r_2;
import com.google.android.gms.internal.firebase_ml.s1_2;
import com.google.android.gms.internal.firebase_ml.w1_2;
import com.google.android.gms.internal.firebase_ml.w2_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.y1_2;
import com.google.android.gms.internal.measurement.zzd;
import com.google.android.gms.measurement.internal.n_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import analytics.AnalyticsConfig;
import analytics.AppInfoParcel;
import analytics.BaseBinding;
import analytics.BaseImageBinding;
import analytics.ConditionalPropertyParcel;
import analytics.ConfigFlag;
import analytics.ConfigFlags;
import analytics.EventNames;
import analytics.EventParcel;
import analytics.InstallReferrerReader;
import analytics.JobCallbacks;
import analytics.MeasurementCore;
import analytics.MeasurementDatabase;
import analytics.MeasurementService;
import analytics.RemoteConfigStore;
import analytics.StringKeyedMap;
import analytics.UserPropertyParcel;

import app.measurement.EventBuilder;
import app.measurement.EventParamBuilder;
import app.measurement.FlagLoader;

import appcore.AppInstance;

import arinstall.InstallServiceClient;

import arinstallcheck.InstallTimeoutCheck;

import completion.CompletionSource;

import flag.InstallCallback;

import intents.IntentHandlingService;

import locales.LocaleConfig;
import locales.LocaleListView;

import logging.ModuleLogger;

import mlcommon.CommonLocaleTags;
import mlcommon.CommonVersionLookup;

import mllanguage.LanguageLocaleTags;
import mllanguage.LanguageVersionLookup;

import mltranslate.LoggingSettings;
import mltranslate.TranslateLocaleTags;
import mltranslate.TranslateVersionLookup;

/**
 * Each instance is built for exactly one job and keeps no state between runs beyond its slots; the
 * slot fields are public and mutable, so anything that reassigns them must keep the types the
 * matching case in run() casts to.
 */
public final class DispatchTask implements Runnable
{
    /**
     * Selects the branch in run(): values 0 to 15 have their own case, and 16, like any value
     * without a case, falls to the default branch.
     */
    public final int kind;
    /**
     * Meaning depends on kind; for example it holds the lifecycle callback for kinds 0 and 1, the
     * stats logger for kinds 2 to 4, and the AppInfoParcel for kinds 12 and 13.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Kind 0: the host goes to third, the callback to first and the key to second, which run()
     * uses to pick the callback's own bundle out of the host's saved state.
     */
    public DispatchTask(final FragmentCallbackHost host, final LifecycleCallback callback, final String key)
    {
        this.kind = 0;
        this.third = host;
        this.first = callback;
        this.second = key;
    }

    /**
     * Kind 1: same slot layout as kind 0 but with a SupportFragmentCallbackHost, handled by an
     * identical case in run().
     */
    public DispatchTask(final SupportFragmentCallbackHost host, final LifecycleCallback callback, final String key)
    {
        this.kind = 1;
        this.third = host;
        this.first = callback;
        this.second = key;
    }

    /**
     * Kind 2: logger, log-event builder and payload stay in first, second, third order, which case
     * 2 reads back directly.
     */
    public DispatchTask(final w1_2 statsLogger, final r_2.a_2 logEvent, final s1_2 eventPayload) {
        this.kind = 2;
        this.first = statsLogger;
        this.second = logEvent;
        this.third = eventPayload;
    }

    /**
     * Kind 3: the natural-language variant of the stats job, with the same slot order as kind 2.
     */
    public DispatchTask(final com.google.android.gms.internal.firebase_ml_naturallanguage.f1_2 statsLogger,
            final com.google.android.gms.internal.firebase_ml_naturallanguage.d_2.a_2 logEvent,
            final com.google.android.gms.internal.firebase_ml_naturallanguage.d1_2 eventPayload) {
        this.kind = 3;
        this.first = statsLogger;
        this.second = logEvent;
        this.third = eventPayload;
    }

    /**
     * Kind 4: the translate variant, run through logStats() rather than inline in run().
     */
    public DispatchTask(final com.google.android.gms.internal.firebase_ml_naturallanguage_translate.i1_2 statsLogger,
            final com.google.android.gms.internal.firebase_ml_naturallanguage_translate.f_2.a_2 logEvent,
            final com.google.android.gms.internal.firebase_ml_naturallanguage_translate.f1_2 eventPayload) {
        this.kind = 4;
        this.first = statsLogger;
        this.second = logEvent;
        this.third = eventPayload;
    }

    /**
     * Kind 5: the binding goes to third, the referrer service to first and the connection to
     * second; case 5 reads the package name and reader from the binding.
     */
    public DispatchTask(final BaseImageBinding baseImageBinding,
            final com.google.android.gms.internal.measurement.h_2 referrerService,
            final ServiceConnection serviceConnection) {
        this.kind = 5;
        this.third = baseImageBinding;
        this.first = referrerService;
        this.second = serviceConnection;
    }

    /**
     * Kind 6: default event parameters for appId; a null or empty bundle is accepted and stored as
     * an empty parameter set.
     */
    public DispatchTask(final MeasurementService service, final String appId, final Bundle bundle) {
        this.kind = 6;
        this.first = service;
        this.second = appId;
        this.third = bundle;
    }

    /**
     * Kind 7: the service goes to third; case 7 sets or removes the conditional property depending
     * on whether its user property value is null.
     */
    public DispatchTask(final MeasurementService service, final ConditionalPropertyParcel property, final AppInfoParcel appInfo) {
        this.kind = 7;
        this.third = service;
        this.first = property;
        this.second = appInfo;
    }

    /**
     * Kind 8: an event for the app described by appInfo, passed through the _cmp filter and the
     * EES path in case 8.
     */
    public DispatchTask(final MeasurementService service, final EventParcel event, final AppInfoParcel appInfo) {
        this.kind = 8;
        this.third = service;
        this.first = event;
        this.second = appInfo;
    }

    /**
     * Kind 9: like kind 8 but addressed by an app id string, and handed straight to
     * processEventForApp with no filtering.
     */
    public DispatchTask(final MeasurementService service, final EventParcel event, final String appId) {
        this.kind = 9;
        this.third = service;
        this.first = event;
        this.second = appId;
    }

    /**
     * Kind 10: a null property value means delete, anything else means set.
     */
    public DispatchTask(final MeasurementService service, final UserPropertyParcel property, final AppInfoParcel appInfo) {
        this.kind = 10;
        this.third = service;
        this.first = property;
        this.second = appInfo;
    }

    /**
     * Kind 11: the reference in first receives the app instance id and is also the monitor that
     * case 11 notifies when it is done.
     */
    public DispatchTask(final n_2 serviceClient, final AtomicReference atomicReference, final AppInfoParcel appInfo) {
        this.kind = 11;
        this.third = serviceClient;
        this.first = atomicReference;
        this.second = appInfo;
    }

    /**
     * Kind 12: the receiver in second is given the app instance id (or null) by
     * fetchAppInstanceId().
     */
    public DispatchTask(final n_2 serviceClient, final AppInfoParcel appInfo,
            final com.google.android.gms.internal.measurement.o_2 receiver) {
        this.kind = 12;
        this.third = serviceClient;
        this.first = appInfo;
        this.second = receiver;
    }

    /**
     * Kind 13: the bundle holds default event parameters sent to the bound service for this app.
     */
    public DispatchTask(final n_2 serviceClient, final AppInfoParcel appInfo, final Bundle bundle) {
        this.kind = 13;
        this.third = serviceClient;
        this.first = appInfo;
        this.second = bundle;
    }

    /**
     * Kind 14: the job parameters are passed to finishJob once the upload is processed.
     */
    public DispatchTask(final BaseBinding baseBinding, final com.google.android.gms.measurement.internal.h_2 log,
            final JobParameters jobParameters) {
        this.kind = 14;
        this.first = baseBinding;
        this.second = log;
        this.third = jobParameters;
    }

    /**
     * Kind 15: the installer goes to third, the activity to first and the callback to second;
     * requestInstall() reads them back in that layout.
     */
    public DispatchTask(final com.google.ar.core.s_2 installer, final Activity activity, final InstallCallback installCallback) {
        this.kind = 15;
        this.third = installer;
        this.first = activity;
        this.second = installCallback;
    }

    /**
     * Kind 16: runs through the default branch of run() via handleIntent().
     */
    public DispatchTask(final IntentHandlingService service, final Intent intent, final CompletionSource completion) {
        this.kind = 16;
        this.first = service;
        this.second = intent;
        this.third = completion;
    }

    /**
     * Kind 12: asks the bound service for the app instance id and caches a non-null result in two
     * places. The finally block hands appInstanceId to the receiver on every exit path, so it gets
     * null when consent is denied, no service is bound or the remote call throws.
     */
    private final void fetchAppInstanceId() {
        String appInstanceId = null;
        try {
            // With analytics storage consent denied, both cached copies are cleared to null and
            // nothing is requested; the finally block still reports null to the receiver.
            if (!((n_2)this.third).a.r().o().g()) {
                ((n_2)this.third).a.c().k.a("Analytics storage consent denied; will not get app instance id");
                ((n_2)this.third).a.u().g.set(null);
                ((n_2)this.third).a.r().f.b(null);
                return;
            }
            // A null service means nothing is bound; the failure is logged and the receiver gets
            // null.
            final com.google.android.gms.measurement.internal.d_2 d = ((n_2)this.third).d;
            if (d == null) {
                ((n_2)this.third).a.c().f.a("Failed to get app instance id");
                return;
            }
            // A null AppInfoParcel throws NullPointerException here, which is not caught; the
            // finally block still reports null before it propagates.
            Objects.requireNonNull((AppInfoParcel)this.first, "null reference");
            appInstanceId = d.g0((AppInfoParcel)this.first);
            // A null id leaves the cached copies as they were, but the receiver is still given
            // null.
            if (appInstanceId != null) {
                ((n_2)this.third).a.u().g.set(appInstanceId);
                ((n_2)this.third).a.r().f.b(appInstanceId);
            }
            ((n_2)this.third).r();
        }
        catch (RemoteException ex) {
            ((n_2)this.third).a.c().f.b("Failed to get app instance id", ex);
        }
        finally {
            ((n_2)this.third).a.A().I((com.google.android.gms.internal.measurement.o_2)this.second, appInstanceId);
        }
    }

    /**
     * Kind 16: runs the intent on the service and then completes the task with a null result.
     */
    private final void handleIntent() {
        final IntentHandlingService service = (IntentHandlingService)this.first;
        final Intent intent = (Intent)this.second;
        final CompletionSource completion = (CompletionSource)this.third;
        // Runs before the try, so a null service throws without reaching the finally block that
        // completes the task.
        Objects.requireNonNull(service);
        try {
            service.handleIntent(intent);
        }
        finally {
            // Completion is in finally, so anything waiting on the task is released even when
            // handleIntent throws; the exception still propagates to the caller of run().
            completion.task.setResultIfPending(null);
        }
    }

    /**
     * Kind 4: decides from statsLogger.i whether logging is enabled, then fills a system-info
     * builder, attaches it and the payload to the log event, and hands the built event to the
     * logger's sink. Kinds 1 and 2 read a per-app preference whose default is true, kinds 3 to 5
     * are always enabled, and any other value disables logging.
     */
    private final void logStats() {
        final com.google.android.gms.internal.firebase_ml_naturallanguage_translate.i1_2 statsLogger = (com.google.android.gms.internal.firebase_ml_naturallanguage_translate.i1_2)this.first;
        final y1_2.a_2 logEvent = (com.google.android.gms.internal.firebase_ml_naturallanguage_translate.f_2.a_2)this.second;
        final com.google.android.gms.internal.firebase_ml_naturallanguage_translate.f1_2 eventPayload = (com.google.android.gms.internal.firebase_ml_naturallanguage_translate.f1_2)this.third;
        final int loggingKind = statsLogger.i;
        boolean enabled = true;
        // Only i == 2 reaches this branch, which reads the "model" preference; i == 1 falls to the
        // else branch below, which reads the "vision" preference.
        if (loggingKind != 1) {
            if (loggingKind != 2) {
                if (loggingKind != 3 && loggingKind != 4 && loggingKind != 5) {
                    enabled = false;
                }
            }
            else {
                // For a persistence key "k" the preference read is "logging_model_k" in the shared
                // preferences file named above; an absent entry counts as enabled.
                final LoggingSettings settings = statsLogger.g;
                // The settings monitor is held for the check and the read, and checkNotDeleted
                // runs first so a deleted app instance is not used for its context.
                synchronized (settings) {
                    final AppInstance app = settings.app;
                    app.checkNotDeleted();
                    enabled = app.context.getSharedPreferences("com.google.firebase.ml.naturallanguage.translate.internal", 0)
                            .getBoolean(String.format("logging_%s_%s", "model", settings.app.persistenceKey()), true);
                }
            }
        }
        else {
            final LoggingSettings settings = statsLogger.g;
            synchronized (settings) {
                final AppInstance app = settings.app;
                app.checkNotDeleted();
                enabled = app.context.getSharedPreferences("com.google.firebase.ml.naturallanguage.translate.internal", 0)
                        .getBoolean(String.format("logging_%s_%s", "vision", settings.app.persistenceKey()), true);
            }
        }
        // A disabled logger returns before anything is built, so no event reaches the sink.
        if (!enabled) {
            com.google.android.gms.internal.firebase_ml_naturallanguage_translate.i1_2.j.b("MlStatsLogger", "Logging is disabled.");
            return;
        }
        final String languageOption = ((com.google.android.gms.internal.firebase_ml_naturallanguage_translate.f_2)logEvent.b).q().r();
        // An empty option is reported as "NA", the same as an explicit "NA"; any other value is
        // sent unchanged.
        final String modelLanguage = "NA".equals(languageOption) || "".equals(languageOption) ? "NA" : languageOption;
        final com.google.android.gms.internal.firebase_ml_naturallanguage_translate.z_2.a_2 systemInfo = com.google.android.gms.internal.firebase_ml_naturallanguage_translate.z_2.s();
        final String appId = statsLogger.a;
        // i() runs on the builder before each setter writes into its b field; the kind 2 and 3
        // cases gate this same call on the c flag instead.
        systemInfo.i();
        com.google.android.gms.internal.firebase_ml_naturallanguage_translate.z_2.o(systemInfo.b, appId);
        final String appVersion = statsLogger.b;
        systemInfo.i();
        com.google.android.gms.internal.firebase_ml_naturallanguage_translate.z_2.p(systemInfo.b, appVersion);
        final String projectId = statsLogger.c;
        systemInfo.i();
        com.google.android.gms.internal.firebase_ml_naturallanguage_translate.z_2.q(systemInfo.b, projectId);
        final String gmpAppId = statsLogger.d;
        systemInfo.i();
        com.google.android.gms.internal.firebase_ml_naturallanguage_translate.z_2.x(systemInfo.b, gmpAppId);
        final String apiKey = statsLogger.e;
        systemInfo.i();
        com.google.android.gms.internal.firebase_ml_naturallanguage_translate.z_2.y(systemInfo.b, apiKey);
        systemInfo.i();
        com.google.android.gms.internal.firebase_ml_naturallanguage_translate.z_2.w(systemInfo.b, modelLanguage);
        List<String> languageTags;
        // The system locale tags are built once and cached in a static list under the class lock,
        // so later events reuse the first list even if the device locales change afterwards.
        synchronized (com.google.android.gms.internal.firebase_ml_naturallanguage_translate.i1_2.class) {
            languageTags = com.google.android.gms.internal.firebase_ml_naturallanguage_translate.i1_2.k;
            if (languageTags == null) {
                final LocaleListView locales = LocaleConfig.localesOf(Resources.getSystem().getConfiguration());
                com.google.android.gms.internal.firebase_ml_naturallanguage_translate.i1_2.k = new ArrayList<>(locales.size());
                for (int index = 0; index < locales.size(); index++) {
                    final Locale locale = locales.get(index);
                    final List<String> cached = com.google.android.gms.internal.firebase_ml_naturallanguage_translate.i1_2.k;
                    // read for its class initialisation only
                    final ModuleLogger logger = TranslateLocaleTags.logger;
                    cached.add(locale.toLanguageTag());
                }
                languageTags = com.google.android.gms.internal.firebase_ml_naturallanguage_translate.i1_2.k;
            }
        }
        systemInfo.i();
        com.google.android.gms.internal.firebase_ml_naturallanguage_translate.z_2.n(systemInfo.b, languageTags);
        // If h.p() is true the version comes from h.l(); otherwise it is looked up by the artifact
        // name "firebase-ml-natural-language".
        final String libraryVersion = statsLogger.h.p() ? statsLogger.h.l() : TranslateVersionLookup.instance.versionOf("firebase-ml-natural-language");
        systemInfo.i();
        com.google.android.gms.internal.firebase_ml_naturallanguage_translate.z_2.v(systemInfo.b, libraryVersion);
        logEvent.i();
        // Payload and system info are attached to the event builder before k() builds the final
        // event.
        com.google.android.gms.internal.firebase_ml_naturallanguage_translate.f_2.p((com.google.android.gms.internal.firebase_ml_naturallanguage_translate.f_2)logEvent.b, eventPayload);
        logEvent.i();
        com.google.android.gms.internal.firebase_ml_naturallanguage_translate.f_2.o((com.google.android.gms.internal.firebase_ml_naturallanguage_translate.f_2)logEvent.b, systemInfo);
        final com.google.android.gms.internal.firebase_ml_naturallanguage_translate.f_2 built = (com.google.android.gms.internal.firebase_ml_naturallanguage_translate.f_2)(y1_2)logEvent.k();
        // Any RuntimeException from the sink is logged and swallowed, so a failing logger never
        // makes this task throw.
        try {
            statsLogger.f.a(built);
        }
        catch (RuntimeException ex) {
            com.google.android.gms.internal.firebase_ml_naturallanguage_translate.i1_2.j.d("MlStatsLogger", "Exception thrown from the logging side", ex);
        }
    }

    /**
     * Kind 15: sends an install request for the package named in the bundle on behalf of the
     * activity's app, with a callback and a timeout check sharing one AtomicBoolean. A
     * RemoteException from the request falls back to the static d() call with the same activity
     * and callback.
     */
    private final void requestInstall() {
        try {
            // Starts false and is shared by the install callback and the delayed check, so the two
            // can see whether the other has already acted.
            final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            final InstallServiceClient installService = ((com.google.ar.core.s_2)this.third).d;
            final String packageName = ((Activity)this.first).getApplicationInfo().packageName;
            final com.google.ar.core.s_2 installer = (com.google.ar.core.s_2)this.third;
            final Bundle bundle = new Bundle();
            bundle.putCharSequence("package.name", "com.google.ar.core");
            // An empty Bundle is passed as the options argument, and the single-element list names
            // the package to install.
            installService.requestInstall(packageName, Collections.singletonList(bundle), new Bundle(), new com.google.ar.core.w_2(this, atomicBoolean));
            // Handler() binds to the current thread's Looper, so this must run on a thread that
            // has one; the check fires after 3000 ms, that is three seconds.
            new Handler().postDelayed(new InstallTimeoutCheck(this, atomicBoolean), 3000L);
        }
        catch (RemoteException ex) {
            // Only RemoteException is caught here; any other exception from the request propagates
            // out of run().
            Log.w("ARCore-InstallService", "requestInstall threw, launching fullscreen.", ex);
            final com.google.ar.core.s_2 installer = (com.google.ar.core.s_2)this.third;
            com.google.ar.core.s_2.d((Activity)this.first, (InstallCallback)this.second);
        }
    }

    /**
     * Dispatches on kind; each case casts the slots to the types its constructor stored and
     * returns when done.
     */
    @Override
    public final void run() {
        final int kind = this.kind;
        // Stays null, so cases 0 and 1 pass null to the callback when the host has no saved state.
        Bundle bundle = null;
        switch (kind) {
            // Covers kind 16 and any kind value without its own case.
            default: {
                handleIntent();
                return;
            }
            case 15: {
                requestInstall();
                return;
            }
            // Kind 14: logs that the last upload was processed and finishes the job with false as
            // the second argument.
            case 14: {
                final BaseBinding jobHandler = (BaseBinding)this.first;
                final com.google.android.gms.measurement.internal.h_2 log = (com.google.android.gms.measurement.internal.h_2)this.second;
                final JobParameters jobParameters = (JobParameters)this.third;
                Objects.requireNonNull(jobHandler);
                log.n.a("AppMeasurementJobService processed last upload request.");
                ((JobCallbacks)jobHandler.callbacks).finishJob(jobParameters, false);
                return;
            }
            // Kind 13: sends default event parameters to the bound service; with none bound the
            // failure is logged and the parameters are dropped.
            case 13: {
                final com.google.android.gms.measurement.internal.d_2 service = ((n_2)this.third).d;
                if (service == null) {
                    ((n_2)this.third).a.c().f.a("Failed to send default event parameters to service");
                    return;
                }
                try {
                    // A null AppInfoParcel throws NullPointerException, which the RemoteException
                    // handler does not catch.
                    Objects.requireNonNull((AppInfoParcel)this.first, "null reference");
                    service.I((Bundle)this.second, (AppInfoParcel)this.first);
                }
                catch (RemoteException ex) {
                    ((n_2)this.third).a.c().f.b("Failed to send default event parameters to service", ex);
                }
                return;
            }
            case 12: {
                fetchAppInstanceId();
                return;
            }
            // Kind 11 does what fetchAppInstanceId() does, but delivers the id through the
            // AtomicReference. The monitor of that reference is held throughout because notify()
            // needs it; without it notify() would throw IllegalMonitorStateException.
            case 11: {
                synchronized ((AtomicReference)this.first) {
                    try {
                        // With consent denied, the reference is set to null as well as the cached
                        // copies, and the finally block still wakes the waiter.
                        if (!((n_2)this.third).a.r().o().g()) {
                            ((n_2)this.third).a.c().k.a("Analytics storage consent denied; will not get app instance id");
                            ((n_2)this.third).a.u().g.set(null);
                            ((n_2)this.third).a.r().f.b(null);
                            ((AtomicReference)this.first).set(null);
                            return;
                        }
                        final com.google.android.gms.measurement.internal.d_2 service = ((n_2)this.third).d;
                        // With no service bound the reference keeps whatever it held before, and
                        // the waiter is still notified.
                        if (service == null) {
                            ((n_2)this.third).a.c().f.a("Failed to get app instance id");
                            return;
                        }
                        Objects.requireNonNull((AppInfoParcel)this.second, "null reference");
                        ((AtomicReference)this.first).set(service.g0((AppInfoParcel)this.second));
                        // The id is read back from the reference, so a null answer from the
                        // service leaves both cached copies unchanged.
                        final String s = (String)((AtomicReference)this.first).get();
                        if (s != null) {
                            ((n_2)this.third).a.u().g.set(s);
                            ((n_2)this.third).a.r().f.b(s);
                        }
                        ((n_2)this.third).r();
                    }
                    catch (RemoteException ex2) {
                        ((n_2)this.third).a.c().f.b("Failed to get app instance id", ex2);
                    }
                    finally {
                        ((AtomicReference)this.first).notify();
                    }
                }
                return;
            }
            // Kind 10: ensureInitialized() runs first, then a null value deletes the user property
            // and any other value sets it.
            case 10: {
                ((MeasurementService)this.third).core.ensureInitialized();
                if (((UserPropertyParcel)this.first).getValue() == null) {
                    ((MeasurementService)this.third).core.deleteUserProperty((UserPropertyParcel)this.first, (AppInfoParcel)this.second);
                }
                else {
                    ((MeasurementService)this.third).core.setUserProperty((UserPropertyParcel)this.first, (AppInfoParcel)this.second);
                }
                return;
            }
            // Kind 9: no filtering or EES step; the event goes straight to processEventForApp with
            // the app id string.
            case 9: {
                ((MeasurementService)this.third).core.ensureInitialized();
                ((MeasurementService)this.third).core.processEventForApp((EventParcel)this.first, (String)this.second);
                return;
            }
            // Kind 8: first renames filtered campaign events, then, if the EES flag is on and an
            // EES interpreter is loaded for the package, lets it evaluate the event. Every path
            // ends in processEvent for the original, renamed or edited event, plus any events the
            // interpreter created.
            case 8: {
                final MeasurementService service = (MeasurementService)this.third;
                EventParcel event = (EventParcel)this.first;
                final AppInfoParcel appInfo = (AppInfoParcel)this.second;
                Objects.requireNonNull(service);
                // A "_cmp" event with non-empty params whose "_cis" is "referrer broadcast" or
                // "referrer API" is logged and rebuilt as "_cmpx" with the same params, origin and
                // timestamp; all other events pass unchanged.
                if ("_cmp".equals(event.name)) {
                    final StringKeyedMap params = event.params;
                    if (params != null && params.bundle.size() != 0) {
                        final String source = event.params.bundle.getString("_cis");
                        if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                            service.core.log().l.b("Event has been filtered ", event.toString());
                            event = new EventParcel("_cmpx", event.params, event.origin, event.timestamp);
                        }
                    }
                }
                // Flags are loaded before the EES flag is read; with the flag off the event is
                // processed directly.
                FlagLoader.load();
                final AnalyticsConfig config = ((MeasurementService)this.third).core.config();
                final ConfigFlag<Boolean> eesFlag = ConfigFlags.eesFlag;
                if (!config.getBoolean(null, eesFlag)) {
                    service.core.ensureInitialized();
                    service.core.processEvent(event, appInfo);
                    return;
                }
                final RemoteConfigStore configStore = service.core.remoteConfig;
                MeasurementCore.requireInitialized(configStore);
                // Without EES config for the package, the event is processed as is.
                if (!configStore.hasEesConfig(appInfo.packageName)) {
                    service.core.ensureInitialized();
                    service.core.processEvent(event, appInfo);
                    return;
                }
                service.core.log().n.b("EES config found for", appInfo.packageName);
                final RemoteConfigStore eesStore = service.core.remoteConfig;
                MeasurementCore.requireInitialized(eesStore);
                final String packageName = appInfo.packageName;
                FlagLoader.load();
                // The interpreter is only taken from the cache when the flag is still true and the
                // package name is non-empty; otherwise it stays null and the event takes the plain
                // path below.
                final com.google.android.gms.internal.measurement.i_2 interpreter = (eesStore.measurement.g.getBoolean(null, eesFlag) && !TextUtils.isEmpty(packageName)) ? eesStore.eesCache.get(packageName) : null;
                if (interpreter == null) {
                    service.core.log().n.b("EES not loaded for", appInfo.packageName);
                    service.core.ensureInitialized();
                    service.core.processEvent(event, appInfo);
                    return;
                }
                boolean applied = false;
                try {
                    final com.google.android.gms.measurement.internal.o_2 utils = service.core.utils;
                    MeasurementCore.requireInitialized(utils);
                    // Params are converted to a map and the event name is swapped for its alias
                    // when lookupAlias finds one, so the interpreter sees the aliased name.
                    final Map<String, Object> eventParams = utils.J(event.params.toBundle(), true);
                    final String alias = EventNames.lookupAlias(event.name);
                    final String eesName = alias == null ? event.name : alias;
                    applied = interpreter.b(new com.google.android.gms.internal.measurement.a_2(eesName, event.timestamp, eventParams));
                }
                catch (zzd ex) {
                    service.core.log().f.c("EES error. appId, eventName", appInfo.appId, event.name);
                }
                // When the interpreter did not apply, the event is processed unchanged and no
                // created events are read.
                if (!applied) {
                    service.core.log().n.b("EES was not applied to event", event.name);
                    service.core.ensureInitialized();
                    service.core.processEvent(event, appInfo);
                    return;
                }
                final com.google.android.gms.internal.measurement.b_2 result = interpreter.c;
                // When result.b differs from result.a the edited event is rebuilt with B() and
                // processed in place of the original; equal means the original goes through.
                if (!result.b.equals(result.a)) {
                    service.core.log().n.b("EES edited event", event.name);
                    final com.google.android.gms.measurement.internal.o_2 utils = service.core.utils;
                    MeasurementCore.requireInitialized(utils);
                    final EventParcel edited = utils.B(interpreter.c.b);
                    service.core.ensureInitialized();
                    service.core.processEvent(edited, appInfo);
                }
                else {
                    service.core.ensureInitialized();
                    service.core.processEvent(event, appInfo);
                }
                // Created events are processed after the main event, in list order, each with the
                // same appInfo.
                if (!interpreter.c.c.isEmpty()) {
                    for (final com.google.android.gms.internal.measurement.a_2 createdEvent : interpreter.c.c) {
                        service.core.log().n.b("EES logging created event", createdEvent.a);
                        final com.google.android.gms.measurement.internal.o_2 utils = service.core.utils;
                        MeasurementCore.requireInitialized(utils);
                        final EventParcel created = utils.B(createdEvent);
                        service.core.ensureInitialized();
                        service.core.processEvent(created, appInfo);
                    }
                }
                return;
            }
            // Kind 7: ensureInitialized() runs first, then a null value on the inner user property
            // removes the conditional property and any other value sets it.
            case 7: {
                ((MeasurementService)this.third).core.ensureInitialized();
                if (((ConditionalPropertyParcel)this.first).userProperty.getValue() == null) {
                    ((MeasurementService)this.third).core.removeConditionalUserProperty((ConditionalPropertyParcel)this.first, (AppInfoParcel)this.second);
                }
                else {
                    ((MeasurementService)this.third).core.setConditionalUserProperty((ConditionalPropertyParcel)this.first, (AppInfoParcel)this.second);
                }
                return;
            }
            // Kind 6: validates the parameters, encodes them as a single event message with one
            // param per entry, and writes it as a row under app_id in default_event_params.
            // Failures are logged rather than thrown, so the caller learns nothing if the write
            // fails.
            case 6: {
                final MeasurementService service = (MeasurementService)this.first;
                final String appId = (String)this.second;
                final Bundle parameters = (Bundle)this.third;
                final MeasurementDatabase database = service.core.database;
                MeasurementCore.requireInitialized(database);
                // These checks run before any parameter work, so a call from the wrong thread or
                // on an uninitialized database stops here.
                database.checkOnWorkerThread();
                database.checkInitialized();
                final com.google.android.gms.measurement.internal.k_2 measurement = database.measurement;
                com.google.android.gms.common.internal.i_2.f(appId);
                com.google.android.gms.common.internal.i_2.f("dep");
                TextUtils.isEmpty("");
                StringKeyedMap eventParams;
                // Null and empty bundles both produce an empty parameter map, which is still
                // encoded and stored.
                if (parameters != null && !parameters.isEmpty()) {
                    // The copy lets entries be removed and rewritten without changing the caller's
                    // bundle.
                    final Bundle copy = new Bundle(parameters);
                    final Iterator<String> iterator = copy.keySet().iterator();
                    while (iterator.hasNext()) {
                        final String key = iterator.next();
                        // A null key is logged and removed through the iterator, which is the only
                        // way to drop it here without breaking the iteration.
                        if (key == null) {
                            measurement.c().f.a("Param name can't be null");
                            iterator.remove();
                            continue;
                        }
                        // When n() returns null for a value the entry is logged and removed;
                        // otherwise B() writes the value back into the copy under the same key.
                        final Object value = measurement.A().n(key, copy.get(key));
                        if (value == null) {
                            measurement.c().i.b("Param value can't be null", measurement.m.e(key));
                            iterator.remove();
                            continue;
                        }
                        measurement.A().B(copy, key, value);
                    }
                    eventParams = new StringKeyedMap(copy);
                }
                else {
                    eventParams = new StringKeyedMap(new Bundle());
                }
                final com.google.android.gms.measurement.internal.o_2 utils = database.core.utils;
                MeasurementCore.requireInitialized(utils);
                final EventBuilder builder = com.google.android.gms.internal.measurement.g0_2.w();
                // A builder already marked built is copied before it is changed, so the earlier
                // built message is not altered.
                if (builder.built) {
                    builder.copyOnWrite();
                    builder.built = false;
                }
                com.google.android.gms.internal.measurement.g0_2.I(builder.instance, 0L);
                for (final String key : eventParams.bundle.keySet()) {
                    final EventParamBuilder paramBuilder = com.google.android.gms.internal.measurement.i0_2.w();
                    paramBuilder.setName(key);
                    final Object value = eventParams.bundle.get(key);
                    // Cannot fail for entries that passed the filter above, since null values were
                    // removed.
                    Objects.requireNonNull(value, "null reference");
                    utils.K(paramBuilder, value);
                    builder.addParam(paramBuilder);
                }
                // The encoded size is logged with the app id before the write.
                final byte[] data = builder.build().h();
                database.measurement.c().n.c("Saving default event parameters, appId, data size", database.measurement.m.d(appId), data.length);
                final ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", appId);
                contentValues.put("parameters", data);
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row
                    // conflicting on a unique constraint is replaced; a -1 return is only logged.
                    if (database.getWritableDatabase().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1L) {
                        database.measurement.c().f.b("Failed to insert default event parameters (got -1). appId",
                                com.google.android.gms.measurement.internal.h_2.s(appId));
                    }
                }
                catch (SQLiteException ex3) {
                    database.measurement.c().f.c("Error storing default event parameters. appId",
                            com.google.android.gms.measurement.internal.h_2.s(appId), ex3);
                }
                return;
            }
            // Kind 5: asks the referrer service for the install referrer of the binding's package.
            case 5: {
                final BaseImageBinding baseImageBinding = (BaseImageBinding)this.third;
                final InstallReferrerReader reader = baseImageBinding.reader;
                final String packageName = baseImageBinding.packageName;
                final com.google.android.gms.internal.measurement.h_2 referrerService = (com.google.android.gms.internal.measurement.h_2)this.first;
                final ServiceConnection serviceConnection = (ServiceConnection)this.second;
                reader.measurement.b().f();
                // The request bundle carries only the package name under "package_name".
                final Bundle request = new Bundle();
                request.putString("package_name", packageName);
                // A null response and any exception from the service are both logged rather than
                // thrown.
                try {
                    if (referrerService.d(request) == null) {
                        reader.measurement.c().f.a("Install Referrer Service returned a null response");
                    }
                }
                catch (Exception ex4) {
                    reader.measurement.c().f.b("Exception occurred while retrieving the Install Referrer", ex4.getMessage());
                }
                reader.measurement.b().f();
                com.google.android.gms.measurement.internal.k_2.g();
                throw null;
            }
            case 4: {
                logStats();
                return;
            }
            // Kind 3: the same sequence as logStats() for the natural-language logger, except that
            // statsLogger.b() decides whether logging is enabled.
            case 3: {
                final com.google.android.gms.internal.firebase_ml_naturallanguage.f1_2 statsLogger = (com.google.android.gms.internal.firebase_ml_naturallanguage.f1_2)this.first;
                final com.google.android.gms.internal.firebase_ml_naturallanguage.d_2.a_2 logEvent = (com.google.android.gms.internal.firebase_ml_naturallanguage.d_2.a_2)this.second;
                final com.google.android.gms.internal.firebase_ml_naturallanguage.d1_2 eventPayload = (com.google.android.gms.internal.firebase_ml_naturallanguage.d1_2)this.third;
                if (!statsLogger.b()) {
                    com.google.android.gms.internal.firebase_ml_naturallanguage.f1_2.k.b("MlStatsLogger", "Logging is disabled.");
                    return;
                }
                String languageOption = ((com.google.android.gms.internal.firebase_ml_naturallanguage.d_2)logEvent.b).r().r();
                if ("NA".equals(languageOption) || "".equals(languageOption)) {
                    languageOption = "NA";
                }
                final com.google.android.gms.internal.firebase_ml_naturallanguage.w1_2.a_2 systemInfo = com.google.android.gms.internal.firebase_ml_naturallanguage.y_2.s();
                final String appId = statsLogger.a;
                // i() runs only while c is true and c is then cleared, so the call happens at most
                // once until c is set again.
                if (systemInfo.c) {
                    systemInfo.i();
                    systemInfo.c = false;
                }
                com.google.android.gms.internal.firebase_ml_naturallanguage.y_2.o((com.google.android.gms.internal.firebase_ml_naturallanguage.y_2)systemInfo.b, appId);
                final String appVersion = statsLogger.b;
                if (systemInfo.c) {
                    systemInfo.i();
                    systemInfo.c = false;
                }
                com.google.android.gms.internal.firebase_ml_naturallanguage.y_2.p((com.google.android.gms.internal.firebase_ml_naturallanguage.y_2)systemInfo.b, appVersion);
                final String projectId = statsLogger.c;
                if (systemInfo.c) {
                    systemInfo.i();
                    systemInfo.c = false;
                }
                com.google.android.gms.internal.firebase_ml_naturallanguage.y_2.q((com.google.android.gms.internal.firebase_ml_naturallanguage.y_2)systemInfo.b, projectId);
                final String gmpAppId = statsLogger.d;
                if (systemInfo.c) {
                    systemInfo.i();
                    systemInfo.c = false;
                }
                com.google.android.gms.internal.firebase_ml_naturallanguage.y_2.x((com.google.android.gms.internal.firebase_ml_naturallanguage.y_2)systemInfo.b, gmpAppId);
                final String apiKey = statsLogger.e;
                if (systemInfo.c) {
                    systemInfo.i();
                    systemInfo.c = false;
                }
                com.google.android.gms.internal.firebase_ml_naturallanguage.y_2.y((com.google.android.gms.internal.firebase_ml_naturallanguage.y_2)systemInfo.b, apiKey);
                if (systemInfo.c) {
                    systemInfo.i();
                    systemInfo.c = false;
                }
                com.google.android.gms.internal.firebase_ml_naturallanguage.y_2.w((com.google.android.gms.internal.firebase_ml_naturallanguage.y_2)systemInfo.b, languageOption);
                List<String> languageTags;
                // The same one-time static cache of system locale tags, held on this logger class.
                synchronized (com.google.android.gms.internal.firebase_ml_naturallanguage.f1_2.class) {
                    languageTags = com.google.android.gms.internal.firebase_ml_naturallanguage.f1_2.l;
                    if (languageTags == null) {
                        final LocaleListView locales = LocaleConfig.localesOf(Resources.getSystem().getConfiguration());
                        com.google.android.gms.internal.firebase_ml_naturallanguage.f1_2.l = new ArrayList<>(locales.size());
                        for (int index = 0; index < locales.size(); index++) {
                            final Locale locale = locales.get(index);
                            final List<String> cached = com.google.android.gms.internal.firebase_ml_naturallanguage.f1_2.l;
                            // read for its class initialisation only
                            final ModuleLogger logger = LanguageLocaleTags.logger;
                            cached.add(locale.toLanguageTag());
                        }
                        languageTags = com.google.android.gms.internal.firebase_ml_naturallanguage.f1_2.l;
                    }
                }
                if (systemInfo.c) {
                    systemInfo.i();
                    systemInfo.c = false;
                }
                com.google.android.gms.internal.firebase_ml_naturallanguage.y_2.n((com.google.android.gms.internal.firebase_ml_naturallanguage.y_2)systemInfo.b, languageTags);
                // With h.p() false the version is looked up under "firebase-ml-natural-language".
                final String libraryVersion = statsLogger.h.p() ? statsLogger.h.l() : LanguageVersionLookup.instance.versionOf("firebase-ml-natural-language");
                if (systemInfo.c) {
                    systemInfo.i();
                    systemInfo.c = false;
                }
                com.google.android.gms.internal.firebase_ml_naturallanguage.y_2.v((com.google.android.gms.internal.firebase_ml_naturallanguage.y_2)systemInfo.b, libraryVersion);
                if (logEvent.c) {
                    logEvent.i();
                    logEvent.c = false;
                }
                com.google.android.gms.internal.firebase_ml_naturallanguage.d_2.q((com.google.android.gms.internal.firebase_ml_naturallanguage.d_2)logEvent.b, eventPayload);
                if (logEvent.c) {
                    logEvent.i();
                    logEvent.c = false;
                }
                // The system-info builder is built with k() here before it is attached, where
                // logStats() passes the builder itself.
                com.google.android.gms.internal.firebase_ml_naturallanguage.d_2.p((com.google.android.gms.internal.firebase_ml_naturallanguage.d_2)logEvent.b,
                        (com.google.android.gms.internal.firebase_ml_naturallanguage.y_2)(com.google.android.gms.internal.firebase_ml_naturallanguage.w1_2)systemInfo.k());
                final com.google.android.gms.internal.firebase_ml_naturallanguage.d_2 built = (com.google.android.gms.internal.firebase_ml_naturallanguage.d_2)(com.google.android.gms.internal.firebase_ml_naturallanguage.w1_2)logEvent.k();
                // Sink exceptions are logged and swallowed, as in logStats().
                try {
                    statsLogger.f.a(built);
                }
                catch (RuntimeException ex5) {
                    com.google.android.gms.internal.firebase_ml_naturallanguage.f1_2.k.d("MlStatsLogger", "Exception thrown from the logging side", ex5);
                }
                return;
            }
            // Kind 2: the same sequence for the common ML logger, with statsLogger.d() as the
            // enable check and "firebase-ml-common" as the version lookup name.
            case 2: {
                final w1_2 statsLogger = (w1_2)this.first;
                final r_2.a_2 logEvent = (r_2.a_2)this.second;
                final s1_2 eventPayload = (s1_2)this.third;
                if (!statsLogger.d()) {
                    w1_2.k.b("MlStatsLogger", "Logging is disabled.");
                    return;
                }
                // The option is read with v() here rather than r() as in the other two variants,
                // and empty still becomes "NA".
                String languageOption = ((r_2)logEvent.b).r().v();
                if ("NA".equals(languageOption) || "".equals(languageOption)) {
                    languageOption = "NA";
                }
                final w2_2.a_2 systemInfo = m0_2.w();
                final String appId = statsLogger.a;
                if (systemInfo.c) {
                    systemInfo.i();
                    systemInfo.c = false;
                }
                m0_2.o((m0_2)systemInfo.b, appId);
                final String appVersion = statsLogger.b;
                if (systemInfo.c) {
                    systemInfo.i();
                    systemInfo.c = false;
                }
                m0_2.p((m0_2)systemInfo.b, appVersion);
                final String projectId = statsLogger.c;
                if (systemInfo.c) {
                    systemInfo.i();
                    systemInfo.c = false;
                }
                m0_2.q((m0_2)systemInfo.b, projectId);
                final String gmpAppId = statsLogger.d;
                if (systemInfo.c) {
                    systemInfo.i();
                    systemInfo.c = false;
                }
                m0_2.t((m0_2)systemInfo.b, gmpAppId);
                final String apiKey = statsLogger.e;
                if (systemInfo.c) {
                    systemInfo.i();
                    systemInfo.c = false;
                }
                m0_2.u((m0_2)systemInfo.b, apiKey);
                if (systemInfo.c) {
                    systemInfo.i();
                    systemInfo.c = false;
                }
                m0_2.s((m0_2)systemInfo.b, languageOption);
                List<String> languageTags;
                // A third static cache of locale tags, separate from the two other logger classes.
                synchronized (w1_2.class) {
                    languageTags = w1_2.l;
                    if (languageTags == null) {
                        final LocaleListView locales = LocaleConfig.localesOf(Resources.getSystem().getConfiguration());
                        w1_2.l = new ArrayList<>(locales.size());
                        for (int index = 0; index < locales.size(); index++) {
                            final Locale locale = locales.get(index);
                            final List<String> cached = w1_2.l;
                            // read for its class initialisation only
                            final ModuleLogger logger = CommonLocaleTags.logger;
                            cached.add(locale.toLanguageTag());
                        }
                        languageTags = w1_2.l;
                    }
                }
                if (systemInfo.c) {
                    systemInfo.i();
                    systemInfo.c = false;
                }
                m0_2.n((m0_2)systemInfo.b, languageTags);
                final String libraryVersion = statsLogger.h.p() ? statsLogger.h.l() : CommonVersionLookup.instance.versionOf("firebase-ml-common");
                if (systemInfo.c) {
                    systemInfo.i();
                    systemInfo.c = false;
                }
                m0_2.r((m0_2)systemInfo.b, libraryVersion);
                if (logEvent.c) {
                    logEvent.i();
                    logEvent.c = false;
                }
                r_2.q((r_2)logEvent.b, eventPayload);
                if (logEvent.c) {
                    logEvent.i();
                    logEvent.c = false;
                }
                // System info is built before it is attached, then the whole event is built and
                // sent.
                r_2.p((r_2)logEvent.b, (m0_2)(w2_2)systemInfo.k());
                final r_2 built = (r_2)(w2_2)logEvent.k();
                try {
                    statsLogger.f.a(built);
                }
                catch (RuntimeException ex6) {
                    w1_2.k.d("MlStatsLogger", "Exception thrown from the logging side", ex6);
                }
                return;
            }
            // Kind 1: replays lifecycle steps the host has already reached onto the callback, in
            // order. For lifecycleState 3 it calls e(), then h(), then f(); for 1 only e(); for 0
            // nothing.
            case 1: {
                final SupportFragmentCallbackHost host = (SupportFragmentCallbackHost)this.third;
                if (host.lifecycleState > 0) {
                    final LifecycleCallback lifecycleCallback = (LifecycleCallback)this.first;
                    final Bundle savedState = host.savedState;
                    // A missing savedState gives null; a savedState without this key also gives
                    // null, because getBundle returns null for an absent key.
                    lifecycleCallback.e(savedState != null ? savedState.getBundle((String)this.second) : bundle);
                }
                // Each later check reads lifecycleState again, so a state that changes inside a
                // callback decides the steps that follow.
                if (((SupportFragmentCallbackHost)this.third).lifecycleState >= 2) {
                    ((LifecycleCallback)this.first).h();
                }
                if (((SupportFragmentCallbackHost)this.third).lifecycleState >= 3) {
                    ((LifecycleCallback)this.first).f();
                }
                if (((SupportFragmentCallbackHost)this.third).lifecycleState >= 4) {
                    ((LifecycleCallback)this.first).i();
                }
                if (((SupportFragmentCallbackHost)this.third).lifecycleState >= 5) {
                    Objects.requireNonNull((LifecycleCallback)this.first);
                }
                return;
            }
            // Kind 0: the same replay as kind 1 for a FragmentCallbackHost, with the same state
            // thresholds and bundle lookup.
            case 0: {
                final FragmentCallbackHost host = (FragmentCallbackHost)this.third;
                if (host.lifecycleState > 0) {
                    final LifecycleCallback lifecycleCallback2 = (LifecycleCallback)this.first;
                    final Bundle savedState = host.savedState;
                    lifecycleCallback2.e(savedState != null ? savedState.getBundle((String)this.second) : bundle);
                }
                if (((FragmentCallbackHost)this.third).lifecycleState >= 2) {
                    ((LifecycleCallback)this.first).h();
                }
                if (((FragmentCallbackHost)this.third).lifecycleState >= 3) {
                    ((LifecycleCallback)this.first).f();
                }
                if (((FragmentCallbackHost)this.third).lifecycleState >= 4) {
                    ((LifecycleCallback)this.first).i();
                }
                if (((FragmentCallbackHost)this.third).lifecycleState >= 5) {
                    Objects.requireNonNull((LifecycleCallback)this.first);
                }
                return;
            }
        }
    }

}
