/*
 * Immutable explore home screen state with the selected tab, the fan-list filter config and
 * private loading and app-bar flags. The public flags and the error value are computed from these
 * when the object is built. A data-class copy runs the constructor again, so changing a field
 * through copy recomputes them.
 */
package to.valreza.android.ui.model.explore

import android.content.Context
import to.valreza.android.R
import to.valreza.android.model.ExploreFanListingError
import to.valreza.android.model.ExploreFanListingFilterConfig
import to.valreza.android.ui.home.ExploreListTab
import to.valreza.android.utils.ListingStatus

data class HomeUiState(

    val selectedTab: ExploreListTab = ExploreListTab.CREATOR,

    /**
     * 目前寵粉列表用的 filter 設定
     */
    val fanListingFilterConfig: ExploreFanListingFilterConfig? = null,

    /**
     * 目前寵粉列表的讀取狀態。可以用來判斷現在是否正在讀取。
     */
    private val fanListingStatus: ListingStatus? = null,

    /**
     * 是否正在初始化
     */
    private val isInitializing: Boolean = false,

    /**
     * ToolBar 是否展開的狀態
     */
    private val isAppBarLayoutExpanded: Boolean = true
) {
    /**
     * Whether the toolbar should be expanded; the home screen reads and sets it under this name.
     */
    val isAppBarExpanded: Boolean
        get() = isAppBarLayoutExpanded

    fun copy(isAppBarExpanded: Boolean): HomeUiState = copy(isAppBarLayoutExpanded = isAppBarExpanded)

    /**
     * A missing config counts as the default filter, so with no config this is true.
     */
    val isFilterDefault: Boolean = fanListingFilterConfig?.isFilterDefault ?: true

    /**
     * 目前是否要顯示讀取狀態，當初始化/讀取中時需要顯示
     */
    val isLoadingUiVisible: Boolean = isInitializing || fanListingStatus == ListingStatus.LOADING
    /**
     * For example, SUCCESS_EMPTY gives NO_RESULT, LOADING and SUCCESS_NOT_EMPTY give no error, and
     * any other status gives LOAD_FAILED.
     */
    val fanTabError = when (fanListingStatus) {
        // 把 null 當成失敗
        null -> ExploreFanListingError.LOAD_FAILED
        ListingStatus.LOADING,
        ListingStatus.SUCCESS_NOT_EMPTY -> null
        ListingStatus.SUCCESS_EMPTY -> ExploreFanListingError.NO_RESULT
        else -> ExploreFanListingError.LOAD_FAILED
    }

    /**
     * Maps fanTabError to a localized string, and returns null when there is no error.
     */
    fun getFanTabErrorText(context: Context): String? = when (fanTabError) {
        ExploreFanListingError.LOAD_FAILED -> context.getString(R.string.explore_fan_category_filter_error_unknown_text)
        ExploreFanListingError.NO_RESULT -> context.getString(R.string.explore_fan_category_filter_error_no_result_text)
        else -> null
    }
}
