/*
 * Supplies the key-set string for QuareLinHomeViewModel by calling the key module's
 * viewModelKey and passing the result through Preconditions.checkNotNullFromProvides. get() just delegates to the static
 * provideKeySet.
 */
package to.valreza.android.ui.quareLin.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class QuareLinHomeViewModelKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static QuareLinHomeViewModelKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(QuareLinHomeViewModelHiltModules.ViewModelKeyModule.viewModelKey());
  }

  /**
   * The factory has no state, so one shared instance serves every caller. The holder class loads
   * only when getInstance first runs, which creates INSTANCE lazily and once.
   */
  public static final class InstanceHolder {
    public static final QuareLinHomeViewModelKeySetFactory INSTANCE = new QuareLinHomeViewModelKeySetFactory();

    public static QuareLinHomeViewModelKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
