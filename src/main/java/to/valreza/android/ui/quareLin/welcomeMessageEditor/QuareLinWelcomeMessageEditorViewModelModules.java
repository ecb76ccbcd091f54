/*
 * Registers QuareLinWelcomeMessageEditorViewModel with Hilt's view model lookup through two
 * modules. The binding module, installed in the ViewModel component, maps the view model under its
 * class name string. The key module, installed in the activity-retained component, adds the
 * identical string to the key set. Renaming the class means changing both literals together, or
 * the key set and map stop matching.
 */
package to.valreza.android.ui.quareLin.welcomeMessageEditor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = QuareLinWelcomeMessageEditorViewModel.class
)
public final class QuareLinWelcomeMessageEditorViewModelModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class QuareLinWelcomeMessageEditorViewModelBindingModule {
    /**
     * Abstract binding with no body: the injector supplies the view model and stores it in the map
     * under the string key.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(QuareLinWelcomeMessageEditorViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class QuareLinWelcomeMessageEditorViewModelKeyModule {
    /**
     * Contributes the key as one set element, so repeated contributions of the same string
     * collapse into one entry.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "to.valreza.android.ui.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorViewModel";
    }
  }
}
