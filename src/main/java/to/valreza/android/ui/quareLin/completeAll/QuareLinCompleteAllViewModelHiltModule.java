/*
 * Registers QuareLinCompleteAllViewModel with Hilt's view-model lookup in two halves. The
 * key module adds the class-name string to the key set in the activity-retained component. The
 * binds module maps that same string to the view model in the ViewModelComponent. The string in
 * provideViewModelKey and in the StringKey must stay identical, so a rename or package move needs
 * both updated.
 */
package to.valreza.android.ui.quareLin.completeAll;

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
    topLevelClass = QuareLinCompleteAllViewModel.class
)
public final class QuareLinCompleteAllViewModelHiltModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class QuareLinCompleteAllViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // This must equal the StringKey on bindViewModel below.
      return "to.valreza.android.ui.quareLin.completeAll.QuareLinCompleteAllViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds rather than provides, so the instance itself comes from the view model's own Dagger
     * binding.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.quareLin.completeAll.QuareLinCompleteAllViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        QuareLinCompleteAllViewModel viewModel);
  }
}
