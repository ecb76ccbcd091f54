/*
 * Carries only the search navigation click name and passes no properties.
 */
package to.valreza.android.inAppEvent

class SearchNavigationEvent : MixpanelEvent(
    name = "Click Navigation Search"
)
