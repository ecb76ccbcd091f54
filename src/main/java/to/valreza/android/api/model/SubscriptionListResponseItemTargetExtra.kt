/*
 * Holds five optional strings for a subscription list item's target; each defaults to null, and
 * generateAdapter asks Moshi codegen for its adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class SubscriptionListResponseItemTargetExtra(
    public val uid: String? = null,
    public val name: String? = null,
    public val username: String? = null,
    public val userType: String? = null,
    public val profileUrl: String? = null,
)
