/*
 * Registers SettingProfileFanViewModel under its fully qualified class name in two halves: the
 * binding module, installed in the view model component, puts the view model into the string-keyed
 * ViewModel map, and the key module, installed in the activity-retained component, returns the
 * bare key string for the key set.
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
        topLevelClass = SettingProfileFanViewModel.class
)
public final class ProfileFanViewModelModule {
    @ModuleMarker
    @ModuleInstallation(ViewModelComponentType.class)
    public abstract static class ProfileFanViewModelBinding {
        @BindsMarker
        @IntoMapMarker
        @StringKeyMarker("to.valreza.android.ui.setting.editProfile.SettingProfileFanViewModel")
        @dagger.hilt.android.internal.lifecycle.e_2
        public abstract ViewModel bindViewModel(SettingProfileFanViewModel vm);
    }

    @ModuleMarker
    @ModuleInstallation(ActivityRetainedComponentType.class)
    public static final class ProfileFanViewModelKey {
        @ProvidesMarker
        @IntoMapProvidesMarker
        @dagger.hilt.android.internal.lifecycle.e_2.a_2
        public static String provideKey() {
            // Must match the StringKeyMarker value on bindViewModel exactly, since the two halves
            // meet only through this string.
            return "to.valreza.android.ui.setting.editProfile.SettingProfileFanViewModel";
        }
    }
}
