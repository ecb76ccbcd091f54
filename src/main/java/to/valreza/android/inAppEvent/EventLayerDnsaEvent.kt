/*
 * Reports a DNSA click on an event layer, keyed by layer id and title.
 */
package to.valreza.android.inAppEvent

class EventLayerDnsaEvent(
    eventLayerId: String,
    eventLayerTitle: String
) : MixpanelEvent(
    eventName = "Click Event Layer DNSA",
    eventProperties = mapOf(
        "event_layer_id" to eventLayerId,
        "event_layer_title" to eventLayerTitle
    )
)
