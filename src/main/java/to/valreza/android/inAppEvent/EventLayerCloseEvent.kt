/*
 * Reports closing an event layer, keyed by the layer's id and title strings.
 */
package to.valreza.android.inAppEvent

class EventLayerCloseEvent(
    eventLayerId: String,
    eventLayerTitle: String
) : MixpanelEvent(
    name = "Click Event Layer Close",
    properties = mapOf(
        "event_layer_id" to eventLayerId,
        "event_layer_title" to eventLayerTitle
    )
)
