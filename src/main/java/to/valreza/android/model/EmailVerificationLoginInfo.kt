package to.valreza.android.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Email with an optional password, which Moshi maps to JSON and Android can pass in a Parcel;
 * password defaults to null.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
@Parcelize
data class EmailVerificationLoginInfo(
    val email: String,
    val password: String? = null,
): Parcelable
