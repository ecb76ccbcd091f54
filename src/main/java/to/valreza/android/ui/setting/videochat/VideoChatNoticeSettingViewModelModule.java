/*
 * Registers VideoChatNoticeSettingViewModel in two halves. The key module adds the class name
 * string to the view model key set in the activity-retained component. The binds module maps that
 * same string to the view model in the view model component. The two strings must be identical, or
 * a lookup by key finds no view model.
 */
package to.valreza.android.ui.setting.videochat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = VideoChatNoticeSettingViewModel.class
)
public final class VideoChatNoticeSettingViewModelModule {
  /** Provides the view model's key into the Hilt view model key set. */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class VideoChatNoticeSettingViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static java.lang.String provideKey() {
      // Must match the StringKey on bind below; it is the view model's fully qualified class name.
      return "to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingViewModel";
    }
  }

  /** Binds the view model into the Hilt view model map. */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class VideoChatNoticeSettingViewModelBindsModule {
    /**
     * Abstract with no body: the binding only exposes VideoChatNoticeSettingViewModel as a
     * ViewModel map entry under the key above.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(VideoChatNoticeSettingViewModel viewModel);
  }
}
