/*
 * One class carries many unrelated callbacks: each constructor stores two captured values in first
 * and second and fixes a type tag, and each interface method casts those values back to the types
 * its matching constructor stored. Only execute and run read the type tag, switching on it to
 * choose among several behaviours. The other methods ignore the tag, so a caller must invoke only
 * the method that belongs to the constructor it used, or a cast throws ClassCastException. The
 * fields are final, so a task never changes what it captured.
 */
package inappmessaging;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import callbacks.ListenerTask;
import callbacks.WorkQueue;
import callbacks.Worker;

import checks.NullChecks;

import convert.Converter;

import converters.Converters;

import app.crash.CrashReporter;

import defaults.Dispatchers;

import dismissal.DismissTask;

import events.Dispatcher;
import events.Event;

import fiam.FiamManager;

import fiamcore.DisplayContext;
import fiamcore.InAppController;
import fiamcore.InAppHolder;
import fiamcore.InAppItem;
import fiamcore.InAppSubscriber;
import fiamcore.InAppTask;
import fiamcore.ListenerRegistry;

import files.FileProvider;

import functions.Action;

import logging.Logger;

import maybe.Optional;

import messages.ClickInfo;
import messages.InAppMessage;

import metrics.DropReport;

import results.Completion;

import schedule.ScheduleCallback;

import sdkcore.AppEvents;
import sdkcore.HostConfig;

import app.clicks.AppConfig;
import sdkinternal.PaymentFlow;

import subscribers.Subscriber;

import sync.ConfigUpdater;

import tasks.MessageTask;

import tokens.Token;

import transfer.FileTransfer;
import transfer.Master;

import uploads.EventQueue;

import java.io.File;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

