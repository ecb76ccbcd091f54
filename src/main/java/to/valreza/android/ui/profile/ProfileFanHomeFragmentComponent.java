/*
 * Hilt component interface that ProfileFanHomeFragmentBase casts to when it injects
 * ProfileFanHomeFragment.
 */
package to.valreza.android.ui.profile;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ProfileFanHomeFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ProfileFanHomeFragmentComponent {
  void inject(ProfileFanHomeFragment profileFanHomeFragment);
}
