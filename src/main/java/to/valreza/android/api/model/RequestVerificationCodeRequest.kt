/*
 * Body sent to request a verification code; every field is required, so its JSON adapter rejects a
 * missing or null value.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class RequestVerificationCodeRequest(

        val phone       :   String,
        val nationalCode:   String,
        val isSignup    :   Boolean,
        val toUserOnly  :   Boolean,
        val locale      :   String,
)
