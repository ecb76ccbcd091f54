/*
 * Reports that an event layer was viewed, keyed by layer id and title.
 */
package to.valreza.android.inAppEvent

class EventLayerViewEvent(
    eventLayerId: String,
    eventLayerTitle: String
) : MixpanelEvent(
    eventName = "View Event Layer",
    eventProperties = mapOf(
        "event_layer_id" to eventLayerId,
        "event_layer_title" to eventLayerTitle
    )
)
