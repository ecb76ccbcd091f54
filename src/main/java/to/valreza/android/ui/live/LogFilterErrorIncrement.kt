/*
 * Increments a count, treating null as zero: null gives 1 and 4 gives 5, and the key is ignored.
 */
package to.valreza.android.ui.live

private object LogFilterErrorIncrement : (Int, Int?) -> Int? {
    override fun invoke(key: Int, value: Int?): Int? {
        return (value ?: 0) + 1
    }
}
