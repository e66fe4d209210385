/*
 * Each constructor fixes one role, and only the matching methods may then be called: the i3.b_2
 * pool serves g, m_2 serves y, b8.f_2 and the remote-config object serve l, r7.g_2 serves accept,
 * b1_2 serves h, b and f, the CountDownLatch and j0_2.a_2 serve c, x_2 serves d, and the default
 * int branch serves getLibraryVersions. Only l and c look at type, and each uses it to choose
 * between its two roles. h, b and f share the owner's fields j, k, l and i, and in this class they
 * change them only while holding owner.m. The other methods keep no state of their own between
 * calls.
 */
package libraryversion;

import android.database.Cursor;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.internal.h_2;
import com.google.firebase.iid.FirebaseInstanceId;

import flag.a3_2;

import ic.j0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import app.tasks.b1_2;
import app.tasks.i0_2;
import app.tasks.x_2;

import n6.k_2;

import n7.y_2;

import vision.m_2;
import vision.q_2;

/**
 * The SDK roles of the R8-merged AccountViewModel (Glide stream encoder, Firebase flags, Play
 * services connection and location callbacks, library versions), split off from the app's click
 * handler tabs.AccountViewModel. One class with many roles. type records the role and target holds
 * that role's object, cast on every use. A method reached with a target of another class throws
 * ClassCastException.
 */
