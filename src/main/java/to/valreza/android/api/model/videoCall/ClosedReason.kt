/*
 * Declares three closed-state constants, whose ordinals follow declaration order.
 */
package to.valreza.android.api.model.videoCall

enum class ClosedReason {
    CANCELLED,
    REJECTED,
    FINISHED,
}
