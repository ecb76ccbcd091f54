/*
 * Publishes the fan profile view model key under the HiltViewModelMap.KeySet qualifier:
 * provideKeySet passes the module's key to Preconditions.checkNotNullFromProvides, get delegates to it, and create returns one
 * shared instance.
 */
package to.valreza.android.ui.setting.editProfile;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ProfileFanViewModelKeySetProvider implements Factory<String> {
    @Override
    public String get() {
        return provideKeySet();
    }

    public static ProfileFanViewModelKeySetProvider create() {
        return InstanceHolder.instance();
    }

    public static String provideKeySet() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ProfileFanViewModelModule.ProfileFanViewModelKey.provideKey());
    }

    /**
     * Holder idiom, so INSTANCE is built only when instance() first runs.
     */
    public static final class InstanceHolder {
        public static final ProfileFanViewModelKeySetProvider INSTANCE = new ProfileFanViewModelKeySetProvider();

        public static ProfileFanViewModelKeySetProvider instance() {
            return INSTANCE;
        }
    }
}
