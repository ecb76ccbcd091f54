/*
 * Defines the edit and delete menu entries for a live notice. Each entry is a MenuItemInfo whose
 * title comes from a string resource through its build helper, while its colours and icon are
 * resource-id defaults. Both entries share group 0; Delete is shown in red and Edit in gray.
 */
package to.valreza.android.model

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import to.valreza.android.R
import to.valreza.android.utils.MenuItemInfo

@StabilityInferred(parameters = 0)
sealed class LiveNoticeEditMenuItem: MenuItemInfo {
  override val groupId = 0

  @StabilityInferred(parameters = 0)
  data class Edit(
    override val title: String,
    override val textColor: Int = R.color.gray100,
    override val icon: Int = R.drawable.ic_edit_pencil,
    override val iconColor: Int = R.color.gray100
  ): LiveNoticeEditMenuItem() {
    companion object {
      /**
       * The title is resolved to a String once at build time, so it stays fixed after the item is
       * created.
       */
      fun build(context: Context) = Edit(
        title = context.getString(R.string.live_cast_notice_edit_menu_edit)
      )
    }
  }

  @StabilityInferred(parameters = 0)
  data class Delete(
    override val title: String,
    override val textColor: Int = R.color.red100,
    override val icon: Int = R.drawable.ic_trash,
    override val iconColor: Int = R.color.red100
  ): LiveNoticeEditMenuItem() {
    companion object {
      fun build(context: Context) = Delete(
        title = context.getString(R.string.live_cast_notice_edit_menu_delete)
      )
    }
  }
}
