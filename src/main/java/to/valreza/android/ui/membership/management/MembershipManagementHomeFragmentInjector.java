/*
 * Declares the injection method that MembershipManagementHomeFragmentHilt.inject() calls on the
 * object returned by t().
 */
package to.valreza.android.ui.membership.management;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MembershipManagementHomeFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MembershipManagementHomeFragmentInjector {
    void injectMembershipManagementHomeFragment(MembershipManagementHomeFragment membershipManagementHomeFragment);
}
