/*
 * Hooks QuareLinCompleteViewModel into Hilt's ViewModel lookup in two halves.
 * ViewModelBindingModule puts the view model into the HiltViewModelMap under its fully qualified
 * class name. ViewModelKeyModule contributes the same name to the HiltViewModelMap key set. The
 * two string literals are written separately and have to stay equal.
 */
package to.valreza.android.ui.quareLin.complete;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = QuareLinCompleteViewModel.class
)
public final class QuareLinCompleteViewModelModules {
    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class ViewModelBindingModule {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("to.valreza.android.ui.quareLin.complete.QuareLinCompleteViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(QuareLinCompleteViewModel viewModel);
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class ViewModelKeyModule {
        @dagger.Provides
        @dagger.multibindings.IntoSet
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            return "to.valreza.android.ui.quareLin.complete.QuareLinCompleteViewModel";
        }
    }
}
