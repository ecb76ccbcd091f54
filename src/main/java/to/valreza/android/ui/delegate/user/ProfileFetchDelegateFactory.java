/*
 * Dagger factory for ProfileFetchDelegate, which has a no-argument constructor. create() always
 * returns the one INSTANCE held in the nested InstanceHolder.
 */
package to.valreza.android.ui.delegate.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileFetchDelegateFactory implements Factory<ProfileFetchDelegate> {
  @Override
  public ProfileFetchDelegate get() {
    // Each call still constructs a new ProfileFetchDelegate; only the factory is shared.
    return newInstance();
  }

  public static ProfileFetchDelegateFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ProfileFetchDelegate newInstance() {
    return new ProfileFetchDelegate();
  }

  public static final class InstanceHolder {
    public static final ProfileFetchDelegateFactory INSTANCE = new ProfileFetchDelegateFactory();

    public static ProfileFetchDelegateFactory getInstance() {
      return INSTANCE;
    }
  }
}
