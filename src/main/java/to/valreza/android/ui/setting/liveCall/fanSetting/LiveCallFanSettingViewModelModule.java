/*
 * Registers LiveCallFanSettingViewModel with Hilt's view model lookup in two halves: a binding
 * that puts it into a string-keyed map of ViewModel, and a provider that adds the same string to a
 * key set. Both strings are the view model's fully qualified class name and must match exactly, so
 * moving or renaming the class means changing both.
 */
package to.valreza.android.ui.setting.liveCall.fanSetting;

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
   topLevelClass = LiveCallFanSettingViewModel.class
)
public final class LiveCallFanSettingViewModelModule {
   /**
    * Installed in the view model component; the abstract bind method maps the concrete view
    * model to ViewModel under the class-name key.
    */
   @Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class LiveCallFanSettingViewModelBinding {
      @Binds
      @IntoMap
      @StringKey("to.valreza.android.ui.setting.liveCall.fanSetting.LiveCallFanSettingViewModel")
      @HiltViewModelMap
      public abstract ViewModel bind(LiveCallFanSettingViewModel viewModel);
   }

   /**
    * Installed in the activity-retained component; it contributes the key string to the set marked
    * HiltViewModelMap.KeySet.
    */
   @Module
   @InstallIn({ActivityRetainedComponent.class})
   public static final class LiveCallFanSettingViewModelKey {
      @Provides
      @IntoSet
      @HiltViewModelMap.KeySet
      public static String key() {
         return "to.valreza.android.ui.setting.liveCall.fanSetting.LiveCallFanSettingViewModel";
      }
   }
}
