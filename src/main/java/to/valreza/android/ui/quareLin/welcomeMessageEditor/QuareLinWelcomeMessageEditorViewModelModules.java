/*
 * Registers QuareLinWelcomeMessageEditorViewModel with Hilt's view model lookup through two
 * modules. The binding module, installed in the ViewModel component, maps the view model under its
 * class name string. The key module, installed in the activity-retained component, adds the
 * identical string to the key set. Renaming the class means changing both literals together, or
 * the key set and map stop matching.
 */
package to.valreza.android.ui.quareLin.welcomeMessageEditor;

import androidx.lifecycle.ViewModel;

import binding.BindsMarker;
import binding.ModuleMarker;
import binding.ProvidesMarker;

import app.meta.ModuleInstallation;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import component.ActivityRetainedComponentType;
import component.ViewModelComponentType;

import multibinding.IntoMapMarker;
import multibinding.IntoSetMarker;
import multibinding.StringKeyMarker;

import origin.OriginatingClass;

@OriginatingClass(
    topLevelClass = QuareLinWelcomeMessageEditorViewModel.class
)
public final class QuareLinWelcomeMessageEditorViewModelModules {
  @ModuleMarker
  @ModuleInstallation(ViewModelComponentType.class)
  public abstract static class QuareLinWelcomeMessageEditorViewModelBindingModule {
    /**
     * Abstract binding with no body: the injector supplies the view model and stores it in the map
     * under the string key.
     */
    @BindsMarker
    @IntoMapMarker
    @StringKeyMarker("to.valreza.android.ui.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(QuareLinWelcomeMessageEditorViewModel vm);
  }

  @ModuleMarker
  @ModuleInstallation(ActivityRetainedComponentType.class)
  public static final class QuareLinWelcomeMessageEditorViewModelKeyModule {
    /**
     * Contributes the key as one set element, so repeated contributions of the same string
     * collapse into one entry.
     */
    @ProvidesMarker
    @IntoSetMarker
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "to.valreza.android.ui.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorViewModel";
    }
  }
}
