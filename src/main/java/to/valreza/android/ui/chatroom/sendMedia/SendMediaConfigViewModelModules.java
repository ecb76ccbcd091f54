/*
 * Registers SendMediaConfigViewModel with Hilt's ViewModel support through two nested modules.
 * ViewModelBindingModule binds the view model into the HiltViewModelMap under a string key.
 * ViewModelKeyModule adds that same string to the HiltViewModelMap key set. Both strings are the
 * view model's fully qualified class name and need to stay identical.
 */
package to.valreza.android.ui.chatroom.sendMedia;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = SendMediaConfigViewModel.class
)
public final class SendMediaConfigViewModelModules {
    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class ViewModelBindingModule {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(SendMediaConfigViewModel viewModel);
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class ViewModelKeyModule {
        @dagger.Provides
        @dagger.multibindings.IntoSet
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            return "to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel";
        }
    }
}
