/*
 * Registers VideoChatSettingViewModel in two halves. The key module adds the class name string to
 * the view model key set in the activity-retained component. The binds module maps the same string
 * to the view model in the view model component. The two strings must match exactly, or a lookup
 * by key finds nothing.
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
    topLevelClass = VideoChatSettingViewModel.class
)
public final class VideoChatSettingViewModelModule {
  /** Provides the view model's key into the Hilt view model key set. */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class VideoChatSettingViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static java.lang.String provideKey() {
      // Must equal the StringKey on bind below; it is the view model's fully qualified class name.
      return "to.valreza.android.ui.setting.videochat.VideoChatSettingViewModel";
    }
  }

  /** Binds the view model into the Hilt view model map. */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class VideoChatSettingViewModelBindsModule {
    /**
     * Abstract with no body: the binding only exposes VideoChatSettingViewModel as a ViewModel map
     * entry under this key.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.setting.videochat.VideoChatSettingViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(VideoChatSettingViewModel viewModel);
  }
}
