/*
 * Registers MembershipManagementHomeViewModel under its fully qualified class name. One nested
 * module binds the view model type, and the other returns the same name string as a key. Both
 * places spell the name out literally, and ViewModelKeySetFactory builds its key set from
 * provideViewModelKey(), so a renamed class needs both strings updated.
 */
package to.valreza.android.ui.membership.management;

import androidx.lifecycle.t0_2;

import aq.i_2;

import app.meta.e_2;

import gq.f_2;

import ir.d_2;

@sq.a_2(
        topLevelClass = MembershipManagementHomeViewModel.class
)
public final class MembershipManagementViewModelModule {
    @aq.h_2
    @e_2(f_2.class)
    public abstract static class ViewModelBindingModule {
        @aq.a_2
        @d_2
        @ir.h_2("to.valreza.android.ui.membership.management.MembershipManagementHomeViewModel")
        @dagger.hilt.android.internal.lifecycle.e_2
        public abstract t0_2 bindViewModel(MembershipManagementHomeViewModel vm);
    }

    @aq.h_2
    @e_2(gq.b_2.class)
    public static final class ViewModelKeyModule {
        @i_2
        @ir.e_2
        @dagger.hilt.android.internal.lifecycle.e_2.a_2
        public static String provideViewModelKey() {
            return "to.valreza.android.ui.membership.management.MembershipManagementHomeViewModel";
        }
    }
}
