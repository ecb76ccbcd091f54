/*
 * Puts LiveCallCelebSettingMenuViewModel into the string-keyed view model map. The binding module,
 * installed in the view model component, maps the class-name key to the instance the graph builds;
 * the key module, installed in the activity-retained component, provides that same key string so
 * the key set provider can expose it.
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
        topLevelClass = LiveCallCelebSettingMenuViewModel.class
)
public final class LiveCallCelebSettingMenuViewModelModule {
    @ModuleMarker
    @ModuleInstallation(ViewModelComponentType.class)
    public abstract static class LiveCallCelebSettingMenuViewModelBinding {
        @BindsMarker
        @IntoMapMarker
        @StringKeyMarker("to.valreza.android.ui.setting.liveCall.celebSetting.LiveCallCelebSettingMenuViewModel")
        @dagger.hilt.android.internal.lifecycle.e_2
        public abstract ViewModel bindViewModel(LiveCallCelebSettingMenuViewModel vm);
    }

    @ModuleMarker
    @ModuleInstallation(ActivityRetainedComponentType.class)
    public static final class LiveCallCelebSettingMenuViewModelKey {
        @ProvidesMarker
        @IntoMapProvidesMarker
        @dagger.hilt.android.internal.lifecycle.e_2.a_2
        public static String provideKey() {
            // Has to match the StringKeyMarker value character for character, because the key set
            // lists this string while the map is keyed by that one.
            return "to.valreza.android.ui.setting.liveCall.celebSetting.LiveCallCelebSettingMenuViewModel";
        }
    }
}
