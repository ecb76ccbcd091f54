/*
 * Holds an iterable of SAM-with-receiver resolvers and a cache from d_2 keys to j0_2 values.
 */
package app.resolution

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.storage.b_2
import kotlin.reflect.jvm.internal.impl.storage.m_2
import kotlin.reflect.jvm.internal.impl.types.j0_2

class SamResolverSet(storageManager: m_2, val samWithReceiverResolvers: Iterable<Any>) : SamResolver {
    /**
     * The cache comes from storageManager during construction, and the manager itself is not kept
     * as a field.
     */
    val resolverCache: b_2<d_2, j0_2> = storageManager.h()
}
