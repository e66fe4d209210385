/*
 * Builds an l0_2 message held in the inherited field b, starting from l0_2.A1() in either
 * constructor. Each mutator first runs the same guard on the inherited flag c, calling g() and
 * clearing c when it is set. The setters and clear methods then pass b, plus any argument, to one
 * static l0_2 method and return this so calls chain. Getters skip the guard and read b directly,
 * and the two list getters wrap their result in read-only views.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.v0_2;

import java.util.Collections;
import java.util.List;

public final class MeasurementEventBuilder extends d1_2<l0_2, MeasurementEventBuilder> {
    /**
     * Both constructors start from the value returned by l0_2.A1().
     */
    public MeasurementEventBuilder() {
        super(l0_2.A1());
    }

    /**
     * The guard runs before b is read, so the write reaches whatever b refers to after g()
     * returns. Clearing c afterwards means g() runs once each time c is set, not on every chained
     * call. The same block opens every mutator below.
     */
    public final MeasurementEventBuilder setRegion(String value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.g0(b, value);
        return this;
    }

    /**
     * String setter; like setRegion it returns this, so calls such as setRegion(r).setProtocol(p)
     * chain on one builder.
     */
    public final MeasurementEventBuilder setProtocol(String value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.M(b, value);
        return this;
    }

    /**
     * This class forwards the string as given, null included, with no check of its own.
     */
    public final MeasurementEventBuilder setScreenName(String value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.s0(b, value);
        return this;
    }

    /**
     * Long setter; negative and zero values are forwarded as given, since this class checks no
     * range.
     */
    public final MeasurementEventBuilder setLatency(long value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.I(b, value);
        return this;
    }

    public final MeasurementEventBuilder setVersion(String value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.c0(b, value);
        return this;
    }

    /**
     * Like every mutator, it runs the c guard even when the value equals what b already holds.
     */
    public final MeasurementEventBuilder setDuration(long value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.P0(b, value);
        return this;
    }

    /**
     * Paired in name with clearSource, which calls l0_2.T with b alone and no value.
     */
    public final MeasurementEventBuilder setSource(String value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.a0(b, value);
        return this;
    }

    /**
     * Boolean setter; true and false are both forwarded, with no default applied here.
     */
    public final MeasurementEventBuilder setConsent(boolean value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.U(b, value);
        return this;
    }

    public final MeasurementEventBuilder setModel(String value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.I0(b, value);
        return this;
    }

    /**
     * Takes no argument and passes only b to l0_2.H0; setOrigin and setOriginName write through
     * different l0_2 methods (O0 and t0).
     */
    public final MeasurementEventBuilder clearOrigin() {
        if (c) {
            g();
            c = false;
        }

        l0_2.H0(b);
        return this;
    }

    /**
     * setSessionStart and setSessionEnd write through separate methods (B0 and F0); nothing here
     * orders or compares the two values.
     */
    public final MeasurementEventBuilder setSessionEnd(long value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.F0(b, value);
        return this;
    }

    public final MeasurementEventBuilder setUserId(long value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.D0(b, value);
        return this;
    }

    /**
     * Reads b without the guard, so it neither calls g() nor clears c; the same holds for every
     * getter below.
     */
    public final int getEventCount() {
        return b.i1();
    }

    public final MeasurementEventBuilder clearExtras() {
        if (c) {
            g();
            c = false;
        }

        l0_2.i0(b);
        return this;
    }

    public final MeasurementEventBuilder setBrand(String value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.S(b, value);
        return this;
    }

    /**
     * Int setter; setCount, setLimit, setLevel, setScreenId, setTier and setPriority each forward
     * an int to a distinct l0_2 method.
     */
    public final MeasurementEventBuilder setCount(int value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.K(b, value);
        return this;
    }

    /**
     * A separate boolean from setConsent, written through l0_2.d0 rather than l0_2.U.
     */
    public final MeasurementEventBuilder setOptOut(boolean value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.d0(b, value);
        return this;
    }

    public final MeasurementEventBuilder setSessionStart(long value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.B0(b, value);
        return this;
    }

    public final MeasurementEventBuilder setLimit(int value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.L0(b, value);
        return this;
    }

    public final MeasurementEventBuilder setDeviceId(long value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.A0(b, value);
        return this;
    }

    /**
     * Positional write: index and value go straight to l0_2.x0, and this class does no range
     * check; getParamAt reads the same position back.
     */
    public final MeasurementEventBuilder setParamAt(int index, p0_2 value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.x0(b, index, value);
        return this;
    }

    public final MeasurementEventBuilder setMedium(String value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.K0(b, value);
        return this;
    }

    /**
     * Reads position index from b; pairs with setParamAt and getParamCount, and any bounds check
     * is left to b.B1.
     */
    public final p0_2 getParamAt(int index) {
        return b.B1(index);
    }

    public final String getLanguage() {
        return b.D1();
    }

    public final String getAppName() {
        return b.y();
    }

    public final String getAppVersion() {
        return b.z();
    }

    /**
     * Wraps b.G() in Collections.unmodifiableList, so callers cannot add, remove or set elements
     * through the returned list.
     */
    public final List<g0_2> getEventList() {
        return Collections.unmodifiableList(b.G());
    }

    /**
     * Same read-only wrapping as getEventList, over b.H().
     */
    public final List<p0_2> getParamList() {
        return Collections.unmodifiableList(b.H());
    }

    public final int getParamCount() {
        return b.m1();
    }

    public final long getStartTime() {
        return b.r1();
    }

    public final long getEndTime() {
        return b.v1();
    }

    public final g0_2 getEventAt(int index) {
        return b.y1(index);
    }

    /**
     * Bulk add: the whole iterable goes to l0_2.e0 in one call, so the guard runs once however
     * many elements it yields.
     */
    public final MeasurementEventBuilder addAllEntries(Iterable<? extends e0_2> value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.e0(b, value);
        return this;
    }

    /**
     * As with addAllEntries, one guard run covers the whole iterable of g0_2 values.
     */
    public final MeasurementEventBuilder addAllEvents(Iterable<? extends g0_2> value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.u0(b, value);
        return this;
    }

    /**
     * Accepts boxed Integers through Iterable<? extends Integer>; clearIds goes through l0_2.G0
     * instead.
     */
    public final MeasurementEventBuilder addAllIds(Iterable<? extends Integer> value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.N(b, value);
        return this;
    }

    public final MeasurementEventBuilder setLocale(String value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.N0(b, value);
        return this;
    }

    /**
     * eventBuilder.e() is called after the guard, so a null eventBuilder throws
     * NullPointerException only after g() has run and c has been cleared.
     */
    public final MeasurementEventBuilder addBuiltEvent(EventBuilder eventBuilder) {
        if (c) {
            g();
            c = false;
        }

        l0_2.O(b, eventBuilder.e());
        return this;
    }

    public final MeasurementEventBuilder setVendor(String value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.W(b, value);
        return this;
    }

    /**
     * Uses the same l0_2.y0 call as addParam, but first takes e() from a ParamBuilder; a null
     * paramBuilder fails the same way as in addBuiltEvent.
     */
    public final MeasurementEventBuilder addBuiltParam(ParamBuilder paramBuilder) {
        if (c) {
            g();
            c = false;
        }

        l0_2.y0(b, paramBuilder.e());
        return this;
    }

    public final MeasurementEventBuilder setCampaign(String value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.M0(b, value);
        return this;
    }

    /**
     * Adds a ready p0_2 directly, where addBuiltParam reaches the same l0_2.y0 through a builder.
     */
    public final MeasurementEventBuilder addParam(p0_2 value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.y0(b, value);
        return this;
    }

    public final MeasurementEventBuilder setOrigin(String value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.O0(b, value);
        return this;
    }

    /**
     * Takes no value; setMedium writes through l0_2.K0, while this passes b alone to l0_2.X.
     */
    public final MeasurementEventBuilder clearMedium() {
        if (c) {
            g();
            c = false;
        }

        l0_2.X(b);
        return this;
    }

    public final MeasurementEventBuilder setLevel(int value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.h0(b, value);
        return this;
    }

    public final MeasurementEventBuilder clearSession() {
        if (c) {
            g();
            c = false;
        }

        l0_2.f0(b);
        return this;
    }

    public final MeasurementEventBuilder clearLanguage() {
        if (c) {
            g();
            c = false;
        }

        l0_2.J(b);
        return this;
    }

    public final MeasurementEventBuilder setScreenId(int value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.Z(b, value);
        return this;
    }

    public final MeasurementEventBuilder clearTimestamps() {
        if (c) {
            g();
            c = false;
        }

        l0_2.v0(b);
        return this;
    }

    public final MeasurementEventBuilder setTimestamp(long value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.Q(b, value);
        return this;
    }

    public final MeasurementEventBuilder clearFlags() {
        if (c) {
            g();
            c = false;
        }

        l0_2.b0(b);
        return this;
    }

    /**
     * setWindow, setOffset and setQuota are further long setters, each forwarding to its own l0_2
     * method with no range check here.
     */
    public final MeasurementEventBuilder setWindow(long value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.k0(b, value);
        return this;
    }

    public final MeasurementEventBuilder clearEvents() {
        if (c) {
            g();
            c = false;
        }

        l0_2.V(b);
        return this;
    }

    public final MeasurementEventBuilder setOriginName(String value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.t0(b, value);
        return this;
    }

    public final MeasurementEventBuilder clearIds() {
        if (c) {
            g();
            c = false;
        }

        l0_2.G0(b);
        return this;
    }

    public final MeasurementEventBuilder setCounter(long value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.Y(b, value);
        return this;
    }

    public final MeasurementEventBuilder clearCampaign() {
        if (c) {
            g();
            c = false;
        }

        l0_2.E0(b);
        return this;
    }

    public final MeasurementEventBuilder setReferrer(String value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.J0(b, value);
        return this;
    }

    public final MeasurementEventBuilder clearSource() {
        if (c) {
            g();
            c = false;
        }

        l0_2.T(b);
        return this;
    }

    public final MeasurementEventBuilder reset() {
        if (c) {
            g();
            c = false;
        }

        l0_2 message = this.b;
        int defaultValue = l0_2.zza;
        throw null;
    }

    /**
     * Passes b alone to l0_2.j0; getParamCount and getParamList read b afresh afterwards, because
     * this class caches no state of its own.
     */
    public final MeasurementEventBuilder clearParams() {
        if (c) {
            g();
            c = false;
        }

        l0_2.j0(b);
        return this;
    }

    public final MeasurementEventBuilder setOffset(long value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.P(b, value);
        return this;
    }

    public final MeasurementEventBuilder setQuota(long value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.C0(b, value);
        return this;
    }

    public final MeasurementEventBuilder setTier(int value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.w0(b, value);
        return this;
    }

    /**
     * Positional form of addBuiltEvent: index and eventBuilder.e() go to l0_2.L, and a null
     * eventBuilder throws after the guard, as in addBuiltEvent.
     */
    public final MeasurementEventBuilder setBuiltEventAt(int index, EventBuilder eventBuilder) {
        if (c) {
            g();
            c = false;
        }

        l0_2.L(b, index, eventBuilder.e());
        return this;
    }

    public final MeasurementEventBuilder setPriority(int value) {
        if (c) {
            g();
            c = false;
        }

        l0_2.z0(b, value);
        return this;
    }

    /**
     * The marker argument is not read; it only gives this constructor a distinct signature.
     */
    public MeasurementEventBuilder(v0_2 marker) {
        super(l0_2.A1());
    }
}
