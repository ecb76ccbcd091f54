/*
 * Holds the complaint-form response, a detail text plus a list of cases, and turns it into
 * InconvenienceData. Each case's code and text stay code and text stays text, in list
 * order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.InconvenienceData
import to.valreza.android.model.InconvenienceType

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchComplaintFormsResponse(
    val detail: String,
    val cases: List<FetchComplaintFormsResponseCase>,
) {
    fun toInconvenienceData(): InconvenienceData = InconvenienceData(
        reportFormat = detail,
        reportType = cases.map {
            InconvenienceType(
                code = it.code,
                text = it.text,
            )
        }
    )
}
