/*
 * Builds the Enter Group Message Room event, whose only property is the target group's id.
 */
package to.valreza.android.inAppEvent

class EnterGroupMessageRoomEvent(
    targetGroup: MixpanelEvent.TargetGroup,
) : MixpanelEvent(
    "Enter Group Message Room",
    mapOf(
        "target_group" to targetGroup.id,
    )
)
