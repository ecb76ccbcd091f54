/*
 * Supplies the view model key set as a String. It is built by passing the key from
 * MembershipManagementViewModelModule.ViewModelKeyModule to Preconditions.checkNotNullFromProvides. The factory is a single shared
 * instance held in InstanceHolder, and get() recomputes the value on each call.
 */
package to.valreza.android.ui.membership.management;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetFactory implements Factory<String> {
    @Override
    public String get() {
        return provideKeySet();
    }

    public static ViewModelKeySetFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideKeySet() {
        return Preconditions.checkNotNullFromProvides(MembershipManagementViewModelModule.ViewModelKeyModule.provideViewModelKey());
    }

    public static final class InstanceHolder {
        public static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();

        public static ViewModelKeySetFactory getInstance() {
            return INSTANCE;
        }
    }
}
