/*
 * Bundles one plan price per currency (KRW, USD, TWD) so it can travel in Android Parcels.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MembershipPlanPriceInFiat(
    val krw: MembershipPlanPrice,
    val usd: MembershipPlanPrice,
    val twd: MembershipPlanPrice,
) : Parcelable
