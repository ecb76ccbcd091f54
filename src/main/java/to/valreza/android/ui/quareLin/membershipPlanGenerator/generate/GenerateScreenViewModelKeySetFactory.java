/*
 * Supplies GenerateScreenViewModel's key-set string by calling viewModelKey on the key module and
 * passing it through Preconditions.checkNotNullFromProvides. get() delegates to the static provideKeySet.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.generate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GenerateScreenViewModelKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static GenerateScreenViewModelKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(GenerateScreenViewModelHiltModules.ViewModelKeyModule.viewModelKey());
  }

  /**
   * Holds the one stateless factory instance, created when this class first loads through
   * getInstance, so every create() call returns that same object.
   */
  public static final class InstanceHolder {
    public static final GenerateScreenViewModelKeySetFactory INSTANCE = new GenerateScreenViewModelKeySetFactory();

    public static GenerateScreenViewModelKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
