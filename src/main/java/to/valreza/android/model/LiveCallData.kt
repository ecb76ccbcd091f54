/*
 * Holds one live call's id, state and type, plus an optional close reason and detail, received
 * gold, duration and fee, read through a generated JSON adapter.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class LiveCallData(
    val callId: String,
    val state: String,
    val callType: String,
    val closedReason: String?,
    val closedReasonDetail: String?,
    val receivedGold: Double?,
    val duration: Double?,
    val fee: Double?
) : ContentData()
