/*
 * Supplies the AlarmListViewModel key string to the key set. It takes the value from
 * AlarmListModule's key module and returns it after Preconditions.checkNotNullFromProvides.
 */
package to.valreza.android.ui.alarm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AlarmListKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static AlarmListKeySetFactory create() {
    // The factory holds no state, so every caller shares one instance.
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(AlarmListModule.AlarmListViewModelKeyModule.provide());
  }

  /**
   * The instance is created on the first create call, when this holder class is loaded.
   */
  public static final class InstanceHolder {
    public static final AlarmListKeySetFactory INSTANCE = new AlarmListKeySetFactory();

    public static AlarmListKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
