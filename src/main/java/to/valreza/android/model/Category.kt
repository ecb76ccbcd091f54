/*
 * Sealed category type: enabled entries add a home flag and buckets, while disabled entries carry
 * only the shared fields.
 */
package to.valreza.android.model

sealed class Category {
    abstract val id: String
    abstract val name: String
    /**
     * Nullable, and both subclasses default it to null when it is omitted.
     */
    abstract val highlight: Boolean?

    data class EnabledCategory(
        override val id: String,
        override val name: String,
        override val highlight: Boolean? = null,
        val isHome: Boolean,
        val buckets: List<Bucket>
    ) : Category()

    data class DisabledCategory(
        override val id: String,
        override val name: String,
        override val highlight: Boolean? = null
    ) : Category()
}
