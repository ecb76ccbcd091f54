/*
 * Supplies the key of SettingCreatorProfileEditorViewModel under the HiltViewModelMap.KeySet
 * qualifier. get and provideKeySet both return Preconditions.checkNotNullFromProvides applied to the string from the module's key
 * method, and create always hands back the one shared instance, since the provider keeps no state.
 */
package to.valreza.android.ui.setting.editProfile;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CreatorProfileEditorViewModelKeySetProvider implements Factory<String> {
    @Override
    public String get() {
        return provideKeySet();
    }

    public static CreatorProfileEditorViewModelKeySetProvider create() {
        return InstanceHolder.instance();
    }

    public static String provideKeySet() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CreatorProfileEditorViewModelModule.CreatorProfileEditorViewModelKey.provideKey());
    }

    /**
     * Holder class, so the shared instance is built when create is first called rather than when
     * the outer class loads.
     */
    public static final class InstanceHolder {
        public static final CreatorProfileEditorViewModelKeySetProvider INSTANCE = new CreatorProfileEditorViewModelKeySetProvider();

        public static CreatorProfileEditorViewModelKeySetProvider instance() {
            return INSTANCE;
        }
    }
}
