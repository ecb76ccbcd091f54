/*
 * Hilt component interface through which ProfileFanActivityBase injects ProfileFanActivity.
 */
package to.valreza.android.ui.profile;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ProfileFanActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ProfileFanActivityComponent {
  void inject(ProfileFanActivity profileFanActivity);
}
