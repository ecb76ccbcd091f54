/*
 * Registers HomeViewModel with Hilt's view model lookup in two halves. HomeViewModelBinding puts
 * the instance into the view model map under its class-name key, and HomeViewModelKey adds the
 * same key to the key set in the activity-retained component. The two strings must stay identical,
 * or the view model is listed in one place but missing from the other.
 */
package to.valreza.android.ui.home;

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

@OriginatingElement(topLevelClass = HomeViewModel.class)
public final class HomeViewModelHiltModule {

    @InstallIn({ViewModelComponent.class})
    @Module
    public static abstract class HomeViewModelBinding {
        @StringKey("to.valreza.android.ui.home.HomeViewModel")
        @Binds
        @IntoMap
        @HiltViewModelMap
        public abstract ViewModel viewmodel(HomeViewModel homeViewModel);
    }

    @InstallIn({ActivityRetainedComponent.class})
    @Module
    public static final class HomeViewModelKey {
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            return "to.valreza.android.ui.home.HomeViewModel";
        }
    }
}