public final class CallbackTask implements MenuFragment.Callback, FileProvider.Listener, PaymentFlow.Callback,
        ConfigUpdater.Listener, Dispatcher.Callback, ScheduleCallback,
        FirebaseInAppMessagingDisplay, Action, Continuation {
    // Selects which behaviour this instance carries and how the two captured values are read.
    public final int type;
    /**
     * Holds the value that the first argument of each constructor stores; every method casts it
     * back to its expected type.
     */
    public final Object first;
    public final Object second;

    /**
     * Built with the (AppConfig, String) constructor. Logs an app start for appId only when the
     * config is non-null and enabled and auto-logging of app events is on. Every throwable is
     * caught and handed to CrashReporter under AppStartedLogger, so this method never throws. It
     * also does nothing once CrashReporter marks that class as ignored.
     */
    public void onAppStarted() {
        AppConfig config = (AppConfig) this.first;
        String appId = (String) this.second;
        if (CrashReporter.isIgnored(AppStartedLogger.class)) return;
        try {
            // A null appId throws here, and the outer catch turns it into a recorded exception.
            NullChecks.checkParameter(appId, "$appId");
            boolean enabled = config != null && config.enabled;
            HostConfig hostConfig = HostConfig.INSTANCE;
            AppEvents appEvents = AppEvents.INSTANCE;
            boolean autoLogEnabled = false;
            // If AppEvents is ignored, or initialize throws, autoLogEnabled stays false, so no
            // start is logged. A failure here is recorded under AppEvents, separately from the
            // outer handler.
            if (!CrashReporter.isIgnored(AppEvents.class)) {
                try {
                    appEvents.initialize();
                    autoLogEnabled = AppEvents.autoLogAppEvents.isEnabled();
                } catch (Throwable throwable) {
                    CrashReporter.recordException(throwable, AppEvents.class);
                }
            }
            if (enabled && autoLogEnabled) {
                AppStartedLogger.INSTANCE.logAppStarted(appId);
            }
        } catch (Throwable throwable2) {
            CrashReporter.recordException(throwable2, AppStartedLogger.class);
        }
    }

    /**
     * Fans one event out to two callbacks, always first then second. If the first one throws, the
     * second is never called.
     */
    @Override
    public void onEvent(Event snapshot) {
        Dispatcher.Callback callback0 = (Dispatcher.Callback) this.first;
        Dispatcher.Callback callback1 = (Dispatcher.Callback) this.second;
        Dispatcher.Callback<Object> callback2 = Dispatchers.DEFAULT;
        callback0.onEvent(snapshot);
        callback1.onEvent(snapshot);
    }

    /**
     * Built with the (Slave, Master) constructor. Both checks run before any field is written, so
     * a null slave or file leaves the slave unchanged.
     */
    @Override
    public void onFile(File resultFile) {
        FileTransfer.Slave slave = (FileTransfer.Slave) this.first;
        Master storage = (Master) this.second;
        NullChecks.checkParameter(slave, "$slave");
        NullChecks.checkParameter(resultFile, "file");
        // Master and file are set before onReady runs, so the ready callback can read both. An
        // unset onReady just leaves the slave filled in.
        slave.master = storage;
        slave.file = resultFile;
        Runnable runnable = slave.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Keeps at most one pending message per manager. While one is pending, a new message is
     * dropped and its callbacks are never stored or invoked.
     */
    @Override
    public void displayMessage(InAppMessage i, FirebaseInAppMessagingDisplayCallbacks callbacks) {
        FiamManager manager = (FiamManager) this.first;
        Activity activity = (Activity) this.second;
        if (manager.pendingMessage != null) {
            Logger.log("Active FIAM exists. Skipping trigger");
            return;
        }
        // Throws when no display host is set, before any pending state is written, so the manager
        // is left unchanged.
        Objects.requireNonNull(manager.displayHost);
        manager.pendingMessage = i;
        manager.pendingListener = callbacks;
        manager.showMessage(activity);
    }

    /**
     * Type 3 passes the captured iterable to the store's recordSuccess. Every other tag, which in
     * practice means type 4 from the (EventQueue, Map) constructor, reads the map as key to count.
     * For example, {"e1" -> 3} reports 3 drops with code INVALID_PAYLOD for "e1". An empty map
     * reports nothing.
     */
    @Override
    public Object execute() {
        switch (this.type) {
            case 3:
                EventQueue queue = (EventQueue) this.first;
                queue.store.recordSuccess((Iterable) this.second);
                return null;
            default:
                EventQueue eventQueue = (EventQueue) this.first;
                Map failures = (Map) this.second;
                Objects.requireNonNull(eventQueue);
                for (Map.Entry kv : (Set<Map.Entry>) failures.entrySet()) {
                    eventQueue.reporter.report(((Integer) kv.getValue()).intValue(), DropReport.Code.INVALID_PAYLOD, (String) kv.getKey());
                }
                return null;
        }
    }

    /**
     * A null exception counts as success and publishes the captured token. Any non-null exception
     * fails the completion instead, and the token is not published.
     */
    @Override
    public void onError(Exception throwable) {
        Completion emitter = (Completion) this.first;
        Token token = (Token) this.second;
        Converter converter = Converters.DEFAULT;
        if (throwable != null) {
            emitter.fail(throwable);
        } else {
            emitter.sink.publish(token);
        }
    }

    /**
     * Records the outcome of the finished task into the handler's metadata and returns the same
     * task unchanged, so later stages still see its result or error. Success stores status -1
     * together with the captured date as the fetch time in milliseconds. A throttled exception
     * stores 2, and any other exception stores 1. A failed task with a null exception writes
     * nothing.
     */
    @Override
    public Object then(Task task) {
        com.google.firebase.remoteconfig.internal.c_2 handler = (com.google.firebase.remoteconfig.internal.c_2) this.first;
        Date date = (Date) this.second;
        int[] intervals = com.google.firebase.remoteconfig.internal.c_2.j;
        Objects.requireNonNull(handler);
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    com.google.firebase.remoteconfig.internal.d_2 metadata = handler.g;
                    // Each write holds the lock in metadata.b, so status and time updates from
                    // different threads do not interleave.
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.d_2 metadata = handler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        } else {
            com.google.firebase.remoteconfig.internal.d_2 metadata = handler.g;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        }
        return task;
    }

    /**
     * Switches on the tag. Type 8 attaches the subscriber. Types 9, 10 and 11 handle an action, an
     * error reason and a dismissal for the message in a DisplayContext. Any other tag, in practice
     * type 12, stores an item in a holder.
     */
    @Override
    public void run() {
        switch (this.type) {
            case 8:
                ((InAppSubscriber) this.first).subscriber = (Subscriber) this.second;
                return;
            case 9:
                DisplayContext context = (DisplayContext) this.first;
                ClickInfo action = (ClickInfo) this.second;
                InAppController controller = context.controller;
                InAppMessage i = context.message;
                Objects.requireNonNull(controller);
                // Only a message whose content is not marked dismissed passes an InAppTask through
                // installations.getId() and logs a fiam_action event. The action listeners below
                // are notified either way.
                if (!i.content.dismissed) {
                    controller.installations.getId().e(new InAppTask(controller, i, 0));
                    controller.logMessageEvent(i, "fiam_action", true);
                }
                // Each listener is submitted as its own task on the shared ListenerRegistry
                // executor, so listeners run off the calling thread in no fixed order. A null map
                // value throws partway through, after earlier listeners have already been
                // submitted.
                for (ListenerRegistry.ActionListener listener : controller.listeners.actionListeners.values()) {
                    ThreadPoolExecutor executor = ListenerRegistry.executor;
                    Objects.requireNonNull(listener);
                    executor.execute(new ListenerTask(listener, i, action));
                }
                return;
            case 10:
                DisplayContext context2 = (DisplayContext) this.first;
                FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason action2 =
                        (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) this.second;
                InAppController controller2 = context2.controller;
                InAppMessage i2 = context2.message;
                Objects.requireNonNull(controller2);
                // Unlike types 9 and 11, this branch logs no message event. It only passes a
                // MessageTask carrying the error reason when the content is not dismissed.
                if (!i2.content.dismissed) {
                    controller2.installations.getId().e(new MessageTask(controller2, i2, action2));
                }
                for (ListenerRegistry.ClickListener listener2 : controller2.listeners.clickListeners.values()) {
                    ThreadPoolExecutor executor2 = ListenerRegistry.executor;
                    Objects.requireNonNull(listener2);
                    executor2.execute(new ListenerTask(listener2, i2, action2));
                }
                return;
            case 11:
                DisplayContext context3 = (DisplayContext) this.first;
                FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType action3 =
                        (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) this.second;
                InAppController controller3 = context3.controller;
                InAppMessage i3 = context3.message;
                Objects.requireNonNull(controller3);
                // The dismissal is passed on and fiam_dismiss is logged only for content not
                // already marked dismissed. Dismiss listeners are notified in every case, through
                // DismissTask, which does not carry the dismiss type.
                if (!i3.content.dismissed) {
                    controller3.installations.getId().e(new MessageTask(controller3, i3, action3));
                    controller3.logMessageEvent(i3, "fiam_dismiss", false);
                }
                for (ListenerRegistry.DismissListener listener3 : controller3.listeners.dismissListeners.values()) {
                    ThreadPoolExecutor executor3 = ListenerRegistry.executor;
                    Objects.requireNonNull(listener3);
                    executor3.execute(new DismissTask(listener3, i3));
                }
                return;
            default:
                InAppHolder holder = (InAppHolder) this.first;
                InAppItem item = (InAppItem) this.second;
                InAppItem defaultItem = InAppHolder.DEFAULT_ITEM;
                Objects.requireNonNull(holder);
                // A null item throws with "item is null" before the holder is touched. Otherwise
                // the holder's previous item is replaced by a new Optional wrapping this one.
                Objects.requireNonNull(item, "item is null");
                holder.item = new Optional<>(item);
                return;
        }
    }

    /**
     * Each constructor fixes the type tag that execute and run switch on. The overload is chosen
     * from the static argument types, so for example an EventQueue paired with a Map gives type 4
     * and paired with an Iterable gives type 3.
     */
    public CallbackTask(AppConfig config, String str) {
        this.type = 0;
        this.first = config;
        this.second = str;
    }

    public CallbackTask(EventQueue eventQueue, Map map) {
        this.type = 4;
        this.first = eventQueue;
        this.second = map;
    }

    public CallbackTask(FileTransfer.Slave slave, Master master) {
        this.type = 1;
        this.first = slave;
        this.second = master;
    }

    public CallbackTask(FiamManager managed, Activity activity) {
        this.type = 7;
        this.first = managed;
        this.second = activity;
    }

    public CallbackTask(Dispatcher.Callback callback, Dispatcher.Callback callback2) {
        this.type = 5;
        this.first = callback;
        this.second = callback2;
    }

    public CallbackTask(Completion completion, Token token) {
        this.type = 6;
        this.first = completion;
        this.second = token;
    }

    public CallbackTask(EventQueue eventQueue, Iterable iterable) {
        this.type = 3;
        this.first = eventQueue;
        this.second = iterable;
    }

    public CallbackTask(Worker worker, WorkQueue.Item item) {
        this.type = 2;
        this.first = worker;
        this.second = item;
    }

    public CallbackTask(InAppSubscriber inAppSubscriber, Subscriber subscriber) {
        this.type = 8;
        this.first = inAppSubscriber;
        this.second = subscriber;
    }

    public CallbackTask(DisplayContext displayContext, ClickInfo clickInfo) {
        this.type = 9;
        this.first = displayContext;
        this.second = clickInfo;
    }

    public CallbackTask(DisplayContext displayContext, FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType action) {
        this.type = 11;
        this.first = displayContext;
        this.second = action;
    }

    public CallbackTask(InAppHolder holder, InAppItem item) {
        this.type = 12;
        this.first = holder;
        this.second = item;
    }

    public CallbackTask(com.google.firebase.remoteconfig.internal.c_2 handler, Date date) {
        this.type = 13;
        this.first = handler;
        this.second = date;
    }
}
