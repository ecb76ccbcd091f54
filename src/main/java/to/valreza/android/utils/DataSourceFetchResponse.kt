/*
 * Holds one fetched page: its items and an optional cursor, exposed through read-only getters.
 */
package to.valreza.android.utils

data class DataSourceFetchResponse<T>(private val items: List<T>, private val cursor: String?) {
    public val itemList: List<T>
        get() = items

    /**
     * cursor to identify the next page
     */
    public val nextCursor: String?
        get() = cursor
}
