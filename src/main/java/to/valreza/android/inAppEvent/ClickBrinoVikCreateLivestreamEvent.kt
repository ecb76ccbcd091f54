package to.valreza.android.inAppEvent

/**
 * Records a click on create-livestream from the celeb wall as an event with no properties,
 * carrying only its name.
 */
class ClickBrinoVikCreateLivestreamEvent : MixpanelEvent("Click Celeb Wall Create Livestream")
