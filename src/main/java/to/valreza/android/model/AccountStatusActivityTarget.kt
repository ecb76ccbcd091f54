/*
 * Wraps one blocked-state value so it can be passed as a Parcelable and converted to and from
 * JSON.
 */
package to.valreza.android.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import to.valreza.android.data.model.account.AccountBlockStateDetailed

@JsonClass(generateAdapter = true)
@Parcelize
data class AccountStatusActivityTarget(
    val block: AccountBlockStateDetailed.Blocked
) : Parcelable
