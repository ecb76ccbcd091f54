/*
 * Returns true only for an Empty image config; null and other configs give false.
 */
package to.valreza.android.ui.setting.editProfile

import to.valreza.android.model.ProfileImageConfig

object AddProfileImageButtonVisible : (ProfileImageConfig?) -> Boolean {
    override fun invoke(config: ProfileImageConfig?): Boolean = config != null && config is ProfileImageConfig.Empty
}
