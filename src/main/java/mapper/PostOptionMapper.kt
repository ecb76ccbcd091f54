/*
 * Turns the post options of the QuareLin membership plan info into the select-options screen's
 * radio list, in the server's order. Only the option the server names as initially selected starts
 * selected; an id that matches no option leaves all of them unselected.
 */
package mapper

import javax.inject.Inject
import to.valreza.android.data.model.quareLin.QuareLinMembershipPlanPostOption
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.postOptions.PostOption

class PostOptionMapper @Inject constructor() {
    fun map(
        options: List<QuareLinMembershipPlanPostOption>,
        initialSelectedPostOptionId: String?,
    ): List<PostOption> = options.map { option ->
        PostOption(
            id = option.id,
            title = option.title,
            description = option.description,
            isSelected = option.id == initialSelectedPostOptionId,
        )
    }
}
