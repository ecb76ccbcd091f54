/*
 * Reports closing an event layer, keyed by the layer's id and title strings.
 */
package to.valreza.android.inAppEvent

class EventLayerCloseEvent(
    eventLayerId: String,
    eventLayerTitle: String
) : MixpanelEvent(
    eventName = "Click Event Layer Close",
    eventProperties = mapOf(
        "event_layer_id" to eventLayerId,
        "event_layer_title" to eventLayerTitle
    )
)
