/*
 * Models the four setup entries on the creator setting home screen, each marked as done or not.
 */
package to.valreza.android.ui.model.quareLin.home

sealed class QuareLinHomeMenu {
    /**
     * Every entry must report its completion, and the subclasses hold nothing else.
     */
    abstract val isCompleted: Boolean

    data class ProfileEdit(override val isCompleted: Boolean) : QuareLinHomeMenu()

    data class WelcomeMessageCreate(override val isCompleted: Boolean) : QuareLinHomeMenu()

    data class MembershipPlanCreate(override val isCompleted: Boolean) : QuareLinHomeMenu()

    data class PostCreate(override val isCompleted: Boolean) : QuareLinHomeMenu()
}
