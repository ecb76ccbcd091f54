/*
 * Dagger factory for LocalUserDelegate, which needs no dependencies. Because of that, one shared
 * factory instance serves every caller through create().
 */
package to.valreza.android.ui.delegate.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalUserDelegateFactory implements Factory<LocalUserDelegate> {
  @Override
  public LocalUserDelegate get() {
    return newInstance();
  }

  public static LocalUserDelegateFactory create() {
    return InstanceHolder.getInstance();
  }

  public static LocalUserDelegate newInstance() {
    return new LocalUserDelegate();
  }

  /**
   * The JVM initializes this holder class on the first use of getInstance(), which gives a lazily
   * created single INSTANCE without locking.
   */
  public static final class InstanceHolder {
    public static final LocalUserDelegateFactory INSTANCE = new LocalUserDelegateFactory();

    public static LocalUserDelegateFactory getInstance() {
      return INSTANCE;
    }
  }
}
