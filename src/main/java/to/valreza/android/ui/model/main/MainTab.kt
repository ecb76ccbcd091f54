/*
 * Ties each main tab to a bottom navigation menu id and looks tabs up by id.
 */
package to.valreza.android.ui.model.main

import to.valreza.android.R

enum class MainTab(
    val menuId: Int,
) {
    HOME(R.id.feed),
    EXPLORE(R.id.explore),
    EXPLORE_SCREENED(R.id.explore_screened),
    CHAT(R.id.chat),
    MYPAGE_FAN(R.id.my_page_fan),
    MYPAGE_CELEB(R.id.my_page_celeb),
    PLACEHOLDER(R.id.placeholder),
    Store(R.id.store),
    ;

    companion object {
        /**
         * Returns null for an id no tab uses.
         */
        fun of(id: Int) = MainTab.values().find { it.menuId == id }
    }
}
