/*
 * Defines the fixed set of actions a post's options menu can offer, each a MenuItemInfo carrying a
 * title, text color, icon, icon color and group id. Each variant's companion build reads only the
 * localized title from a Context and leaves the rest to constructor defaults. Delete is the one
 * variant with red colors and group 1, while the others use gray100 and group 0.
 */
package to.valreza.android.ui.model.post.options

import android.content.Context
import to.valreza.android.R
import to.valreza.android.utils.MenuItemInfo

/**
 * Because the class is sealed, a when over these items can be exhaustive, so adding a variant
 * makes every such when handle it.
 */
sealed class PostActionOptionMenuItem: MenuItemInfo {
	/**
	 * Data class equality compares all five fields, so two PostPin items built from the same
	 * Context are equal.
	 */
	data class PostPin(
		override val title: String,
		override val textColor: Int = R.color.gray100,
		override val icon: Int = R.drawable.ic_pin,
		override val iconColor: Int = R.color.gray100,
		override val groupId: Int = 0,
	) : PostActionOptionMenuItem() {
		companion object {
			/**
			 * The title is read once here, so an item built before a locale change keeps the
			 * earlier string.
			 */
			fun build(context: Context) = PostPin(
				title = context.getString(R.string.post_action_option_pin_v2),
			)
		}
	}

	data class PostUnpin(
		override val title: String,
		override val textColor: Int = R.color.gray100,
		override val icon: Int = R.drawable.ic_unpin,
		override val iconColor: Int = R.color.gray100,
		override val groupId: Int = 0,
	) : PostActionOptionMenuItem() {
		companion object {
			fun build(context: Context) = PostUnpin(
				title = context.getString(R.string.post_action_option_unpin_v2),
			)
		}
	}

	data class Share(
		override val title: String,
		override val textColor: Int = R.color.gray100,
		override val icon: Int = R.drawable.ic_share,
		override val iconColor: Int = R.color.gray100,
		override val groupId: Int = 0,
	) : PostActionOptionMenuItem() {
		companion object {
			fun build(context: Context) = Share(
				title = context.getString(R.string.post_action_option_share_link_v2),
			)
		}
	}

	data class Edit(
		override val title: String,
		override val textColor: Int = R.color.gray100,
		override val icon: Int = R.drawable.ic_edit_pencil,
		override val iconColor: Int = R.color.gray100,
		override val groupId: Int = 0,
	) : PostActionOptionMenuItem() {
		companion object {
			fun build(context: Context) = Edit(
				title = context.getString(R.string.post_action_option_edit),
			)
		}
	}

	data class Delete(
		override val title: String,
		override val textColor: Int = R.color.lightRed,
		override val icon: Int = R.drawable.ic_trash,
		override val iconColor: Int = R.color.lightRed,
		override val groupId: Int = 1,
	) : PostActionOptionMenuItem() {
		companion object {
			fun build(context: Context) = Delete(
				title = context.getString(R.string.post_action_option_delete),
			)
		}
	}
}
