/*
 * Provides the key-set string for QuareLinCompleteViewModel, read from
 * QuareLinCompleteViewModelModules.ViewModelKeyModule.provideViewModelKey through
 * Preconditions.checkNotNullFromProvides. The factory holds no state, so get() just forwards to the static provideKeySet.
 * create returns the one shared instance.
 */
package to.valreza.android.ui.quareLin.complete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class QuareLinCompleteViewModelKeySet_Factory implements Factory<String> {
    @Override
    public String get() {
        return provideKeySet();
    }

    public static QuareLinCompleteViewModelKeySet_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static String provideKeySet() {
        return Preconditions.checkNotNullFromProvides(QuareLinCompleteViewModelModules.ViewModelKeyModule.provideViewModelKey());
    }

    /**
     * The holder class defers creating INSTANCE until getInstance is first called. After that,
     * every create() call returns this same object.
     */
    public static final class InstanceHolder {
        public static final QuareLinCompleteViewModelKeySet_Factory INSTANCE = new QuareLinCompleteViewModelKeySet_Factory();

        public static QuareLinCompleteViewModelKeySet_Factory getInstance() {
            return INSTANCE;
        }
    }
}
