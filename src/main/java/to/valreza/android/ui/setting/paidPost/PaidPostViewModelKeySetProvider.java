/*
 * Supplies the paid-post key-set string as a stateless factory. create always returns the one
 * shared instance held by InstanceHolder, and get delegates to provideKeySet.
 */
package to.valreza.android.ui.setting.paidPost;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PaidPostViewModelKeySetProvider implements Factory<java.lang.String> {
  @Override
  public java.lang.String get() {
    return provideKeySet();
  }

  public static PaidPostViewModelKeySetProvider create() {
    return InstanceHolder.instance();
  }

  public static java.lang.String provideKeySet() {
    // Passes the key module's string through Preconditions.checkNotNullFromProvides before returning it.
    return Preconditions.checkNotNullFromProvides(PaidPostViewModelModule.PaidPostViewModelKeyModule.provideKey());
  }

  /**
   * The JVM initializes this nested class on first use, so INSTANCE is created on the first call
   * to create.
   */
  public static final class InstanceHolder {
    public static final PaidPostViewModelKeySetProvider INSTANCE = new PaidPostViewModelKeySetProvider();

    public static PaidPostViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
