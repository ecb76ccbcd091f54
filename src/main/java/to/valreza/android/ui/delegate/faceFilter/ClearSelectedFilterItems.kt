/*
 * Resets the skin and face selections to null and leaves the mood selection unchanged.
 */
package to.valreza.android.ui.delegate.faceFilter

/*
Clears the selected skin and face filter items.
*/
internal fun clearSelectedFilterItems(filterPanelStateDelegate: CreateFilterPanelStateDelegate) {
    filterPanelStateDelegate.skinFilterItem.value = null
    filterPanelStateDelegate.faceFilterItem.value = null
}
