/*
 * Contract for watching a stack of pages: called with the new front item, or with null once
 * emptied, and when cleared.
 */
package to.valreza.android.utils

internal interface FrontItemCallback<T> {
    /**
     * Called when new item is on top of the stack
     *
     * @param itemAtFront Current item at front. null if all page is removed.
     */
    public fun onFrontItem(itemAtFront: T?)

    /**
     * Called when all page is removed and data is cleared
     */
    public fun onCleared()
}
