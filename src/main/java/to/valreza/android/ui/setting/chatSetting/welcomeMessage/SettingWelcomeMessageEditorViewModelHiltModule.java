/*
 * Registers SettingWelcomeMessageEditorViewModel with Hilt's view model lookup. The binds module
 * adds the view model to the string-keyed ViewModel map under its fully qualified class name. The
 * key module contributes the same string to the Hilt view model key set, so lookups by class name
 * can find the entry.
 */
package to.valreza.android.ui.setting.chatSetting.welcomeMessage;

import androidx.lifecycle.ViewModel;

import binding.BindsMarker;
import binding.ModuleMarker;
import binding.ProvidesMarker;

import codegen.OriginatingClass;

import components.ActivityRetainedComponentType;
import components.ViewModelComponentType;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import install.InstallIn;

import multibinding.IntoMapMarker;
import multibinding.IntoMapProvidesMarker;
import multibinding.StringKeyMarker;

@OriginatingClass(
    topLevelClass = SettingWelcomeMessageEditorViewModel.class
)
public final class SettingWelcomeMessageEditorViewModelHiltModule {
  @ModuleMarker
  @InstallIn(ActivityRetainedComponentType.class)
  public abstract static class SettingWelcomeMessageEditorViewModelBinds {
    /**
     * The map entry carries no construction code: the view model is built through its injectable
     * constructor, via the generated factory.
     */
    @BindsMarker
    @IntoMapMarker
    @StringKeyMarker("to.valreza.android.ui.setting.chatSetting.welcomeMessage.SettingWelcomeMessageEditorViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindSettingWelcomeMessageEditorViewModel(
        SettingWelcomeMessageEditorViewModel viewModel);
  }

  @ModuleMarker
  @InstallIn(ViewModelComponentType.class)
  public static final class SettingWelcomeMessageEditorViewModelKey {
    @ProvidesMarker
    @IntoMapProvidesMarker
    @HiltViewModelMap.KeySet
    public static String provideSettingWelcomeMessageEditorViewModelKey() {
      // This string and the StringKeyMarker value must stay identical; if they differ, lookups by
      // key will not match the map entry.
      return "to.valreza.android.ui.setting.chatSetting.welcomeMessage.SettingWelcomeMessageEditorViewModel";
    }
  }
}
