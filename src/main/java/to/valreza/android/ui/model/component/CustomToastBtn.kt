/*
 * Lists toast button kinds, each paired with its label's string resource.
 */
package to.valreza.android.ui.model.component

import androidx.annotation.StringRes
import to.valreza.android.R

enum class CustomToastBtn(@StringRes val btnText: Int) {
    HEART_CHARGE(R.string.live_call_custom_toast_heart_charge)
}
