/*
 * Parameterless Mixpanel event sent when the prepare-call camera is switched.
 */
package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickPrepareCallCameraSwitchEvent : MixpanelEvent("Click Prepare Call Camera Switch")
