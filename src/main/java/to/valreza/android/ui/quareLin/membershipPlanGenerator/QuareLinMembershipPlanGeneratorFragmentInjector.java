/*
 * Entry point on the fragment component. The base class casts the component to this interface and
 * calls injectFragment to fill QuareLinMembershipPlanGeneratorFragment's fields.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = QuareLinMembershipPlanGeneratorFragment.class)
public interface QuareLinMembershipPlanGeneratorFragmentInjector {
  void injectFragment(QuareLinMembershipPlanGeneratorFragment fragment);
}
