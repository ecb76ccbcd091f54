/*
 * Returns true for a Remote or Local config; null, Empty or any other config gives false.
 */
package to.valreza.android.ui.setting.editProfile

import to.valreza.android.model.ProfileImageConfig

object ProfileImageVisible : (ProfileImageConfig?) -> Boolean {
    override fun invoke(config: ProfileImageConfig?): Boolean = config != null && (config is ProfileImageConfig.Remote || config is ProfileImageConfig.Local)
}
