/*
 * Supplies the profile fan home view model's key as a Dagger Factory of String. get and
 * provideKeySet both forward to the key module's provideKey through Preconditions.checkNotNullFromProvides.
 */
package to.valreza.android.ui.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ProfileFanHomeViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(ProfileFanHomeViewModelHiltModules.ProfileFanHomeViewModelKeyModule.provideKey());
  }

  public static ProfileFanHomeViewModelKeySet create() {
    // Always returns the same stateless instance, built once when InstanceHolder is first loaded.
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    public static final ProfileFanHomeViewModelKeySet INSTANCE = new ProfileFanHomeViewModelKeySet();

    public static ProfileFanHomeViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}
