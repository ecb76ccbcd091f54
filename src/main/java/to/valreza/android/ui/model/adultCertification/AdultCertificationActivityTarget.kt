/*
 * Parcelable certification target, so it can travel in a Bundle; every field is nullable and
 * defaults to null.
 */
package to.valreza.android.ui.model.adultCertification

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AdultCertificationActivityTarget(
    val purpose: AdultCertificationPurpose? = null,
    val fromCelebUid: String? = null,
    val sensualContentAllowed: Boolean? = null,
) : Parcelable
