/*
 * Parcelable survey response holding chosen question ids and an optional extra string.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SurveyAnswer(
    val selectedQuestionIdList: List<String>,
    val extra: String? = null
): Parcelable
