/*
 * Holds one current value, storing null as NullMarker.NULL, and ignores writes equal to the
 * current state. Setters coordinate through sequence, which is even when idle and odd while an
 * update is in progress.
 */
package app.flow

import shared.NullMarker
import shared.SharedBase

class StateValue<T>(initial: Any?) : SharedBase<Any?>(), MutableValue<T> {
    var sequence = 0
    @Volatile
    private var _state: Any? = initial

    override var value: T
        get() {
            val state = _state
            return (if (state === NullMarker.NULL) null else state) as T
        }
        set(value) {
            val newState = value ?: NullMarker.NULL
            val curSequence: Int
            synchronized(this) {
                if (_state == newState) return
                _state = newState
                curSequence = sequence
                // An even sequence makes this setter the active updater, so 0 becomes 1.
                if ((curSequence and 1) == 0) {
                    sequence = curSequence + 1
                } else {
                    // An odd sequence means another update is in progress.
                    sequence = curSequence + 2
                    // Adding 2 keeps the parity odd and tells the active updater that the value
                    // changed again.
                    return
                }
            }

            // Finishes only if no setter bumped sequence meanwhile: 1 becomes 2, but reading 3
            // retries until 3 becomes 4.
            var curSeq = curSequence + 1
            while (true) {
                synchronized(this) {
                    if (sequence == curSeq) {
                        sequence = curSeq + 1
                        return
                    }
                    curSeq = sequence
                }
            }
        }

    override fun tryEmit(value: T): Boolean {
        this.value = value
        return true
    }
}
