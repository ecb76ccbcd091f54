/*
 * Registers SendMediaConfigViewModel with Hilt's ViewModel support through two nested modules.
 * ViewModelBindingModule binds the view model into the HiltViewModelMap under a string key.
 * ViewModelKeyModule adds that same string to the HiltViewModelMap key set. Both strings are the
 * view model's fully qualified class name and need to stay identical.
 */
package to.valreza.android.ui.chatroom.sendMedia;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@sq.a_2(
        topLevelClass = SendMediaConfigViewModel.class
)
public final class SendMediaConfigViewModelModules {
    @aq.h_2
    @eq.e_2(gq.f_2.class)
    public abstract static class ViewModelBindingModule {
        @aq.a_2
        @ir.d_2
        @ir.h_2("to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(SendMediaConfigViewModel viewModel);
    }

    @aq.h_2
    @eq.e_2(gq.b_2.class)
    public static final class ViewModelKeyModule {
        @aq.i_2
        @ir.e_2
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            return "to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel";
        }
    }
}
