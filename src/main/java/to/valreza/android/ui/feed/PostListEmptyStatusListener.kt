/*
 * Receives the tap from the empty-state row shown to the list's owner.
 */
package to.valreza.android.ui.feed

interface PostListEmptyStatusListener {

    /**
     * プライマリアクションの誘導。
     */
    fun onPrimaryAction()
}
