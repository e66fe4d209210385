/*
 * Stores emitted values in a circular array guarded by the instance lock. tryEmit appends through
 * enqueue, which doubles the array when it is full, and evicts through dropOldest once size
 * exceeds bufferCapacity. head and tail are absolute positions whose minimum, bufferHead, marks
 * the oldest slot, and a position maps to a slot by masking it with the array length minus one.
 */
package app.flow

import kotlinx.coroutines.channels.a_2
import shared.SharedBase
import shared.SharedConstants

open class RingBuffer<T>(
    val bufferCapacity: Int,
    val replaySize: Int,
    capacity: a_2
) : SharedBase<Any?>(), Emitter<T> {
    var buffer: Array<Any?>? = null
    var head = 0L
    var tail = 0L
    var size = 0
    var pending = 0

    val bufferHead: Long
        get() = minOf(tail, head)

    fun grow(buffer: Array<Any?>?, size: Int, newSize: Int): Array<Any?> {
        // A doubled size that overflows Int becomes non-positive and fails here.
        check(newSize > 0) { "Buffer size overflow" }
        val newBuffer = arrayOfNulls<Any>(newSize)
        this.buffer = newBuffer
        if (buffer == null) return newBuffer
        val head = bufferHead
        // Buffer sizes are powers of two, so masking wraps the index.
        for (i in 0 until size) {
            newBuffer[((i + head) and (newSize - 1).toLong()).toInt()] = buffer[((i + head) and (buffer.size - 1).toLong()).toInt()]
        }
        return newBuffer
    }

    fun enqueue(item: Any?) {
        val index = size + pending
        val buf = buffer
        val buffer = when {
            buf == null -> grow(null, 0, 2)
            // Doubles when the write offset reaches the length: length 2 with index 2 gives length
            // 4.
            index >= buf.size -> grow(buf, index, buf.size shl 1)
            else -> buf
        }
        buffer[((bufferHead + index) and (buffer.size - 1).toLong()).toInt()] = item
    }

    fun dropOldest() {
        val buf = buffer!!
        buf[(bufferHead and (buf.size - 1).toLong()).toInt()] = null
        size--
        val newHead = bufferHead + 1
        if (head < newHead) head = newHead
        if (tail < newHead) tail = newHead
    }

    override fun tryEmit(value: T): Boolean {
        val resumes = SharedConstants.EMPTY_RESUMES
        synchronized(this) {
            if (bufferCapacity != 0) {
                enqueue(value)
                // Going over capacity drops the oldest value, so with capacity 2 a size of 3 falls
                // back to 2.
                if (++size > bufferCapacity) dropOldest()
                tail = bufferHead + size
            }
        }
        // Resumes run only after the lock is released.
        for (resume in resumes) resume?.resume(Unit)
        return true
    }
}
