/*
 * Click events that screens log with a block naming the page the button sits on: the block sets
 * the page id, and the event goes out through InAppEventTracker like the other in-app events.
 */
package to.valreza.android.utils

object ValrezaInAppEventTracker {

    class PageParams {
        internal var pageId: ValrezaInAppEventPageIdParamValue? = null

        fun setPageId(pageId: ValrezaInAppEventPageIdParamValue) {
            this.pageId = pageId
        }
    }

    /** The floating create-post button; nothing is sent when the block names no page. */
    fun logWritePostButtonClick(block: PageParams.() -> Unit) {
        val pageId = PageParams().apply(block).pageId ?: return
        InAppEventTracker.trackInAppEvent {
            InAppEvent(ValrezaInAppEventKey.CLICK, pageId, ValrezaInAppEventButtonNameParamValue.FLOATING_BUTTON_CREATE)
        }
    }
}
