/*
 * Reads and writes one stored value for an editor: view models back it with a SavedStateHandle
 * key so typed input and picked images survive process death, and the editor delegates read it
 * first when filling their fields. get returns null while nothing has been stored.
 */
package accessor

interface ValueAccessor<T> {
    fun get(): T?

    fun set(value: T)
}
