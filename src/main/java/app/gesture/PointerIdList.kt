/*
 * Keeps a growable list of Compose PointerId values stored unboxed as raw longs. size counts live
 * entries, and slots past it hold stale values, so clear only resets size. Wrappers are built on
 * read and unwrapped on write.
 */
package app.gesture

import androidx.compose.ui.input.pointer.PointerId
import kotlin.math.max

class PointerIdList {
    var size: Int = 0
        private set

    private var internalArray: LongArray = LongArray(2)

    val lastIndex: Int
        get() = size - 1

    fun addValue(value: Long): Boolean {
        if (!containsValue(value)) {
            setValue(size, value)
            return true
        }
        return false
    }

    fun add(pointerId: PointerId): Boolean = addValue(pointerId.value)

    fun clear() {
        size = 0
    }

    fun containsValue(pointerIdValue: Long): Boolean {
        for (i in 0 until size) {
            if (internalArray[i] == pointerIdValue) {
                return true
            }
        }
        return false
    }

    fun contains(pointerId: PointerId): Boolean = containsValue(pointerId.value)

    operator fun get(index: Int): PointerId = PointerId(internalArray[index])

    fun isEmpty(): Boolean = size == 0

    fun removeValue(pointerIdValue: Long): Boolean {
        for (i in 0 until size) {
            if (pointerIdValue == get(i).value) {
                removeAt(i)
                return true
            }
        }
        return false
    }

    fun remove(pointerId: PointerId): Boolean = removeValue(pointerId.value)

    fun removeAt(index: Int): Boolean {
        val size = this.size
        // Later entries shift left by one and the old last slot keeps a stale copy. An index at or
        // past size changes nothing and returns false.
        if (index < size) {
            val lastIndex = size - 1
            for (i in index until lastIndex) {
                internalArray[i] = internalArray[i + 1]
            }
            this.size--
            return true
        }
        return false
    }

    fun setValue(index: Int, value: Long) {
        val array = internalArray
        if (index >= array.size) {
            // Grows to at least index+1 and at least double the capacity: with capacity 2,
            // setValue(2, v) copies into a length-4 array.
            internalArray = array.copyOf(max(index + 1, array.size * 2))
        }
        internalArray[index] = value
        // Writing past size extends it to index+1, while writing inside it leaves size unchanged.
        if (index >= size) {
            size = index + 1
        }
    }

    operator fun set(index: Int, pointerId: PointerId) {
        setValue(index, pointerId.value)
    }
}
