/*
 * Parameterless Mixpanel event sent when the prepare-call camera is turned off.
 */
package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickPrepareCallCameraOffEvent : MixpanelEvent("Click Prepare Call Camera Off")
