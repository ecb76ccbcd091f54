/*
 * Models the six entries of the wall toolbar options menu as a sealed hierarchy of immutable data
 * classes, each filling the title, colours, icon and group that MenuItemInfo requires. Callers get
 * an entry through its companion build, which reads the localized title from the given Context and
 * leaves every other field at its default. Because the hierarchy is sealed, a when over
 * WallToolbarOptionMenuItem can be exhaustive, so a new variant fails to compile until such
 * branches handle it.
 */
package to.valreza.android.ui.model.post.wall

import android.content.Context
import to.valreza.android.R
import to.valreza.android.utils.MenuItemInfo

sealed class WallToolbarOptionMenuItem : MenuItemInfo {

    /**
     * textColor, icon and iconColor hold R resource ids, not resolved colours or drawables; only
     * title is resolved text.
     */
    data class CopyLink(
        override val title: String,
        override val textColor: Int = R.color.gray100,
        override val icon: Int = R.drawable.ic_link,
        override val iconColor: Int = R.color.gray100,
        override val groupId: Int = 0,
    ) : WallToolbarOptionMenuItem() {
        companion object {
            /**
             * build uses the Context only for getString, so the title is fixed when build runs and
             * a locale change needs a fresh build.
             */
            fun build(context: Context): CopyLink =
                CopyLink(
                    title = context.getString(R.string.wall_toolbar_options_share_v2),
                )
        }
    }

    /**
     * HideStory and StopHidingStory share colours and group, differing only in icon and title.
     */
    data class HideStory(
        override val title: String,
        override val textColor: Int = R.color.gray100,
        override val icon: Int = R.drawable.ic_story_block,
        override val iconColor: Int = R.color.gray100,
        override val groupId: Int = 0,
    ) : WallToolbarOptionMenuItem() {
        companion object {
            fun build(context: Context): HideStory =
                HideStory(
                    title = context.getString(R.string.wall_toolbar_options_hide_story),
                )
        }
    }

    data class StopHidingStory(
        override val title: String,
        override val textColor: Int = R.color.gray100,
        override val icon: Int = R.drawable.ic_story,
        override val iconColor: Int = R.color.gray100,
        override val groupId: Int = 0,
    ) : WallToolbarOptionMenuItem() {
        companion object {
            fun build(context: Context): StopHidingStory =
                StopHidingStory(
                    title = context.getString(R.string.wall_toolbar_options_stop_hiding_story),
                )
        }
    }

    /**
     * Block and Unblock have identical defaults and differ only in title and type; data-class
     * equality checks the type, so a Block never equals an Unblock.
     */
    data class Block(
        override val title: String,
        override val textColor: Int = R.color.lightRed,
        override val icon: Int = R.drawable.ic_block,
        override val iconColor: Int = R.color.lightRed,
        override val groupId: Int = 0,
    ) : WallToolbarOptionMenuItem() {
        companion object {
            fun build(context: Context): Block =
                Block(
                    title = context.getString(R.string.wall_toolbar_options_block),
                )
        }
    }

    data class Unblock(
        override val title: String,
        override val textColor: Int = R.color.lightRed,
        override val icon: Int = R.drawable.ic_block,
        override val iconColor: Int = R.color.lightRed,
        override val groupId: Int = 0,
    ) : WallToolbarOptionMenuItem() {
        companion object {
            fun build(context: Context): Unblock =
                Unblock(
                    title = context.getString(R.string.wall_toolbar_options_unblock),
                )
        }
    }

    /**
     * Report alone defaults groupId to 1, setting it apart from the other five entries, which use
     * group 0.
     */
    data class Report(
        override val title: String,
        override val textColor: Int = R.color.lightRed,
        override val icon: Int = R.drawable.ic_report,
        override val iconColor: Int = R.color.lightRed,
        override val groupId: Int = 1,
    ) : WallToolbarOptionMenuItem() {
        companion object {
            fun build(context: Context): Report =
                Report(
                    title = context.getString(R.string.wall_toolbar_options_report),
                )
        }
    }
}
