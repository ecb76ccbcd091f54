package to.valreza.android.ui.membership.management.popularCreatorList;

import dagger.hilt.InstallIn;

/**
 * Declares the injection method that PopularCreatorListFragmentHilt.inject() calls after casting
 * the object returned by t().
 */
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MembershipPlanManagementPopularCreatorListFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PopularCreatorListFragmentInjector {
    void injectPopularCreatorListFragment(MembershipPlanManagementPopularCreatorListFragment popularCreatorListFragment);
}
