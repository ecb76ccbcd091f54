/*
 * Sealed set of extra values for a plan, each subclass wrapping one value so a when over them can
 * be exhaustive.
 */
package to.valreza.android.model

sealed class MembershipPlanAdditionalData {

    data class Gmail(
        val gmail: String
    ) : MembershipPlanAdditionalData()

    data class Email(
        val email: String
    ) : MembershipPlanAdditionalData()

    data class HomeAddress(
        val address: MembershipPlanAdditionalDataHomeAddress
    ) : MembershipPlanAdditionalData()

}
