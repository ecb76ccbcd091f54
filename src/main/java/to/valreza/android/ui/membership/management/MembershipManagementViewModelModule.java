/*
 * Registers MembershipManagementHomeViewModel under its fully qualified class name. One nested
 * module binds the view model type, and the other returns the same name string as a key. Both
 * places spell the name out literally, and ViewModelKeySetFactory builds its key set from
 * provideViewModelKey(), so a renamed class needs both strings updated.
 */
package to.valreza.android.ui.membership.management;

import androidx.lifecycle.ViewModel;

import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = MembershipManagementHomeViewModel.class
)
public final class MembershipManagementViewModelModule {
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class ViewModelBindingModule {
        @dagger.Binds
        @IntoMap
        @dagger.multibindings.StringKey("to.valreza.android.ui.membership.management.MembershipManagementHomeViewModel")
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel bindViewModel(MembershipManagementHomeViewModel vm);
    }

    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class ViewModelKeyModule {
        @Provides
        @dagger.multibindings.IntoSet
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            return "to.valreza.android.ui.membership.management.MembershipManagementHomeViewModel";
        }
    }
}
