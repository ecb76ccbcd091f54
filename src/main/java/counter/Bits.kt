/*
 * Visits set bits one at a time. For example, 10 yields (2, 0) and then (8, 1); a negative value
 * also yields Int.MIN_VALUE last.
 */
package counter

import java.lang.Integer

/**
 * Calls [body] with each set bit of this value, lowest first, together with its running index.
 */
inline fun Int.forEachSetBit(body: (bit: Int, index: Int) -> Unit) {
    var index = 0
    var bitSet = this
    while (bitSet != 0) {
        val bit = Integer.lowestOneBit(bitSet)
        body(bit, index++)
        bitSet = bitSet xor bit
    }
}
