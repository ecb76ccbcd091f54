/*
 * Registers SettingCreatorProfileEditorViewModel under its fully qualified class name. The nested
 * binding module, installed in the view model component, maps that string key to the view model;
 * the key module, installed in the activity-retained component, provides the same string so the
 * key set can list it.
 */
package to.valreza.android.ui.setting.editProfile;

import androidx.lifecycle.ViewModel;

import aq.BindsMarker;
import aq.ModuleMarker;
import aq.ProvidesMarker;

import app.meta.ModuleInstallation;

import gq.ActivityRetainedComponentType;
import gq.ViewModelComponentType;

import ir.IntoMapMarker;
import ir.IntoMapProvidesMarker;
import ir.StringKeyMarker;

import sq.OriginatingClass;

@OriginatingClass(
        topLevelClass = SettingCreatorProfileEditorViewModel.class
)
public final class CreatorProfileEditorViewModelModule {
    @ModuleMarker
    @ModuleInstallation(ViewModelComponentType.class)
    public abstract static class CreatorProfileEditorViewModelBinding {
        @BindsMarker
        @IntoMapMarker
        @StringKeyMarker("to.valreza.android.ui.setting.editProfile.SettingCreatorProfileEditorViewModel")
        @dagger.hilt.android.internal.lifecycle.e_2
        public abstract ViewModel bindViewModel(SettingCreatorProfileEditorViewModel vm);
    }

    @ModuleMarker
    @ModuleInstallation(ActivityRetainedComponentType.class)
    public static final class CreatorProfileEditorViewModelKey {
        @ProvidesMarker
        @IntoMapProvidesMarker
        @dagger.hilt.android.internal.lifecycle.e_2.a_2
        public static String provideKey() {
            // Must equal the StringKeyMarker value on bindViewModel exactly, because the key set
            // lists this string while the map is keyed by that one.
            return "to.valreza.android.ui.setting.editProfile.SettingCreatorProfileEditorViewModel";
        }
    }
}
