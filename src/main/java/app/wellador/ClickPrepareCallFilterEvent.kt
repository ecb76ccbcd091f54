/*
 * Parameterless Mixpanel event sent when the prepare-call filter button is clicked.
 */
package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickPrepareCallFilterEvent : MixpanelEvent("Click Prepare Call Filter")
