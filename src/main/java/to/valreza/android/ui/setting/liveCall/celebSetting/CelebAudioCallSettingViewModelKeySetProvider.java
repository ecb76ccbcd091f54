/*
 * Provides the audio call settings view model key under the HiltViewModelMap.KeySet qualifier.
 * provideKeySet passes the module's key string through Preconditions.checkNotNullFromProvides; get delegates to it, and create
 * returns a single shared instance, since the provider keeps no state.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CelebAudioCallSettingViewModelKeySetProvider implements Factory<String> {
    @Override
    public String get() {
        return provideKeySet();
    }

    public static CelebAudioCallSettingViewModelKeySetProvider create() {
        return InstanceHolder.instance();
    }

    public static String provideKeySet() {
        return Preconditions.checkNotNullFromProvides(CelebAudioCallSettingViewModelModule.CelebAudioCallSettingViewModelKey.provideKey());
    }

    /**
     * Initialised on the first call to instance(), by the JVM's class initialisation rules.
     */
    public static final class InstanceHolder {
        public static final CelebAudioCallSettingViewModelKeySetProvider INSTANCE = new CelebAudioCallSettingViewModelKeySetProvider();

        public static CelebAudioCallSettingViewModelKeySetProvider instance() {
            return INSTANCE;
        }
    }
}
