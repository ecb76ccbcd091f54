/*
 * Declares a hook that may replace a type computed for a class id; the identity refiner returns it
 * unchanged.
 */
package app.descriptor.filter

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.SimpleType

interface TypeRefiner {
    fun refineType(classId: ClassId, computedType: SimpleType): SimpleType

    object IdentityTypeRefiner : TypeRefiner {
        override fun refineType(classId: ClassId, computedType: SimpleType): SimpleType =
            computedType
    }
}
