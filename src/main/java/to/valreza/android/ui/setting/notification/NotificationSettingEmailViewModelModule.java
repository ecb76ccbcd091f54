/*
 * Registers NotificationSettingEmailViewModel with Hilt's view model lookup. One nested module
 * binds it into a string-keyed ViewModel map, and the other adds the same string to a key set.
 * Both use the fully qualified class name as the key, so the two literals must stay identical, and
 * both must change if the class moves.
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
   topLevelClass = NotificationSettingEmailViewModel.class
)
public final class NotificationSettingEmailViewModelModule {
   /**
    * Installed in the activity-retained component; bind maps the concrete view model to ViewModel
    * under the class-name key.
    */
   @ModuleMarker
   @InstallIn({ActivityRetainedComponentType.class})
   public abstract static class NotificationSettingEmailViewModelBinding {
      @BindsMarker
      @IntoMapMarker
      @StringKeyMarker("to.valreza.android.ui.setting.notification.NotificationSettingEmailViewModel")
      @HiltViewModelMap
      public abstract ViewModel bind(NotificationSettingEmailViewModel viewModel);
   }

   /**
    * Installed in the view model component; it contributes the same class-name string to the
    * HiltViewModelMap.KeySet set.
    */
   @ModuleMarker
   @InstallIn({ViewModelComponentType.class})
   public static final class NotificationSettingEmailViewModelKey {
      @ProvidesMarker
      @IntoMapProvidesMarker
      @HiltViewModelMap.KeySet
      public static String key() {
         return "to.valreza.android.ui.setting.notification.NotificationSettingEmailViewModel";
      }
   }
}
