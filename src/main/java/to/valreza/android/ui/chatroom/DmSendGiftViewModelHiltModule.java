/*
 * Registers DmSendGiftViewModel with Hilt's view model lookup under its fully qualified class
 * name. The key module adds that name to a key set in the view model component. The binds module
 * maps the same name to the view model in the activity-retained component.
 */
package to.valreza.android.ui.chatroom;

import binding.BindsMarker;
import binding.ModuleMarker;
import binding.ProvidesMarker;

import multibindings.IntoMapMarker;
import multibindings.IntoMapProvidesMarker;
import multibindings.StringKeyMarker;

import app.meta.ModuleInstallation;
import components.ViewModelComponentType;
import components.ActivityRetainedComponentType;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import codegen.OriginatingClass;

@OriginatingClass(
    topLevelClass = DmSendGiftViewModel.class
)
public final class DmSendGiftViewModelHiltModule {
  @ModuleMarker
  @ModuleInstallation(
      ViewModelComponentType.class
  )
  public static final class DmSendGiftViewModelKeyModule {
    @ProvidesMarker
    @IntoMapProvidesMarker
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the map key on binds below exactly, or the key set entry and the bound view
      // model will not match.
      return "to.valreza.android.ui.chatroom.DmSendGiftViewModel";
    }
  }

  @ModuleMarker
  @ModuleInstallation(
      ActivityRetainedComponentType.class
  )
  public abstract static class DmSendGiftViewModelBindsModule {
    @BindsMarker
    @IntoMapMarker
    @StringKeyMarker("to.valreza.android.ui.chatroom.DmSendGiftViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DmSendGiftViewModel viewModel);
  }
}
