/*
 * Supplies the DmSendGiftViewModel key string as an injectable value by calling the key module's
 * provide method. Every create call reuses the single factory held in InstanceHolder.
 */
package to.valreza.android.ui.chatroom;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DmSendGiftViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static DmSendGiftViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    // checkNotNullFromProvides throws a NullPointerException if provide returns null, so a null
    // key stops here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(DmSendGiftViewModelHiltModule.DmSendGiftViewModelKeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final DmSendGiftViewModelKeySetProvider INSTANCE = new DmSendGiftViewModelKeySetProvider();

    public static DmSendGiftViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
