/*
 * Supplies the popular creator list view model key to the Hilt key set. get() and the static
 * provideKeySet() both read the key module's provideViewModelKey(), and create() always returns
 * one shared instance.
 */
package to.valreza.android.ui.quareLin.popularCreatorList;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PopularCreatorListKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static PopularCreatorListKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null. The module returns a
   * constant literal, so the check always passes.
   */
  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(PopularCreatorListViewModelModules.PopularCreatorListViewModelKeyModule.provideViewModelKey());
  }

  /**
   * INSTANCE is built when InstanceHolder is first initialized, which happens once and lazily
   * under JVM class initialization rules.
   */
  public static final class InstanceHolder {
    public static final PopularCreatorListKeySetFactory INSTANCE = new PopularCreatorListKeySetFactory();

    public static PopularCreatorListKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
