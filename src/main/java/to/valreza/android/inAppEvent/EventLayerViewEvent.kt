/*
 * Reports that an event layer was viewed, keyed by layer id and title.
 */
package to.valreza.android.inAppEvent

class EventLayerViewEvent(
    eventLayerId: String,
    eventLayerTitle: String
) : MixpanelEvent(
    name = "View Event Layer",
    properties = mapOf(
        "event_layer_id" to eventLayerId,
        "event_layer_title" to eventLayerTitle
    )
)
