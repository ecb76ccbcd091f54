package to.valreza.android.ui.membership.management.popularCreatorList;

import app.meta.e_2;

/**
 * Declares the injection method that PopularCreatorListFragmentHilt.inject() calls after casting
 * the object returned by t().
 */
@e_2(gq.c_2.class)
@sq.a_2(topLevelClass = MembershipPlanManagementPopularCreatorListFragment.class)
@uq.e_2
public interface PopularCreatorListFragmentInjector {
    void injectPopularCreatorListFragment(MembershipPlanManagementPopularCreatorListFragment popularCreatorListFragment);
}
