/*
 * Supplies the view-model key string as a Dagger Factory by delegating to the key module's
 * provideViewModelKey. The class keeps no state, so create always hands back one shared instance
 * from InstanceHolder instead of allocating.
 */
package to.valreza.android.ui.quareLin.completeAll;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class QuareLinCompleteAllViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static QuareLinCompleteAllViewModelKeySetProvider create() {
    return InstanceHolder.get();
  }

  public static String provideKey() {
    // Reading the key from the key module keeps a single string literal as the source for both the
    // key set and this factory.
    return Preconditions.checkNotNullFromProvides(QuareLinCompleteAllViewModelHiltModule.QuareLinCompleteAllViewModelKeyModule.provideViewModelKey());
  }

  /**
   * The nested holder means INSTANCE is built by Java class initialisation on the first call to
   * create.
   */
  public static final class InstanceHolder {
    public static final QuareLinCompleteAllViewModelKeySetProvider INSTANCE = new QuareLinCompleteAllViewModelKeySetProvider();

    public static QuareLinCompleteAllViewModelKeySetProvider get() {
      return INSTANCE;
    }
  }
}
