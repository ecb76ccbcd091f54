/*
 * Which call-to-action of a locked post the user tapped: verify age, unlock with hearts, subscribe,
 * or buy the paid post. Analytics records it as MixpanelPropertyPostCtaType.
 */
package postcta

sealed class PostCtaType {
    object VerificationCta : PostCtaType()
    object UnlockHeartCta : PostCtaType()
    object UnlockSubsCta : PostCtaType()
    object UnlockPaidCta : PostCtaType()
}
