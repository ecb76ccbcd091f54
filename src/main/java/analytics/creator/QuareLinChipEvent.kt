/*
 * Mixpanel event for a membership chip click that sends the ids of the screen and the chip.
 */
package analytics.creator

import to.valreza.android.inAppEvent.MixpanelEvent

class QuareLinChipEvent(
    from: MixpanelEvent.MixpanelPropertyQuareLinChipFrom,
    chipType: MixpanelEvent.MixpanelPropertyQuareLinChipType
) : MixpanelEvent(
    eventName = "Click Creator Onboarding Membership Chips",
    eventProperties = mapOf(
        "screen_name" to from.id,
        "chip_type" to chipType.id,
        "from_question_mark" to (from == MixpanelEvent.MixpanelPropertyQuareLinChipFrom.MEMBERSHIP_MANAGEMENT_HOME_SCREEN)
    )
)
