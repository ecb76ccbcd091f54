/*
 * Reuses ImmutableCollection2 over a set and also types it as e_2.
 */
package dalneren

import x0.e_2

class ImmutableSet2<E>(impl: Set<E>) : ImmutableCollection2<E>(impl),
    e_2<E>
