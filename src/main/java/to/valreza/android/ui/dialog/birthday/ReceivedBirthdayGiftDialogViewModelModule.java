/*
 * Registers ReceivedBirthdayGiftDialogViewModel as a ViewModel binding keyed by its fully qualified
 * class name, and separately provides that same name as a string key.
 */
package to.valreza.android.ui.dialog.birthday;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = ReceivedBirthdayGiftDialogViewModel.class
)
public final class ReceivedBirthdayGiftDialogViewModelModule {
    @Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class BindsModule {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("to.valreza.android.ui.dialog.birthday.ReceivedBirthdayGiftDialogViewModel")
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel bindViewModel(ReceivedBirthdayGiftDialogViewModel viewModel);
    }

    @Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class ReceivedBirthdayGiftDialogViewModelKeyHolder {
        @Provides
        @dagger.multibindings.IntoSet
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // This must stay identical to the string on bindViewModel's dagger.multibindings.StringKey annotation, because
            // both name the same view model. Renaming or moving the class means updating both.
            return "to.valreza.android.ui.dialog.birthday.ReceivedBirthdayGiftDialogViewModel";
        }
    }
}
