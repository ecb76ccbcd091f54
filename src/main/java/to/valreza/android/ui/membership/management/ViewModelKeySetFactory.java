/*
 * Supplies the view model key set as a String. It is built by passing the key from
 * MembershipManagementViewModelModule.ViewModelKeyModule to o_2.f. The factory is a single shared
 * instance held in InstanceHolder, and get() recomputes the value on each call.
 */
package to.valreza.android.ui.membership.management;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.o_2;
import dagger.internal.q_2;
import dagger.internal.r_2;

@e_2
@q_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@r_2
public final class ViewModelKeySetFactory implements h_2<String> {
    @Override
    public String get() {
        return provideKeySet();
    }

    public static ViewModelKeySetFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideKeySet() {
        return o_2.f(MembershipManagementViewModelModule.ViewModelKeyModule.provideViewModelKey());
    }

    public static final class InstanceHolder {
        public static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();

        public static ViewModelKeySetFactory getInstance() {
            return INSTANCE;
        }
    }
}
