/*
 * Registers QuareLinProfileEditorViewModel with Hilt's view-model lookup. The key module
 * adds the fully qualified class name to the key set in the activity-retained component. The binds
 * module maps that same string to the view model in the ViewModelComponent. Both strings must
 * match character for character, so moving or renaming the class means editing both.
 */
package to.valreza.android.ui.quareLin.creatorProfileEditor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = QuareLinProfileEditorViewModel.class
)
public final class QuareLinProfileEditorViewModelHiltModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class QuareLinProfileEditorViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must stay equal to the StringKey on bindViewModel.
      return "to.valreza.android.ui.quareLin.creatorProfileEditor.QuareLinProfileEditorViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The bound instance comes from the view model's own Dagger binding, here built through
     * QuareLinProfileEditorViewModel_Factory's dependencies.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.quareLin.creatorProfileEditor.QuareLinProfileEditorViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        QuareLinProfileEditorViewModel viewModel);
  }
}
