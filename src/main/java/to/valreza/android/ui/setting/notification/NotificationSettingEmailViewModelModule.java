/*
 * Registers NotificationSettingEmailViewModel with Hilt's view model lookup. One nested module
 * binds it into a string-keyed ViewModel map, and the other adds the same string to a key set.
 * Both use the fully qualified class name as the key, so the two literals must stay identical, and
 * both must change if the class moves.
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
   topLevelClass = NotificationSettingEmailViewModel.class
)
public final class NotificationSettingEmailViewModelModule {
   /**
    * Installed in the view model component; bind maps the concrete view model to ViewModel
    * under the class-name key.
    */
   @Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class NotificationSettingEmailViewModelBinding {
      @Binds
      @IntoMap
      @StringKey("to.valreza.android.ui.setting.notification.NotificationSettingEmailViewModel")
      @HiltViewModelMap
      public abstract ViewModel bind(NotificationSettingEmailViewModel viewModel);
   }

   /**
    * Installed in the activity-retained component; it contributes the same class-name string to the
    * HiltViewModelMap.KeySet set.
    */
   @Module
   @InstallIn({ActivityRetainedComponent.class})
   public static final class NotificationSettingEmailViewModelKey {
      @Provides
      @IntoSet
      @HiltViewModelMap.KeySet
      public static String key() {
         return "to.valreza.android.ui.setting.notification.NotificationSettingEmailViewModel";
      }
   }
}
