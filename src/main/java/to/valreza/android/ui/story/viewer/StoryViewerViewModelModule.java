/*
 * Registers StoryViewerHomeScreenViewModel with Hilt under one name in two places. BindsModule
 * adds the instance to the view model map in the view model component, and ViewModelKeyProvider
 * contributes the same name to the key set at activity-retained scope.
 */
package to.valreza.android.ui.story.viewer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
        topLevelClass = StoryViewerHomeScreenViewModel.class
)
public final class StoryViewerViewModelModule {
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        /**
         * This string key must match provideKey's return value exactly, because that text is what
         * ties the key-set entry to this map binding.
         */
        @Binds
        @IntoMap
        @StringKey("to.valreza.android.ui.story.viewer.StoryViewerHomeScreenViewModel")
        @HiltViewModelMap
        public abstract ViewModel bind(StoryViewerHomeScreenViewModel viewModel);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ViewModelKeyProvider {
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            return "to.valreza.android.ui.story.viewer.StoryViewerHomeScreenViewModel";
        }
    }
}
