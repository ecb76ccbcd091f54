/*
 * Exposes the settings menu view model's key under the HiltViewModelMap.KeySet qualifier.
 * provideKeySet passes the module's key string to Preconditions.checkNotNullFromProvides and returns the result, get simply
 * delegates to it, and create returns one shared instance.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class LiveCallCelebSettingMenuViewModelKeySetProvider implements Factory<String> {
    @Override
    public String get() {
        return provideKeySet();
    }

    public static LiveCallCelebSettingMenuViewModelKeySetProvider create() {
        return InstanceHolder.instance();
    }

    public static String provideKeySet() {
        return Preconditions.checkNotNullFromProvides(LiveCallCelebSettingMenuViewModelModule.LiveCallCelebSettingMenuViewModelKey.provideKey());
    }

    /**
     * Nested holder: INSTANCE is created when instance() is first called, not when the outer class
     * loads.
     */
    public static final class InstanceHolder {
        public static final LiveCallCelebSettingMenuViewModelKeySetProvider INSTANCE = new LiveCallCelebSettingMenuViewModelKeySetProvider();

        public static LiveCallCelebSettingMenuViewModelKeySetProvider instance() {
            return INSTANCE;
        }
    }
}
