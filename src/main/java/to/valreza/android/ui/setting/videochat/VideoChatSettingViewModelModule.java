/*
 * Registers VideoChatSettingViewModel in two halves. The key module adds the class name string to
 * the view model key set in the activity-retained component. The binds module maps the same string
 * to the view model in the view model component. The two strings must match exactly, or a lookup
 * by key finds nothing.
 */
package to.valreza.android.ui.setting.videochat;

import androidx.lifecycle.ViewModel;

import binding.BindsMarker;
import binding.ModuleMarker;
import binding.ProvidesMarker;

import components.ActivityRetainedComponentType;
import components.ViewModelComponentType;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import app.meta.ModuleInstallation;

import multibinding.IntoMapMarker;
import multibinding.IntoSetMarker;
import multibinding.StringKeyMarker;

import origin.OriginatingClass;

@OriginatingClass(
    topLevelClass = VideoChatSettingViewModel.class
)
public final class VideoChatSettingViewModelModule {
  /** Provides the view model's key into the Hilt view model key set. */
  @ModuleMarker
  @ModuleInstallation(ActivityRetainedComponentType.class)
  public static final class VideoChatSettingViewModelKeyModule {
    @ProvidesMarker
    @IntoSetMarker
    @HiltViewModelMap.KeySet
    public static java.lang.String provideKey() {
      // Must equal the StringKey on bind below; it is the view model's fully qualified class name.
      return "to.valreza.android.ui.setting.videochat.VideoChatSettingViewModel";
    }
  }

  /** Binds the view model into the Hilt view model map. */
  @ModuleMarker
  @ModuleInstallation(ViewModelComponentType.class)
  public abstract static class VideoChatSettingViewModelBindsModule {
    /**
     * Abstract with no body: the binding only exposes VideoChatSettingViewModel as a ViewModel map
     * entry under this key.
     */
    @BindsMarker
    @IntoMapMarker
    @StringKeyMarker("to.valreza.android.ui.setting.videochat.VideoChatSettingViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(VideoChatSettingViewModel viewModel);
  }
}
