/*
 * Hilt component interface through which ProfileFanActivityBase injects ProfileFanActivity.
 */
package to.valreza.android.ui.profile;

import app.meta.e_2;

@e_2(gq.a_2.class)
@sq.a_2(topLevelClass = ProfileFanActivity.class)
@uq.e_2
public interface ProfileFanActivityComponent {
  void inject(ProfileFanActivity profileFanActivity);
}
