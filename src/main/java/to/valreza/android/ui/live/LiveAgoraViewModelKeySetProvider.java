/*
 * Supplies the LiveAgoraViewModel key string through the Factory interface, using one shared,
 * field-free instance kept in a nested class.
 */
package to.valreza.android.ui.live;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LiveAgoraViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static LiveAgoraViewModelKeySetProvider create() {
    return LiveAgoraViewModelKeySetHolder.instance();
  }

  /**
   * Builds the key anew on each call by passing the key module's class-name string through Preconditions.checkNotNullFromProvides.
   * Because get delegates here, the instance path and the static path return the same result.
   */
  public static String keySet() {
    return Preconditions.checkNotNullFromProvides(LiveAgoraViewModelHiltModule.LiveAgoraViewModelKeyModule.provide());
  }

  // Holds the single shared instance, created on first access.
  public static final class LiveAgoraViewModelKeySetHolder {
    public static final LiveAgoraViewModelKeySetProvider INSTANCE = new LiveAgoraViewModelKeySetProvider();

    public static LiveAgoraViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
