/*
 * Callbacks for home screen actions: app bar toggle, search, fan taps.
 */
package to.valreza.android.ui.model.explore

interface HomeUiIntentListener {
    fun setAppBarLayoutExpanded(isExpanded: Boolean)
    fun onSearchButtonClick()
    fun onFanListItemClicked(fanUid: String)
}
