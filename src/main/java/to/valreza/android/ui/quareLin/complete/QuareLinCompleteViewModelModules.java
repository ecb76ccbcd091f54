/*
 * Hooks QuareLinCompleteViewModel into Hilt's ViewModel lookup in two halves.
 * ViewModelBindingModule puts the view model into the HiltViewModelMap under its fully qualified
 * class name. ViewModelKeyModule contributes the same name to the HiltViewModelMap key set. The
 * two string literals are written separately and have to stay equal.
 */
package to.valreza.android.ui.quareLin.complete;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@sq.a_2(
        topLevelClass = QuareLinCompleteViewModel.class
)
public final class QuareLinCompleteViewModelModules {
    @aq.h_2
    @eq.e_2(gq.f_2.class)
    public abstract static class ViewModelBindingModule {
        @aq.a_2
        @ir.d_2
        @ir.h_2("to.valreza.android.ui.quareLin.complete.QuareLinCompleteViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(QuareLinCompleteViewModel viewModel);
    }

    @aq.h_2
    @eq.e_2(gq.b_2.class)
    public static final class ViewModelKeyModule {
        @aq.i_2
        @ir.e_2
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            return "to.valreza.android.ui.quareLin.complete.QuareLinCompleteViewModel";
        }
    }
}
