/*
 * Supplies the notice setting key-set string as a stateless factory. create always returns the
 * single instance held in InstanceHolder, and get forwards to provideKeySet, which reads the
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
public final class VideoChatNoticeSettingViewModelKeySetProvider implements Factory<java.lang.String> {
  @Override
  public java.lang.String get() {
    return provideKeySet();
  }

  public static VideoChatNoticeSettingViewModelKeySetProvider create() {
    return InstanceHolder.instance();
  }

  public static java.lang.String provideKeySet() {
    // Passes the key module's string through Preconditions.checkNotNullFromProvides before returning it.
    return Preconditions.checkNotNullFromProvides(VideoChatNoticeSettingViewModelModule.VideoChatNoticeSettingViewModelKeyModule.provideKey());
  }

  /**
   * The JVM initializes this nested class on first use, so the shared instance is created on the
   * first call to create.
   */
  public static final class InstanceHolder {
    public static final VideoChatNoticeSettingViewModelKeySetProvider INSTANCE = new VideoChatNoticeSettingViewModelKeySetProvider();

    public static VideoChatNoticeSettingViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
