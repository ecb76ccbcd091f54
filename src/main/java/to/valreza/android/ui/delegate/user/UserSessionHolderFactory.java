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
public final class UserSessionHolderFactory implements Factory<ProfileFetchDelegate> {
  @Override
  public ProfileFetchDelegate get() {
    // Each call still constructs a new ProfileFetchDelegate; only the factory is shared.
    return newInstance();
  }

  public static UserSessionHolderFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ProfileFetchDelegate newInstance() {
    return new ProfileFetchDelegate();
  }

  public static final class InstanceHolder {
    public static final UserSessionHolderFactory INSTANCE = new UserSessionHolderFactory();

    public static UserSessionHolderFactory getInstance() {
      return INSTANCE;
    }
  }
}
