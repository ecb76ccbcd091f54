/*
 * Data binding setter for app:dynamicTitle; a null title leaves the menu's current title
 * unchanged.
 */
package to.valreza.android.ui.myPage

import androidx.databinding.BindingAdapter
import to.valreza.android.ui.setting.SettingMenuView

@BindingAdapter("app:dynamicTitle")
fun SettingMenuView.bindDynamicTitle(title : String?){
    if(title != null) {
        setDynamicTitle(title)
    }
}
