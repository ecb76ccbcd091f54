/*
 * Parameterless Mixpanel event sent when the prepare-call video tab is clicked.
 */
package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickPrepareCallVideoTabEvent : MixpanelEvent("Click Prepare Call Video Tab")
