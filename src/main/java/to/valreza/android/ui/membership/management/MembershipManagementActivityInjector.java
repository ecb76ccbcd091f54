/*
 * Declares the one injection method that MembershipManagementActivityHilt.inject() calls after
 * casting the object returned by t().
 */
package to.valreza.android.ui.membership.management;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MembershipManagementActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MembershipManagementActivityInjector {
    void injectMembershipManagementActivity(MembershipManagementActivity membershipManagementActivity);
}
