/*
 * Carries only the search navigation click name and passes no properties.
 */
package to.valreza.android.inAppEvent

class SearchNavigationEvent : MixpanelEvent(
    eventName = "Click Navigation Search"
)
