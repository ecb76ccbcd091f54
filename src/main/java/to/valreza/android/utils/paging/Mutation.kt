/*
 * Describes a change to one paged item: either a replacement or a deletion.
 */
package to.valreza.android.utils.paging

sealed class Mutation<T : Any> {
    data class Update<T : Any>(val data: T) : Mutation<T>()

    data class Delete<T : Any>(val data: T) : Mutation<T>()
}
