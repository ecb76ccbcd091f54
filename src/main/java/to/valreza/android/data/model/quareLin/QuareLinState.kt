/*
 * Holds four setup completion flags and derives from them one combined flag.
 */
package to.valreza.android.data.model.quareLin

data class QuareLinState (
    val isProfileEditFinished: Boolean,
    val isWelcomeMessageCreated: Boolean,
    val isMembershipPlanCreated: Boolean,
    val isPostCreated: Boolean
) {
    /**
     * Set once at construction and true only when all four flags are true; declared in the body,
     * so it is left out of equals, hashCode and toString.
     */
    val isAllFinished = isProfileEditFinished && isWelcomeMessageCreated && isMembershipPlanCreated && isPostCreated
}
