/*
 * The analytics events the post editor home screen sends: the create-post page view when the
 * screen opens (the named page view for new posts only), and the post button tap on submit (the
 * named event first, then the create-post click once a create request has passed validation).
 */
package to.valreza.android.ui.feed.editor

import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaInAppEventKey
import to.valreza.android.utils.ValrezaInAppEventPageIdParamValue

internal val onViewCreatedPageViewEvent: InAppEventTracker.Companion.() -> InAppEvent? = {
    InAppEvent(ValrezaInAppEventKey.PV, ValrezaInAppEventPageIdParamValue.CREATE_POST)
}

internal val onViewCreatedStarPageViewEvent: InAppEventTracker.Companion.() -> String? = { PV_STAR_CREATE_POST_PAGE }

internal val submitStarPostButtonEvent: InAppEventTracker.Companion.() -> String? = { PV_STAR_CREATE_POST_PAGE_POST_BTTN }

internal val submitCreatePostClickEvent: InAppEventTracker.Companion.() -> InAppEvent? = {
    InAppEvent(ValrezaInAppEventKey.CLICK, ValrezaInAppEventPageIdParamValue.CREATE_POST)
}
