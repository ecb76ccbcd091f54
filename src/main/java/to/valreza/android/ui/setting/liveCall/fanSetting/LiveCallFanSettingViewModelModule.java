/*
 * Registers LiveCallFanSettingViewModel with Hilt's view model lookup in two halves: a binding
 * that puts it into a string-keyed map of ViewModel, and a provider that adds the same string to a
 * key set. Both strings are the view model's fully qualified class name and must match exactly, so
 * moving or renaming the class means changing both.
 */
package to.valreza.android.ui.setting.liveCall.fanSetting;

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
   topLevelClass = LiveCallFanSettingViewModel.class
)
public final class LiveCallFanSettingViewModelModule {
   /**
    * Installed in the activity-retained component; the abstract bind method maps the concrete view
    * model to ViewModel under the class-name key.
    */
   @ModuleMarker
   @InstallIn({ActivityRetainedComponentType.class})
   public abstract static class LiveCallFanSettingViewModelBinding {
      @BindsMarker
      @IntoMapMarker
      @StringKeyMarker("to.valreza.android.ui.setting.liveCall.fanSetting.LiveCallFanSettingViewModel")
      @HiltViewModelMap
      public abstract ViewModel bind(LiveCallFanSettingViewModel viewModel);
   }

   /**
    * Installed in the view model component; it contributes the key string to the set marked
    * HiltViewModelMap.KeySet.
    */
   @ModuleMarker
   @InstallIn({ViewModelComponentType.class})
   public static final class LiveCallFanSettingViewModelKey {
      @ProvidesMarker
      @IntoMapProvidesMarker
      @HiltViewModelMap.KeySet
      public static String key() {
         return "to.valreza.android.ui.setting.liveCall.fanSetting.LiveCallFanSettingViewModel";
      }
   }
}
