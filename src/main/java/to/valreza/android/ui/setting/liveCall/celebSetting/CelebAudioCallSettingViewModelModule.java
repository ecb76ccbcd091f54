/*
 * Registers CelebAudioCallSettingViewModel under its fully qualified class name. One nested
 * module, installed in the view model component, binds the view model into the string-keyed
 * ViewModel map; the other, installed in the activity-retained component, provides the same name
 * as a plain string for the key set.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting;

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
        topLevelClass = CelebAudioCallSettingViewModel.class
)
public final class CelebAudioCallSettingViewModelModule {
    @ModuleMarker
    @ModuleInstallation(ViewModelComponentType.class)
    public abstract static class CelebAudioCallSettingViewModelBinding {
        @BindsMarker
        @IntoMapMarker
        @StringKeyMarker("to.valreza.android.ui.setting.liveCall.celebSetting.CelebAudioCallSettingViewModel")
        @dagger.hilt.android.internal.lifecycle.e_2
        public abstract ViewModel bindViewModel(CelebAudioCallSettingViewModel vm);
    }

    @ModuleMarker
    @ModuleInstallation(ActivityRetainedComponentType.class)
    public static final class CelebAudioCallSettingViewModelKey {
        @ProvidesMarker
        @IntoMapProvidesMarker
        @dagger.hilt.android.internal.lifecycle.e_2.a_2
        public static String provideKey() {
            // Must stay identical to the StringKeyMarker value on bindViewModel, because the key
            // set lists this string while the map is keyed by that one.
            return "to.valreza.android.ui.setting.liveCall.celebSetting.CelebAudioCallSettingViewModel";
        }
    }
}
