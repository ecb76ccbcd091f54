/*
 * Declares the one injection method that MembershipManagementActivityHilt.inject() calls after
 * casting the object returned by t().
 */
package to.valreza.android.ui.membership.management;

import app.meta.e_2;

@e_2(gq.a_2.class)
@sq.a_2(topLevelClass = MembershipManagementActivity.class)
@uq.e_2
public interface MembershipManagementActivityInjector {
    void injectMembershipManagementActivity(MembershipManagementActivity membershipManagementActivity);
}
