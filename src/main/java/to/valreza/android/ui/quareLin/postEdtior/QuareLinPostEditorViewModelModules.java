/*
 * Registers QuareLinPostEditorViewModel with Hilt's view model lookup. The binding module,
 * in the ViewModel component, maps the view model under its fully qualified class name. The key
 * module, in the activity-retained component, adds that same name to the key set. If the two
 * strings ever differ, the key set would name a class with no map entry.
 */
package to.valreza.android.ui.quareLin.postEdtior;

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
    topLevelClass = QuareLinPostEditorViewModel.class
)
public final class QuareLinPostEditorViewModelModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class QuareLinPostEditorViewModelBindingModule {
    /**
     * Abstract, so no code runs here: the injector stores the supplied view model in the map under
     * the string key.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.quareLin.postEdtior.QuareLinPostEditorViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(QuareLinPostEditorViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class QuareLinPostEditorViewModelKeyModule {
    /**
     * Set contribution, so the same key from several modules yields one element.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "to.valreza.android.ui.quareLin.postEdtior.QuareLinPostEditorViewModel";
    }
  }
}
