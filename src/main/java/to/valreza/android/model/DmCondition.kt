/*
 * Models whether direct messages are allowed and on what terms: paid with a price and a free
 * message allowance, free, or not allowed. Each case carries optional creation and modification
 * instants and is Parcelable. The companion's parser turns loose nullable flags into exactly one
 * case.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.Instant

sealed class DmCondition : Parcelable {
    abstract val createdOn: Instant?
    abstract val modifiedOn: Instant?

    @Parcelize
    data class Paid(
        val dmPrice: Int,
        val freeMsgCount: Int,
        override val createdOn: Instant? = null,
        override val modifiedOn: Instant? = null
    ) : DmCondition()

    @Parcelize
    data class Free(
        override val createdOn: Instant? = null,
        override val modifiedOn: Instant? = null
    ) : DmCondition()

    @Parcelize
    data class NotAllowed(
        override val createdOn: Instant? = null,
        override val modifiedOn: Instant? = null
    ) : DmCondition()

    companion object {
        fun parseDmCondition(
            allowDm: Boolean? = null,
            hasDmPrice: Boolean? = null,
            dmPrice: Int? = null,
            freeMsgCount: Int? = null,
            createdOn: Instant? = null,
            modifiedOn: Instant? = null
        ): DmCondition {
            return when {
                // Paid needs all four values; allowDm=true, hasDmPrice=true, dmPrice=500,
                // freeMsgCount=null skips this branch and ends in the error.
                allowDm == true && hasDmPrice == true && dmPrice != null && freeMsgCount != null -> {
                    Paid(
                        dmPrice,
                        freeMsgCount,
                        createdOn,
                        modifiedOn,
                    )
                }

                // Any dmPrice or freeMsgCount passed here is ignored.
                allowDm == true && hasDmPrice == false -> {
                    Free(
                        createdOn,
                        modifiedOn,
                    )
                }

                // A false allowDm wins whatever the other arguments are.
                allowDm == false -> {
                    NotAllowed(
                        createdOn,
                        modifiedOn,
                    )
                }

                else -> {
                    // Reached when allowDm is null, or when hasDmPrice is null or true without
                    // both numbers; it throws IllegalStateException.
                    error("invalid dmCondition, dmCondition: $this")
                }
            }
        }
    }
}
