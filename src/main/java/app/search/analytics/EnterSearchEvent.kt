/*
 * Mixpanel event for entering search, built with no properties.
 */
package app.search.analytics

import to.valreza.android.inAppEvent.MixpanelEvent

class EnterSearchEvent : MixpanelEvent(
    eventName = "Enter Search",
)
