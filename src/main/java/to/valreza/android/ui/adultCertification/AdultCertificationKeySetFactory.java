/*
 * Supplies the AdultCertificationViewModel key string to the graph's key set. It reads the string
 * from the key module's provide and passes it through Preconditions.checkNotNullFromProvides before returning it.
 */
package to.valreza.android.ui.adultCertification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AdultCertificationKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static AdultCertificationKeySetFactory create() {
    // Always returns the single shared instance, because the factory holds no state.
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(AdultCertificationModule.AdultCertificationViewModelKeyModule.provide());
  }

  /**
   * The holder class keeps the singleton from being created until create is first called.
   */
  public static final class InstanceHolder {
    public static final AdultCertificationKeySetFactory INSTANCE = new AdultCertificationKeySetFactory();

    public static AdultCertificationKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
