/*
 * Gives a read-only view over a map: lookups, size, text, equality and hashing go straight to the
 * wrapped map. Keys, values and entries are each wrapped once at construction in ImmutableSetAdapter or
 * ImmutableCollectionAdapter views.
 */
package dalneren

import kotlinx.collections.immutable.ImmutableCollection
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.adapters.ImmutableCollectionAdapter
import kotlinx.collections.immutable.adapters.ImmutableSetAdapter

class ImmutableMap2<K, V>(impl: Map<K, V>) : ImmutableMap<K, V>, Map<K, V> {
    private val delegate: Map<K, V> = impl

    override val keys: ImmutableSet<K> = ImmutableSetAdapter<K>(impl.keys)
    override val values: ImmutableCollection<V> = ImmutableCollectionAdapter<V>(impl.values)
    override val entries: ImmutableSet<Map.Entry<K, V>> =
        ImmutableSetAdapter<Map.Entry<K, V>>(impl.entries)

    override fun containsKey(key: K): Boolean = delegate.containsKey(key)

    override fun containsValue(value: V): Boolean = delegate.containsValue(value)

    /**
     * Delegating means this view equals any map that the wrapped map equals.
     */
    override fun equals(other: Any?): Boolean = delegate.equals(other)

    override fun get(key: K): V? = delegate.get(key)

    override fun hashCode(): Int = delegate.hashCode()

    override fun isEmpty(): Boolean = delegate.isEmpty()

    override val size: Int get() = delegate.size

    override fun toString(): String = delegate.toString()
}
