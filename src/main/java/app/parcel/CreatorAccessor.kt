/*
 * Looks up a Parcelable class's CREATOR reflectively; JVM callers reach it as a static method of
 * CreatorAccessor.
 */
@file:JvmName("CreatorAccessor")

package app.parcel

import android.os.Parcelable

// Reads the static CREATOR field of T reflectively.
@Throws(IllegalAccessException::class, NoSuchFieldException::class)
inline fun <reified T : Parcelable> findCreator(): Parcelable.Creator<T> {
    // Throws NoSuchFieldException when T declares no CREATOR field of its own.
    val field = T::class.java.getDeclaredField("CREATOR")
    // Passing null works because CREATOR is static; a null or non-Creator value makes the cast
    // below yield null, so the IllegalArgumentException is thrown.
    val any = field.get(null)
    @Suppress("UNCHECKED_CAST")
    return ((any as? Parcelable.Creator<*>) as Parcelable.Creator<T>?)
        ?: throw IllegalArgumentException(
            "Could not access CREATOR field in class ${T::class.simpleName}"
        )
}
