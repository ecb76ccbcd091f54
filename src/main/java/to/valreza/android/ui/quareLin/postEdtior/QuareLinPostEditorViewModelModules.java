/*
 * Registers QuareLinPostEditorViewModel with Hilt's view model lookup. The binding module,
 * in the ViewModel component, maps the view model under its fully qualified class name. The key
 * module, in the activity-retained component, adds that same name to the key set. If the two
 * strings ever differ, the key set would name a class with no map entry.
 */
package to.valreza.android.ui.quareLin.postEdtior;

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
    topLevelClass = QuareLinPostEditorViewModel.class
)
public final class QuareLinPostEditorViewModelModules {
  @ModuleMarker
  @ModuleInstallation(ViewModelComponentType.class)
  public abstract static class QuareLinPostEditorViewModelBindingModule {
    /**
     * Abstract, so no code runs here: the injector stores the supplied view model in the map under
     * the string key.
     */
    @BindsMarker
    @IntoMapMarker
    @StringKeyMarker("to.valreza.android.ui.quareLin.postEdtior.QuareLinPostEditorViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(QuareLinPostEditorViewModel vm);
  }

  @ModuleMarker
  @ModuleInstallation(ActivityRetainedComponentType.class)
  public static final class QuareLinPostEditorViewModelKeyModule {
    /**
     * Set contribution, so the same key from several modules yields one element.
     */
    @ProvidesMarker
    @IntoSetMarker
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "to.valreza.android.ui.quareLin.postEdtior.QuareLinPostEditorViewModel";
    }
  }
}
