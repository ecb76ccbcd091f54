/*
 * Registers PostDetailViewModel in Hilt's view-model map: KeyModule adds its class name to the key
 * set, and BindModule binds the instance under that same string key, so the two strings must match
 * exactly.
 */
package to.valreza.android.ui.feed;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = PostDetailViewModel.class)
public final class PostDetailViewModelHiltModule {
    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @dagger.multibindings.IntoSet
        @HiltViewModelMap.KeySet
        public static String bindKey() {
            // Also read by PostDetailViewModelKeySetProvider.
            return "to.valreza.android.ui.feed.PostDetailViewModel";
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindModule {
        @dagger.Binds
        @IntoMap
        @dagger.multibindings.StringKey("to.valreza.android.ui.feed.PostDetailViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(PostDetailViewModel viewModel);
    }
}
