/*
 * Entry point on the fragment component. The base class casts the component to this interface and
 * calls injectFragment to fill QuareLinMembershipPlanGeneratorFragment's fields.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator;

import codegen.OriginatingClass;
import components.FragmentComponentType;
import hilt.InstallIn;
import hiltinternal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponentType.class)
@OriginatingClass(topLevelClass = QuareLinMembershipPlanGeneratorFragment.class)
public interface QuareLinMembershipPlanGeneratorFragmentInjector {
  void injectFragment(QuareLinMembershipPlanGeneratorFragment fragment);
}
