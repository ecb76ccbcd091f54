/*
 * Registers NotificationSettingHomeViewModel with Hilt's view model lookup through two nested
 * modules. One binds it into a map of ViewModel keyed by string, and the other adds the same
 * string to a key set. The key is the fully qualified class name in both places, so the literals
 * must match, and both must be updated if the class is renamed.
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
   topLevelClass = NotificationSettingHomeViewModel.class
)
public final class NotificationSettingHomeViewModelModule {
   /**
    * View-model-component install; bind maps the concrete view model to ViewModel under the
    * class-name key.
    */
   @Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class NotificationSettingHomeViewModelBinding {
      @Binds
      @IntoMap
      @StringKey("to.valreza.android.ui.setting.notification.NotificationSettingHomeViewModel")
      @HiltViewModelMap
      public abstract ViewModel bind(NotificationSettingHomeViewModel viewModel);
   }

   /**
    * Activity-retained install that contributes the matching key string to the
    * HiltViewModelMap.KeySet set.
    */
   @Module
   @InstallIn({ActivityRetainedComponent.class})
   public static final class NotificationSettingHomeViewModelKey {
      @Provides
      @IntoSet
      @HiltViewModelMap.KeySet
      public static String key() {
         return "to.valreza.android.ui.setting.notification.NotificationSettingHomeViewModel";
      }
   }
}
