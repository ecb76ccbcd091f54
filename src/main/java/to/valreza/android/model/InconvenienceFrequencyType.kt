/*
 * Lists the frequency choices; each has a code string and a string resource for its title.
 */
package to.valreza.android.model

import androidx.annotation.StringRes
import to.valreza.android.R

enum class InconvenienceFrequencyType(val code: String, @StringRes val titleResId: Int) {
    SOMETIMES("sometimes", R.string.inconvenience_frequency_sometimes),
    OFTEN("often", R.string.inconvenience_frequency_often),
    ALWAYS("always", R.string.inconvenience_frequency_always)
}
