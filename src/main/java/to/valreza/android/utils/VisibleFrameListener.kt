package to.valreza.android.utils

/**
 * 可见窗口监听
 *
 */
interface VisibleFrameListener {
    /**
     * 可见框发生变化
     * - rootTop 一般为0
     * - rootBottom 一般为根布局 height
     * - visibleTop 一般为0，也可能是软键盘上沿
     * - visibleBottom 一般为根布局高度，也可能是软键盘上沿
     *
     * @param rootTop 根布局上沿
     * @param rootBottom 根布局下沿
     * @param visibleFrameTop 可见框上沿
     * @param visibleFrameBottom 可见框下沿
     */
    fun onVisibleFrameChanged(
        rootTop: Int,
        rootBottom: Int,
        visibleFrameTop: Int,
        visibleFrameBottom: Int,
    )
}
