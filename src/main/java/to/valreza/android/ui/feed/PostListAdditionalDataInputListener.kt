/*
 * Single callback fired when the user acts on the extra-info prompt.
 */
package to.valreza.android.ui.feed

/**
 * 追加の情報の入力を促すリスナー
 */
interface PostListAdditionalDataInputListener {
    fun onDataInputAction()
}
