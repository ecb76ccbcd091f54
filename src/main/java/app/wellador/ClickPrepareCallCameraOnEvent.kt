/*
 * Parameterless Mixpanel event sent when the prepare-call camera is turned on.
 */
package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickPrepareCallCameraOnEvent : MixpanelEvent("Click Prepare Call Camera On")
