/*
 * Describes one custom toast; every field is optional and defaults to null.
 */
package to.valreza.android.ui.model.component

import androidx.annotation.DrawableRes

data class CustomToast(
    val title: String? = null,
    val msg: String? = null,
    val customToastBtn: CustomToastBtn? = null,
    @DrawableRes val leadingIcon: Int? = null,
)