@SuppressWarnings("unchecked")
public class AccountViewModelSdk implements
        e3.a_2,
        k_2,
        i0_2,
        e7.k_2,
        q_2,
        h_2,
        com.google.android.gms.tasks.a_2,
        b8.b_2 {

    /**
     * Volatile, so a value assigned on one thread is seen by reads on other threads without
     * locking.
     */
    public static volatile AccountViewModelSdk instance = null;

    /**
     * Set by every constructor, but only l and c branch on it.
     */
    public int type;

    /**
     * Public and typed as Object, so whatever is stored here must match the class that the called
     * method casts it to.
     */
    public Object target;

    /**
     * Copies the stream into the file through a 65536-byte buffer from the target pool (type 3).
     * Returns true only if every byte was written and the file closed without error. The input
     * stream is left open.
     */
    @Override
    public boolean g(Object data, File file, e3.d_2 options) {
        InputStream input = (InputStream) data;
        // The buffer is taken from the pool before try and given back in finally, so it returns to
        // the pool on every path, including a file that cannot be opened. Only a failing e call
        // leaves nothing to give back.
        byte[] buffer = ((i3.b_2) target).e(
                65536,
                byte[].class
        );
        boolean success = false;
        OutputStream output = null;
        try {
            // If the file cannot be opened, output stays null, finally skips the close, and g
            // returns false.
            output = new FileOutputStream(file);
            int read;
            // read returns -1 at end of stream. Writing only the bytes just read keeps stale
            // buffer contents out of the file.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // Closing inside try counts a failed final write as failure. The repeated close in
            // finally then has no effect.
            output.close();
            success = true;
        } catch (IOException e) {
            // The exception is not rethrown, so the caller learns of the failure only through
            // success staying false.
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
            ((i3.b_2) target).d(buffer);
        }
        return success;
    }

    @Override
    public Bundle v() {
        // v returns null whatever the role.
        return null;
    }

    @Override
    public Object i() {
        // target must be a non-null e7.e_2. The lookup uses the static h context and this
        // instance's c.
        e7.e_2 flag = (e7.e_2) target;
        Objects.requireNonNull(flag);
        return a3_2.b(
                e7.e_2.h.getContentResolver(), flag.c
        );
    }

    /**
     * Maps column 0 to column 1 for every row of the query. A null cursor or zero rows gives an
     * immutable empty map.
     */
    @Override
    public Object y() {
        Map values;

        m_2 loader = (m_2) target;
        Cursor cursor = loader.a.query(
                loader.b, m_2.h, null, null, null
        );
        if (cursor == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows use v.a_2 sized to the count. Larger results use a HashMap with load
            // factor 1.0, so count entries fit without a resize, e.g. 300 rows get capacity 512.
            values = (count <= 256) ? new v.a_2(
                    count
            ) : new HashMap(count, 1.0F);
            // moveToNext starts before the first row, so the loop visits each row once and stops
            // after the last one.
            while (cursor.moveToNext()) {
                // A repeated key keeps the value from the last row.
                values.put(cursor.getString(0), cursor.getString(1));
            }
        } finally {
            // Runs on every path, including the early empty return.
            cursor.close();
        }
        // Unlike the two empty results, the filled map accepts further puts by the caller.
        return values;
    }

    @Override
    public Object l(com.google.android.gms.tasks.c_2 task) {
        // Type 13 forwards the task outcome to the completion source. Every other type goes to
        // activateFetched.
        switch (type) {
            case 13:
                b8.f_2 completionSource = (b8.f_2) target;
                // When p() is false and k() is null, neither branch runs: the source is left
                // untouched, and its task a is still returned to the caller.
                if (task.p()) {
                    completionSource.b((Location) task.l());
                } else if (task.k() != null) {
                    Exception exception = task.k();
                    completionSource.a.s(exception);
                }
                return completionSource.a;
            default:
                return activateFetched(task);
        }
    }

    private final Object activateFetched(com.google.android.gms.tasks.c_2 task) {
        // The value that activateFetched returns becomes l's result for every type other than 13,
        // for example 17.
        return ((com.google.firebase.remoteconfig.a_2) target).activateFetched();
    }

    @Override
    public void accept(Object client, Object completionSource) {
        try {
            r7.g_2 request = (r7.g_2) target;
            y_2 locationClient = (y_2) client;
            b8.f_2 source = (b8.f_2) completionSource;
            // A callback object is built around source and handed to P with the request. accept
            // itself returns nothing, so any outcome has to travel through that object.
            locationClient.P(request, new r7.k_2.a_2(source), null);
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, checked or not, so accept needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The three connection callbacks each hold owner.m for their whole body and release it in
     * finally, even when the body throws.
     */
    @Override
    public void h(i6.a_2 result) {
        ((b1_2) target).m.lock();
        try {
            b1_2 owner = (b1_2) target;
            // Storing the result on the owner first means b1_2.j runs with the new j already in
            // place.
            owner.j = result;
            b1_2.j(owner);
        } finally {
            ((b1_2) target).m.unlock();
        }
    }

    @Override
    public void b(int cause, boolean flag) {
        ((b1_2) target).m.lock();
        try {
            b1_2 owner = (b1_2) target;
            // Only the first suspension while owner.k exists and reports I1() true is kept local:
            // it sets l and goes to owner.e alone.
            if (!owner.l && owner.k != null && owner.k.I1()) {
                owner.l = true;
                owner.e.onConnectionSuspended(cause);
                return;
            }
            // Any other suspension clears l, forwards to owner.b, then drops k and j.
            owner.l = false;
            owner.b.b(cause, flag);
            owner.k = null;
            owner.j = null;
        } finally {
            ((b1_2) target).m.unlock();
        }
    }

    @Override
    public void f(Bundle connectionHint) {
        ((b1_2) target).m.lock();
        try {
            b1_2 owner = (b1_2) target;
            Bundle currentHint = owner.i;
            // The first hint is kept by reference, and later hints are merged into it. A null hint
            // never replaces one already stored.
            if (currentHint == null) {
                owner.i = connectionHint;
            } else if (connectionHint != null) {
                currentHint.putAll(connectionHint);
            }
            ((b1_2) target).j = i6.a_2.e;
            b1_2.j((b1_2) target);
        } finally {
            ((b1_2) target).m.unlock();
        }
    }

    @Override
    public void c(com.google.android.gms.tasks.c_2 task) {
        // Type 14 releases whoever waits on the latch. Every other type treats target as j0_2.a_2.
        switch (type) {
            case 14: {
                CountDownLatch latch = (CountDownLatch) target;
                // Reading a static field of FirebaseInstanceId, even into a local, makes sure that
                // class is initialized before the latch is released.
                com.google.firebase.iid.a_2 store = FirebaseInstanceId.j;
                // Once the count reaches zero, threads blocked in await on this latch continue.
                latch.countDown();
                return;
            }
            default: {
                j0_2.a_2 request = (j0_2.a_2) target;
                int serviceValue = ic.i0_2.b;
                request.a();
                return;
            }
        }
    }

    @Override
    public boolean d() {
        // The result comes straight from the x_2 target, which only the type 6 constructor stores.
        return ((x_2) target).m();
    }

    /**
     * Types 2, 4 and 5 build their own target. Any other value gets an empty HashSet, which
     * getLibraryVersions requires.
     */
    public AccountViewModelSdk(int placeholder, v6.a_2 marker) {
        this.type = placeholder;
        switch (placeholder) {
            case 2: {
                // asynchronous handler on the main looper
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // Handler.createAsync only exists from API 28. Older versions reach the
                // three-argument constructor through reflection, with true as its last argument.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(mainLooper);
                } else {
                    try {
                        handler = (Handler) Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        // If the constructor cannot be found or called, a plain Handler on the
                        // main looper is used instead.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // Rethrows what the constructor itself threw. Only a cause that is neither
                        // RuntimeException nor Error gets wrapped.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                target = handler;
                break;
            }
            case 4:
                // Type 4 gets an empty ArrayList and type 5 an empty ConcurrentHashMap. Only the
                // map accepts calls from several threads without outside locking.
                target = new ArrayList();
                break;
            case 5:
                target = new ConcurrentHashMap();
                break;
            default:
                // type keeps the int exactly as given, so callers must not pass a code that
                // another constructor uses. For example, with 13, l would cast this HashSet to
                // b8.f_2 and throw.
                target = new HashSet();
        }
    }

    public AccountViewModelSdk(b8.f_2 target) {
        // 13 is the value that l checks before it takes the completion-source branch.
        type = 13;
        this.target = target;
    }

    public AccountViewModelSdk(com.google.firebase.remoteconfig.a_2 target) {
        // Type 17 falls into l's default branch, which calls activateFetched on this target.
        type = 17;
        this.target = target;
    }

    public AccountViewModelSdk(j0_2.a_2 target) {
        // Type 16 falls into c's default branch, which calls a() on this request.
        type = 16;
        this.target = target;
    }

    public AccountViewModelSdk(CountDownLatch target) {
        // 14 is the value that c checks before it counts this latch down.
        type = 14;
        this.target = target;
    }

    public AccountViewModelSdk(m_2 target) {
        // Type 11 is the role that y reads from.
        type = 11;
        this.target = target;
    }

    public AccountViewModelSdk(r7.g_2 target) {
        // Type 12 is the role that accept uses.
        type = 12;
        this.target = target;
    }

    public AccountViewModelSdk(x_2 target) {
        // Type 6 is the role that d reads.
        type = 6;
        this.target = target;
    }

    public AccountViewModelSdk(i3.b_2 target) {
        // Type 3 supplies the pool that g borrows its buffer from.
        type = 3;
        this.target = target;
    }

    /**
     * The second argument is not used.
     */
    public AccountViewModelSdk(b1_2 owner, h6.v_2 ignored) {
        // Type 7 is the owner whose lock and fields h, b and f work on.
        type = 7;
        type = 7;
        target = owner;
    }

    /**
     * Sized so expectedSize entries fit under the default 0.75 load factor without a rehash, e.g.
     * 10 gives 14. Sizes below 3 just add one, and from 2^30 up the size is capped at
     * Integer.MAX_VALUE.
     */
    public AccountViewModelSdk(int expectedSize) {
        type = 15;
        // Negative sizes also take the expectedSize + 1 branch, and LinkedHashMap rejects a
        // negative capacity. So -1 gives a capacity of 0, while -5 gives -4 and throws
        // IllegalArgumentException.
        target = new LinkedHashMap<>(expectedSize < 3 ? expectedSize + 1
                : expectedSize < 1073741824 ? (int) (expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE);
    }

    public AccountViewModelSdk(Field target) {
        type = 18;
        this.target = target;
    }

    /**
     * target must be the Set from the default constructor branch. The view is not a copy: later
     * changes to the set show through, and iterating it holds no lock.
     */
    public Set<LibraryVersionInfo> getLibraryVersions() {
        Set<LibraryVersionInfo> unmodifiableLibraryVersions;
        synchronized ((Set) target) {
            // Because of the unchecked cast, any Set passes here. An element of another type fails
            // only when a caller reads it as LibraryVersionInfo.
            unmodifiableLibraryVersions = Collections.unmodifiableSet(
                    (Set<? extends LibraryVersionInfo>) target
            );
        }

        return unmodifiableLibraryVersions;
    }

    /**
     * The unchecked cast to T lets a checked exception escape undeclared. The return type lets
     * callers write "throw sneakyThrow(t)", which never completes normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
