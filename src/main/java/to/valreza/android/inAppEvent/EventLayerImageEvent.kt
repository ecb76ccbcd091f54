/*
 * Reports a click on an event layer's image, keyed by layer id and title.
 */
package to.valreza.android.inAppEvent

class EventLayerImageEvent(
    eventLayerId: String,
    eventLayerTitle: String
) : MixpanelEvent(
    eventName = "Click Event Layer Image",
    eventProperties = mapOf(
        "event_layer_id" to eventLayerId,
        "event_layer_title" to eventLayerTitle
    )
)
