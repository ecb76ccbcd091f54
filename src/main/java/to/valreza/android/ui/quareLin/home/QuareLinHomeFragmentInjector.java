/*
 * Entry point on the fragment component that the fragment's base class casts the component to, so
 * it can inject QuareLinHomeFragment's fields.
 */
package to.valreza.android.ui.quareLin.home;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = QuareLinHomeFragment.class)
public interface QuareLinHomeFragmentInjector {
  void injectFragment(QuareLinHomeFragment fragment);
}
