/*
 * Supplies the key set entry for WithdrawGoldHistoryViewModel. Both get and the static
 * provideKeySet return KeyModule.provide() after passing it through Preconditions.checkNotNullFromProvides, and
 * SingletonHolder keeps the one shared instance.
 */
package to.valreza.android.ui.withdraw;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.ScopeMetadata
public final class WithdrawGoldHistoryViewModel_HiltKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static WithdrawGoldHistoryViewModel_HiltKeySetFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(WithdrawGoldHistoryViewModel_HiltModules.KeyModule.provide());
  }

  public static final class SingletonHolder {
    /**
     * The instance is built when SingletonHolder is first loaded, which happens on the first
     * getInstance call, so JVM class initialisation yields a single instance without an explicit
     * lock.
     */
    public static final WithdrawGoldHistoryViewModel_HiltKeySetFactory INSTANCE = new WithdrawGoldHistoryViewModel_HiltKeySetFactory();

    public static WithdrawGoldHistoryViewModel_HiltKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
