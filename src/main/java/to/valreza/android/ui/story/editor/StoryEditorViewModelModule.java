/*
 * Registers StoryEditorHomeScreenViewModel with Hilt under one name in two places. BindsModule
 * puts the instance into the view model map inside the view model component, and
 * ViewModelKeyProvider adds the same name to the key set at activity-retained scope.
 */
package to.valreza.android.ui.story.editor;

import androidx.lifecycle.ViewModel;

import bindings.Binds;
import bindings.Module;
import bindings.Provides;

import codegen.OriginatingElement;

import components.ActivityRetainedComponentType;
import components.ViewModelComponentType;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import install.InstallIn;

import multibindings.IntoMap;
import multibindings.IntoSet;
import multibindings.StringKey;

@OriginatingElement(
        topLevelClass = StoryEditorHomeScreenViewModel.class
)
public final class StoryEditorViewModelModule {
    @Module
    @InstallIn(ViewModelComponentType.class)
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
    @InstallIn(ActivityRetainedComponentType.class)
    public static final class ViewModelKeyProvider {
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            return "to.valreza.android.ui.story.editor.StoryEditorHomeScreenViewModel";
        }
    }
}
