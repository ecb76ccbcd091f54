/*
 * The fully qualified annotation name that PlatformDependentFilter looks for.
 */
package app.descriptor.filter

import kotlin.reflect.jvm.internal.impl.name.FqName

val platformDependentClassId = FqName("kotlin.internal.PlatformDependent")
