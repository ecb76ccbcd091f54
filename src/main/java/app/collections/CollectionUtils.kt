/*
 * Merges collections in insertion order and filters out null or empty member scopes.
 */
package app.collections

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

inline fun <T> Collection<T>?.union(collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty())
        return this
    if (this == null)
        return collection
    // A LinkedHashSet receiver gets the new items in place and is returned itself; any other
    // receiver is copied first.
    if (this is LinkedHashSet<T>) {
        addAll(collection)
        return this
    }
    val union = LinkedHashSet<T>(this)
    union.addAll(collection)
    return union
}

inline fun nonEmptyScopes(scopes: Iterable<MemberScope?>): SmartList<MemberScope> =
    scopes.filterTo(SmartList(), { it != null && it !== MemberScope.Empty.INSTANCE })
