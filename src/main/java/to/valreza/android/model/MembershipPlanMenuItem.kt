/*
 * Defines the two menu entries for a membership plan, edit and share, as MenuItemInfo values. Each
 * companion build reads only the localized title from the Context and keeps the gray icon and text
 * defaults.
 */
package to.valreza.android.model

import android.content.Context
import to.valreza.android.R
import to.valreza.android.utils.MenuItemInfo

sealed class MembershipPlanMenuItem : MenuItemInfo {

    /**
     * Both entries share group 0.
     */
    override val groupId: Int = 0

    data class Edit(
        override val title: String,
        override val textColor: Int = R.color.gray100,
        override val icon: Int = R.drawable.ic_edit_pencil,
        override val iconColor: Int = R.color.gray100,
    ) : MembershipPlanMenuItem() {

        companion object {
            /**
             * Needs a Context only to resolve the title string; colors and icon stay as resource
             * IDs.
             */
            fun build(context: Context) = Edit(
                title = context.getString(R.string.mem_plan_list_item_menu_edit),
            )
        }

    }

    data class Share(
        override val title: String,
        override val textColor: Int = R.color.gray100,
        override val icon: Int = R.drawable.ic_share,
        override val iconColor: Int = R.color.gray100,
    ) : MembershipPlanMenuItem() {

        companion object {
            fun build(context: Context) = Share(
                title = context.getString(R.string.mem_plan_list_item_menu_share),
            )
        }

    }

}
