/*
 * Hilt component interface that ProfileFanHomeFragmentBase casts to when it injects
 * ProfileFanHomeFragment.
 */
package to.valreza.android.ui.profile;

import app.meta.e_2;

@e_2(gq.c_2.class)
@sq.a_2(topLevelClass = ProfileFanHomeFragment.class)
@uq.e_2
public interface ProfileFanHomeFragmentComponent {
  void inject(ProfileFanHomeFragment profileFanHomeFragment);
}
