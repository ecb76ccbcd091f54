/*
 * Mutable running total: add folds a delta into count, and negative deltas subtract.
 */
package counter

data class DeltaCounter(
    var count: Int = 0,
) {
    fun add(that: Int) {
        count += that
    }
}
