/*
 * Entry point on the fragment component that the fragment's base class casts the component to, so
 * it can inject QuareLinHomeFragment's fields.
 */
package to.valreza.android.ui.quareLin.home;

import codegen.OriginatingClass;
import components.FragmentComponentType;
import hilt.InstallIn;
import hiltinternal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponentType.class)
@OriginatingClass(topLevelClass = QuareLinHomeFragment.class)
public interface QuareLinHomeFragmentInjector {
  void injectFragment(QuareLinHomeFragment fragment);
}
