/*
 * Reuses ImmutableCollectionAdapter over a set and also types it as ImmutableSet.
 */
package dalneren

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.adapters.ImmutableCollectionAdapter

class ImmutableSet2<E>(impl: Set<E>) : ImmutableCollectionAdapter<E>(impl),
    ImmutableSet<E>
