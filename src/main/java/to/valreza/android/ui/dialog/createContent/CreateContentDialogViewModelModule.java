/*
 * Registers CreateContentDialogViewModel as a ViewModel binding keyed by its fully qualified class
 * name, and separately provides that same name as a string key.
 */
package to.valreza.android.ui.dialog.createContent;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = CreateContentDialogViewModel.class
)
public final class CreateContentDialogViewModelModule {
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        @dagger.Binds
        @IntoMap
        @dagger.multibindings.StringKey("to.valreza.android.ui.dialog.createContent.CreateContentDialogViewModel")
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel bindViewModel(CreateContentDialogViewModel viewModel);
    }

    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class CreateContentDialogViewModelKeyHolder {
        @Provides
        @dagger.multibindings.IntoSet
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // This must match the string on bindViewModel's dagger.multibindings.StringKey annotation exactly, because
            // both refer to the same view model. Renaming or moving the class requires changing
            // both.
            return "to.valreza.android.ui.dialog.createContent.CreateContentDialogViewModel";
        }
    }
}
