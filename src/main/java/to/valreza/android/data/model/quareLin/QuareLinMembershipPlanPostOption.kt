/*
 * One selectable post option, identified by id; its description is optional and defaults to null.
 */
package to.valreza.android.data.model.quareLin

data class QuareLinMembershipPlanPostOption(
    val id: String,
    val title: String,
    val description: String? = null,
)
