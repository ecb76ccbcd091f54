/*
 * Rendered screen state, with an empty menu and a hidden tooltip by default.
 */
package to.valreza.android.ui.model.quareLin.home

data class QuareLinHomeUiState(
    val menuList: List<QuareLinHomeMenu> = emptyList(),
    val isTooltipVisible: Boolean = false,
)
