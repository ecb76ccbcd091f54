/*
 * Carries only the explore navigation click name and passes no properties.
 */
package to.valreza.android.inAppEvent

class ExploreNavigationEvent : MixpanelEvent(
    eventName = "Click Navigation Explore"
)
