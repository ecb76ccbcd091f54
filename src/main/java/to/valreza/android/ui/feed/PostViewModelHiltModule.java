/*
 * Adds PostViewModel to Hilt's view-model map: KeyModule contributes its class name to the key
 * set, and BindModule binds the instance under the identical key, so renaming one string without
 * the other breaks the match.
 */
package to.valreza.android.ui.feed;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = PostViewModel.class)
public final class PostViewModelHiltModule {
    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @dagger.multibindings.IntoSet
        @HiltViewModelMap.KeySet
        public static String bindKey() {
            return "to.valreza.android.ui.feed.PostViewModel";
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindModule {
        @dagger.Binds
        @IntoMap
        @dagger.multibindings.StringKey("to.valreza.android.ui.feed.PostViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(PostViewModel viewModel);
    }
}
