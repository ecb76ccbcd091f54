/*
 * Supplies the MyRankListViewModel key string as a factory. The class has no state, so one shared
 * instance is returned to every caller.
 */
package to.valreza.android.ui.myPage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MyRankListViewModelKeysProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeys();
  }

  public static MyRankListViewModelKeysProvider create() {
    // Returns the single INSTANCE, built once when InstanceHolder is first loaded.
    return InstanceHolder.getInstance();
  }

  public static String provideKeys() {
    // Reads the string from the key module instead of repeating it, so the value lives in one
    // place.
    return Preconditions.checkNotNullFromProvides(MyRankListViewModelModule.MyRankListViewModelKeyModule.viewModelKey());
  }

  public static final class InstanceHolder {
    public static final MyRankListViewModelKeysProvider INSTANCE = new MyRankListViewModelKeysProvider();

    public static MyRankListViewModelKeysProvider getInstance() {
      return INSTANCE;
    }
  }
}
