/*
 * Defines the "Click Group Message Room" event, which sends the target group's id under
 * target_group.
 */
package to.valreza.android.inAppEvent

class ClickGroupMessageRoomEvent(
    targetGroup: MixpanelEvent.TargetGroup,
) : MixpanelEvent(
    eventName = "Click Group Message Room",
    eventProperties = mapOf("target_group" to targetGroup.id)
)
