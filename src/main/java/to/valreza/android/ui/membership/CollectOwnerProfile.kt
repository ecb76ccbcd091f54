/*
 * Suspends while collecting ownerProfile, passing every value, including null, to an
 * OwnerProfileCollector.
 */
package to.valreza.android.ui.membership

internal suspend fun collectOwnerProfile(
    fragment: MembershipPlanDetailFragment
) {
    fragment.viewModel.profile.collect(OwnerProfileCollector(fragment))
}
