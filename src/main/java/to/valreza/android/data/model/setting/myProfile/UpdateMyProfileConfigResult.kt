/*
 * Wraps the MyProfile returned after a profile settings update.
 */
package to.valreza.android.data.model.setting.myProfile

import to.valreza.android.model.MyProfile

data class UpdateMyProfileConfigResult(
    val payload: MyProfile
)
