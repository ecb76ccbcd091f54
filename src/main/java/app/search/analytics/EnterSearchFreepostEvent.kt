/*
 * Mixpanel event for entering the search freepost view, built with no properties.
 */
package app.search.analytics

import to.valreza.android.inAppEvent.MixpanelEvent

class EnterSearchFreepostEvent : MixpanelEvent(
    eventName = "Enter Search Freepost",
)
