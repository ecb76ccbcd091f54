/*
 * Provides LiveCastViewModel's key-set entry as a Dagger Factory by delegating to
 * LiveCastViewModelHiltModule.LiveCastViewModelKey.provideKey.
 */
package to.valreza.android.ui.live;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
public final class LiveCastViewModelKeySetProvider implements Factory<String> {

    // Keeps one instance, created when this holder class is first loaded. create therefore hands
    // the same object to every caller.
    public static final class InstanceHolder {
        public static final LiveCastViewModelKeySetProvider INSTANCE = new LiveCastViewModelKeySetProvider();

        public static LiveCastViewModelKeySetProvider getInstance() {
            return INSTANCE;
        }
    }

    public static LiveCastViewModelKeySetProvider create() {
        return InstanceHolder.getInstance();
    }

    public static String provideKeySet() {
        // The key from provideKey goes through Preconditions.checkNotNullFromProvides on every call. get simply forwards
        // here.
        return Preconditions.checkNotNullFromProvides(LiveCastViewModelHiltModule.LiveCastViewModelKey.provideKey());
    }

    @Override
    public String get() {
        return provideKeySet();
    }
}
