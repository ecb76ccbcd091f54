/*
 * Receives the index of a clicked row, as passed by ValrezaSpinnerViewHolder.
 */
package to.valreza.android.ui.common

interface ItemClickListener {
    fun onItemClick(index: Int)
}
