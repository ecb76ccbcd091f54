/*
 * Edit form values that can be parcelled, since @Parcelize writes the Parcelable code; each field
 * defaults to null, so an unset value stays distinct from false.
 */
package to.valreza.android.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.threeten.bp.Instant

@Parcelize
data class AccountInfoEditState(
    val birthday: Instant? = null,
    val isBirthdayPublic: Boolean? = null,
    val isSexualContentIncluded: Boolean? = null,
) : Parcelable
