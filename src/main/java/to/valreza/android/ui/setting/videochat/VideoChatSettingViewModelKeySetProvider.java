/*
 * Supplies the video chat setting key-set string as a stateless factory. create always hands out
 * the one instance held by InstanceHolder, and get forwards to provideKeySet, which reads the
 * string from the key module.
 */
package to.valreza.android.ui.setting.videochat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VideoChatSettingViewModelKeySetProvider implements Factory<java.lang.String> {
  @Override
  public java.lang.String get() {
    return provideKeySet();
  }

  public static VideoChatSettingViewModelKeySetProvider create() {
    return InstanceHolder.instance();
  }

  public static java.lang.String provideKeySet() {
    // Passes the key module's string through Preconditions.checkNotNullFromProvides before returning it.
    return Preconditions.checkNotNullFromProvides(VideoChatSettingViewModelModule.VideoChatSettingViewModelKeyModule.provideKey());
  }

  /**
   * The JVM initializes this nested class on first use, so INSTANCE is created when create is
   * first called.
   */
  public static final class InstanceHolder {
    public static final VideoChatSettingViewModelKeySetProvider INSTANCE = new VideoChatSettingViewModelKeySetProvider();

    public static VideoChatSettingViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
