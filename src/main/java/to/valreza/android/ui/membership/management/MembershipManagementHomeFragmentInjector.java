/*
 * Declares the injection method that MembershipManagementHomeFragmentHilt.inject() calls on the
 * object returned by t().
 */
package to.valreza.android.ui.membership.management;

import app.meta.e_2;

import gq.c_2;

@e_2(c_2.class)
@sq.a_2(topLevelClass = MembershipManagementHomeFragment.class)
@uq.e_2
public interface MembershipManagementHomeFragmentInjector {
    void injectMembershipManagementHomeFragment(MembershipManagementHomeFragment membershipManagementHomeFragment);
}
