/*
 * Registers LiveCastViewModel with Hilt's view model lookup in two halves.
 * LiveCastViewModelBinding puts the instance into the view model map under its class-name key, and
 * LiveCastViewModelKey adds that same key to the key set in the activity-retained component.
 * Renaming or moving the class means updating both strings together, or the map and the key set no
 * longer agree.
 */
package to.valreza.android.ui.live;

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

@OriginatingElement(topLevelClass = LiveCastViewModel.class)
public final class LiveCastViewModelHiltModule {

    @InstallIn({ViewModelComponent.class})
    @Module
    public static abstract class LiveCastViewModelBinding {
        @StringKey("to.valreza.android.ui.live.LiveCastViewModel")
        @Binds
        @IntoMap
        @HiltViewModelMap
        public abstract ViewModel viewmodel(LiveCastViewModel liveCastViewModel);
    }

    @InstallIn({ActivityRetainedComponent.class})
    @Module
    public static final class LiveCastViewModelKey {
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            return "to.valreza.android.ui.live.LiveCastViewModel";
        }
    }
}
