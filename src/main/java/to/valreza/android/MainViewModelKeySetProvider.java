/*
 * Serves the MainViewModel key string as a Dagger factory. It delegates to
 * MainViewModelKeyModule.mainViewModelKey, so the string is defined in only one place.
 */
package to.valreza.android;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class MainViewModelKeySetProvider implements Factory<String> {
  /**
   * Holds one shared, stateless instance, created when the holder class is first used.
   */
  public static final class InstanceHolder {
    public static final MainViewModelKeySetProvider INSTANCE = new MainViewModelKeySetProvider();

    public static MainViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }

  public static MainViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Throws if the module method ever returns null, so the key set never receives a null entry.
   */
  public static String keySet() {
    return Preconditions.checkNotNullFromProvides(MainViewModelModule.MainViewModelKeyModule.mainViewModelKey());
  }

  @Override
  public String get() {
    return keySet();
  }
}
