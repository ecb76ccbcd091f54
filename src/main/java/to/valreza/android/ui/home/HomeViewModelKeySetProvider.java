/*
 * Provides HomeViewModel's key-set entry as a Dagger Factory by delegating to
 * HomeViewModelHiltModule.HomeViewModelKey.provideKey.
 */
package to.valreza.android.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
public final class HomeViewModelKeySetProvider implements Factory<String> {

    // Holds one shared instance, created when this holder class is first loaded, so create always
    // returns the same object.
    public static final class InstanceHolder {
        public static final HomeViewModelKeySetProvider INSTANCE = new HomeViewModelKeySetProvider();

        public static HomeViewModelKeySetProvider getInstance() {
            return INSTANCE;
        }
    }

    public static HomeViewModelKeySetProvider create() {
        return InstanceHolder.getInstance();
    }

    public static String provideKeySet() {
        // The result of provideKey is passed through Preconditions.checkNotNullFromProvides before it is returned. get
        // calls this on every request.
        return Preconditions.checkNotNullFromProvides(HomeViewModelHiltModule.HomeViewModelKey.provideKey());
    }

    @Override
    public String get() {
        return provideKeySet();
    }
}
