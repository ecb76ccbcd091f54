/*
 * Registers StoryEditorHomeScreenViewModel with Hilt under one name in two places. BindsModule
 * puts the instance into the view model map inside the view model component, and
 * ViewModelKeyProvider adds the same name to the key set at activity-retained scope.
 */
package to.valreza.android.ui.story.editor;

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
        topLevelClass = StoryEditorHomeScreenViewModel.class
)
public final class StoryEditorViewModelModule {
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        /**
         * This map key must equal the string returned by provideKey, since that shared text links
         * the key-set entry to this binding.
         */
        @Binds
        @IntoMap
        @StringKey("to.valreza.android.ui.story.editor.StoryEditorHomeScreenViewModel")
        @HiltViewModelMap
        public abstract ViewModel bind(StoryEditorHomeScreenViewModel viewModel);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ViewModelKeyProvider {
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            return "to.valreza.android.ui.story.editor.StoryEditorHomeScreenViewModel";
        }
    }
}
