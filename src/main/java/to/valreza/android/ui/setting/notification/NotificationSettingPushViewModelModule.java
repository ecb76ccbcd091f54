/*
 * Registers NotificationSettingPushViewModel with Hilt's view model lookup in two parts: a map
 * binding from a string key to ViewModel, and a key-set contribution with that same string. The
 * key in both parts is the fully qualified class name, so the two literals must match and must
 * follow the class if it moves.
 */
package to.valreza.android.ui.setting.notification;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
   topLevelClass = NotificationSettingPushViewModel.class
)
public final class NotificationSettingPushViewModelModule {
   /**
    * Installed in the view model component; bind exposes the concrete view model as
    * ViewModel under the class-name key.
    */
   @Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class NotificationSettingPushViewModelBinding {
      @Binds
      @IntoMap
      @StringKey("to.valreza.android.ui.setting.notification.NotificationSettingPushViewModel")
      @HiltViewModelMap
      public abstract ViewModel bind(NotificationSettingPushViewModel viewModel);
   }

   /**
    * Installed in the activity-retained component; it adds the matching class-name string to the
    * HiltViewModelMap.KeySet set.
    */
   @Module
   @InstallIn({ActivityRetainedComponent.class})
   public static final class NotificationSettingPushViewModelKey {
      @Provides
      @IntoSet
      @HiltViewModelMap.KeySet
      public static String key() {
         return "to.valreza.android.ui.setting.notification.NotificationSettingPushViewModel";
      }
   }
}
