/*
 * Registers NotificationSettingHomeViewModel with Hilt's view model lookup through two nested
 * modules. One binds it into a map of ViewModel keyed by string, and the other adds the same
 * string to a key set. The key is the fully qualified class name in both places, so the literals
 * must match, and both must be updated if the class is renamed.
 */
package to.valreza.android.ui.setting.notification;

import androidx.lifecycle.ViewModel;

import codegen.OriginatingClass;

import components.ActivityRetainedComponentType;
import components.ViewModelComponentType;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import install.InstallIn;

import modules.BindsMarker;
import modules.ModuleMarker;
import modules.ProvidesMarker;

import multibindings.IntoMapMarker;
import multibindings.IntoMapProvidesMarker;
import multibindings.StringKeyMarker;

@OriginatingClass(
   topLevelClass = NotificationSettingHomeViewModel.class
)
public final class NotificationSettingHomeViewModelModule {
   /**
    * Activity-retained install; bind maps the concrete view model to ViewModel under the
    * class-name key.
    */
   @ModuleMarker
   @InstallIn({ActivityRetainedComponentType.class})
   public abstract static class NotificationSettingHomeViewModelBinding {
      @BindsMarker
      @IntoMapMarker
      @StringKeyMarker("to.valreza.android.ui.setting.notification.NotificationSettingHomeViewModel")
      @HiltViewModelMap
      public abstract ViewModel bind(NotificationSettingHomeViewModel viewModel);
   }

   /**
    * View-model-component install that contributes the matching key string to the
    * HiltViewModelMap.KeySet set.
    */
   @ModuleMarker
   @InstallIn({ViewModelComponentType.class})
   public static final class NotificationSettingHomeViewModelKey {
      @ProvidesMarker
      @IntoMapProvidesMarker
      @HiltViewModelMap.KeySet
      public static String key() {
         return "to.valreza.android.ui.setting.notification.NotificationSettingHomeViewModel";
      }
   }
}
