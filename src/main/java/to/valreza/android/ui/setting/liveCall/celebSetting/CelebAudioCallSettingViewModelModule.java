/*
 * Registers CelebAudioCallSettingViewModel under its fully qualified class name. One nested
 * module, installed in the view model component, binds the view model into the string-keyed
 * ViewModel map; the other, installed in the activity-retained component, provides the same name
 * as a plain string for the key set.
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
        topLevelClass = CelebAudioCallSettingViewModel.class
)
public final class CelebAudioCallSettingViewModelModule {
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class CelebAudioCallSettingViewModelBinding {
        @Binds
        @IntoMap
        @StringKey("to.valreza.android.ui.setting.liveCall.celebSetting.CelebAudioCallSettingViewModel")
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel bindViewModel(CelebAudioCallSettingViewModel vm);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class CelebAudioCallSettingViewModelKey {
        @Provides
        @IntoSet
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static String provideKey() {
            // Must stay identical to the StringKey value on bindViewModel, because the key
            // set lists this string while the map is keyed by that one.
            return "to.valreza.android.ui.setting.liveCall.celebSetting.CelebAudioCallSettingViewModel";
        }
    }
}
