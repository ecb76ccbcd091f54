/*
 * The image counts as changed only for a Local config; null and others count as unchanged.
 */
package to.valreza.android.ui.setting.editProfile

import to.valreza.android.model.ProfileImageConfig

object ProfileImageDirty : (ProfileImageConfig?) -> Boolean {
    override fun invoke(config: ProfileImageConfig?): Boolean = config is ProfileImageConfig.Local
}
