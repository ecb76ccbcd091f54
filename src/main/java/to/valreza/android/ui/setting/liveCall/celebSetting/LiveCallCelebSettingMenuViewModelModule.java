/*
 * Puts LiveCallCelebSettingMenuViewModel into the string-keyed view model map. The binding module,
 * installed in the view model component, maps the class-name key to the instance the graph builds;
 * the key module, installed in the activity-retained component, provides that same key string so
 * the key set provider can expose it.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting;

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
        topLevelClass = LiveCallCelebSettingMenuViewModel.class
)
public final class LiveCallCelebSettingMenuViewModelModule {
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class LiveCallCelebSettingMenuViewModelBinding {
        @Binds
        @IntoMap
        @StringKey("to.valreza.android.ui.setting.liveCall.celebSetting.LiveCallCelebSettingMenuViewModel")
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel bindViewModel(LiveCallCelebSettingMenuViewModel vm);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class LiveCallCelebSettingMenuViewModelKey {
        @Provides
        @IntoSet
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static String provideKey() {
            // Has to match the StringKey value character for character, because the key set
            // lists this string while the map is keyed by that one.
            return "to.valreza.android.ui.setting.liveCall.celebSetting.LiveCallCelebSettingMenuViewModel";
        }
    }
}
