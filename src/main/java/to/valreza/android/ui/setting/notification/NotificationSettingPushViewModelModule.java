/*
 * Registers NotificationSettingPushViewModel with Hilt's view model lookup in two parts: a map
 * binding from a string key to ViewModel, and a key-set contribution with that same string. The
 * key in both parts is the fully qualified class name, so the two literals must match and must
 * follow the class if it moves.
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
   topLevelClass = NotificationSettingPushViewModel.class
)
public final class NotificationSettingPushViewModelModule {
   /**
    * Installed in the activity-retained component; bind exposes the concrete view model as
    * ViewModel under the class-name key.
    */
   @ModuleMarker
   @InstallIn({ActivityRetainedComponentType.class})
   public abstract static class NotificationSettingPushViewModelBinding {
      @BindsMarker
      @IntoMapMarker
      @StringKeyMarker("to.valreza.android.ui.setting.notification.NotificationSettingPushViewModel")
      @HiltViewModelMap
      public abstract ViewModel bind(NotificationSettingPushViewModel viewModel);
   }

   /**
    * Installed in the view model component; it adds the matching class-name string to the
    * HiltViewModelMap.KeySet set.
    */
   @ModuleMarker
   @InstallIn({ViewModelComponentType.class})
   public static final class NotificationSettingPushViewModelKey {
      @ProvidesMarker
      @IntoMapProvidesMarker
      @HiltViewModelMap.KeySet
      public static String key() {
         return "to.valreza.android.ui.setting.notification.NotificationSettingPushViewModel";
      }
   }
}
