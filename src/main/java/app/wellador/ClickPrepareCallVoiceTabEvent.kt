/*
 * Parameterless Mixpanel event sent when the prepare-call voice tab is clicked.
 */
package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickPrepareCallVoiceTabEvent : MixpanelEvent("Click Prepare Call Voice Tab")
