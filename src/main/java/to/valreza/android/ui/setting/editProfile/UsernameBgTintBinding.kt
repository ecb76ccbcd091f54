/*
 * A stateless mapper from a nullable flag to a color resource id; null and true both give
 * R.color.transparent.
 */
package to.valreza.android.ui.setting.editProfile

import to.valreza.android.R

/** Maps the username state to its background tint: gray only when the value is exactly false. */
internal object UsernameBgTintBinding : (Boolean?) -> Int {
    override fun invoke(hasErr: Boolean?): Int {
        return if (hasErr == false) R.color.gray20 else R.color.transparent
    }
}
