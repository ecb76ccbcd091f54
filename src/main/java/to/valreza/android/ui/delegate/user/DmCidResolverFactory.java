/*
 * Dagger factory that builds a DmCidResolver around a LocalUserDelegate. On each get() it reads
 * that delegate from its Provider source and passes it to newInstance().
 */
package to.valreza.android.ui.delegate.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DmCidResolverFactory implements Factory<DmCidResolver> {
  public final Provider<LocalUserDelegate> localUserDelegateProvider;

  public DmCidResolverFactory(Provider<LocalUserDelegate> localUserDelegateProvider) {
    this.localUserDelegateProvider = localUserDelegateProvider;
  }

  @Override
  public DmCidResolver get() {
    // Whether resolvers built here share one LocalUserDelegate depends on what the Provider source
    // returns, since this factory keeps no instance.
    return newInstance(localUserDelegateProvider.get());
  }

  public static DmCidResolverFactory create(
      Provider<LocalUserDelegate> localUserDelegateProvider) {
    return new DmCidResolverFactory(localUserDelegateProvider);
  }

  public static DmCidResolver newInstance(LocalUserDelegate localUserDelegate) {
    return new DmCidResolver(localUserDelegate);
  }
}
