/*
 * Holds an iterable of SAM-with-receiver resolvers and a cache from ClassDescriptor keys to SimpleType values.
 */
package app.resolution

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNullableValues
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class SamResolverSet(storageManager: StorageManager, val samWithReceiverResolvers: Iterable<Any>) : SamResolver {
    /**
     * The cache comes from storageManager during construction, and the manager itself is not kept
     * as a field.
     */
    val resolverCache: CacheWithNullableValues<ClassDescriptor, SimpleType> = storageManager.createCacheWithNullableValues()
}
