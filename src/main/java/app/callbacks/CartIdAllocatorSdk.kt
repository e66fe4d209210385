/*
 * Hands out ids from a fixed range by recording each taken id in a SparseArray. allocateId asks
 * findFreeId for the lowest free id, then stores a placeholder Reservation under it so that later
 * searches skip it. The counter path, add, uses the AtomicLong instead, so each instance serves
 * only one of the two roles.
 */
package app.callbacks

import android.util.SparseArray
import app.util.Counter
import app.util.PoolMarker
import app.util.Reservation
import java.util.Objects
import java.util.concurrent.atomic.AtomicLong

/**
 * The SDK half of CartIdAllocator (an id pool merged into it by R8): the storage type depends on the
 * constructor: 3 gives a SparseArray for ids, any other int an AtomicLong counter. Nothing in the app
 * calls it; it stays out of the build (excluded-sources.txt).
 */
class CartIdAllocatorSdk : Counter {

    /**
     * Holds either a SparseArray or an AtomicLong. Every method casts it, so calling a method
     * meant for the other kind throws ClassCastException.
     */
    var storage: Any

    constructor(value: Int) {
        storage = when (value) {
            3 -> SparseArray<Any>()
            else -> AtomicLong()
        }
    }

    /**
     * Only valid when storage is the AtomicLong.
     */
    override fun add(l: Long) { (storage as AtomicLong).getAndAdd(l) }

    // Ids 1600..1649 are handed out; when all are taken the table is cleared and the search starts over.
    fun findFreeId(): Int {
        // Returns the lowest id that has no entry. With 1600 and 1601 taken, the result is 1602.
        // The range holds 50 ids.
        for (i in 1600..1649) {
            if ((storage as SparseArray<Any>)[i] == null) {
                return i
            }
        }
        // Throws if PoolMarker.instance is null, before the table is cleared.
        Objects.requireNonNull(PoolMarker.instance)
        (storage as SparseArray<Any>).clear()
        // Recursion ends after one clear because 1600 is then free.
        return findFreeId()
    }

    @Synchronized
    fun allocateId(): Int {
        // Synchronized so two callers cannot reserve the same id.
        val id = findFreeId()
        (storage as SparseArray<Any>).put(id, Reservation(null, null, null, null, null,
            -1, -1, -1))
        return id
    }

}
