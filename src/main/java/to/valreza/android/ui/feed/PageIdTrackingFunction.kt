/*
 * Builds a page-viewed in-app event for a fixed page id. The tracker companion passed in supplies
 * both the page event factory and the current event context.
 */
package to.valreza.android.ui.feed

import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaInAppEventPageIdParamValue

class PageIdTrackingFunction(
    private val pageId: ValrezaInAppEventPageIdParamValue
) : Function1<InAppEventTracker.Companion, InAppEvent?> {

    override fun invoke(it: InAppEventTracker.Companion)
        = it.pageEvents().pageViewed(
            it.eventContext(),
            pageId
        )
}
