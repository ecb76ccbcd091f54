/*
 * Registers SettingWelcomeMessageEditorViewModel with Hilt's view model lookup. The binds module
 * adds the view model to the string-keyed ViewModel map under its fully qualified class name. The
 * key module contributes the same string to the Hilt view model key set, so lookups by class name
 * can find the entry.
 */
package to.valreza.android.ui.setting.chatSetting.welcomeMessage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = SettingWelcomeMessageEditorViewModel.class
)
public final class SettingWelcomeMessageEditorViewModelHiltModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class SettingWelcomeMessageEditorViewModelBinds {
    /**
     * The map entry carries no construction code: the view model is built through its injectable
     * constructor, via the generated factory.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.setting.chatSetting.welcomeMessage.SettingWelcomeMessageEditorViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindSettingWelcomeMessageEditorViewModel(
        SettingWelcomeMessageEditorViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class SettingWelcomeMessageEditorViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideSettingWelcomeMessageEditorViewModelKey() {
      // This string and the StringKey value must stay identical; if they differ, lookups by
      // key will not match the map entry.
      return "to.valreza.android.ui.setting.chatSetting.welcomeMessage.SettingWelcomeMessageEditorViewModel";
    }
  }
}
