/*
 * Registers SettingCreatorProfileEditorViewModel under its fully qualified class name. The nested
 * binding module, installed in the view model component, maps that string key to the view model;
 * the key module, installed in the activity-retained component, provides the same string so the
 * key set can list it.
 */
package to.valreza.android.ui.setting.editProfile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = SettingCreatorProfileEditorViewModel.class
)
public final class CreatorProfileEditorViewModelModule {
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class CreatorProfileEditorViewModelBinding {
        @Binds
        @IntoMap
        @StringKey("to.valreza.android.ui.setting.editProfile.SettingCreatorProfileEditorViewModel")
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel bindViewModel(SettingCreatorProfileEditorViewModel vm);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class CreatorProfileEditorViewModelKey {
        @Provides
        @IntoSet
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static String provideKey() {
            // Must equal the StringKey value on bindViewModel exactly, because the key set
            // lists this string while the map is keyed by that one.
            return "to.valreza.android.ui.setting.editProfile.SettingCreatorProfileEditorViewModel";
        }
    }
}
