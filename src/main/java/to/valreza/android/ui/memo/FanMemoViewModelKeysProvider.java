/*
 * Supplies the FanMemoViewModel key string as a factory; the class keeps no state, so one shared
 * instance serves every caller.
 */
package to.valreza.android.ui.memo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FanMemoViewModelKeysProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeys();
  }

  public static FanMemoViewModelKeysProvider create() {
    // Always returns the same INSTANCE, which is created once when InstanceHolder is first loaded.
    return InstanceHolder.getInstance();
  }

  public static String provideKeys() {
    // Reads the string from the key module rather than repeating it, so there is only one copy of
    // the value to keep in step.
    return Preconditions.checkNotNullFromProvides(FanMemoViewModelModule.FanMemoViewModelKeyModule.viewModelKey());
  }

  public static final class InstanceHolder {
    public static final FanMemoViewModelKeysProvider INSTANCE = new FanMemoViewModelKeysProvider();

    public static FanMemoViewModelKeysProvider getInstance() {
      return INSTANCE;
    }
  }
}
