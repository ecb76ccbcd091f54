/*
 * Registers ReceivedBirthdayGiftDialogViewModel as a t0_2 binding keyed by its fully qualified
 * class name, and separately provides that same name as a string key.
 */
package to.valreza.android.ui.dialog.birthday;

import androidx.lifecycle.t0_2;

import aq.h_2;
import aq.i_2;

@sq.a_2(
        topLevelClass = ReceivedBirthdayGiftDialogViewModel.class
)
public final class ReceivedBirthdayGiftDialogViewModelModule {
    @h_2
    @eq.e_2(gq.f_2.class)
    public abstract static class BindsModule {
        @aq.a_2
        @ir.d_2
        @ir.h_2("to.valreza.android.ui.dialog.birthday.ReceivedBirthdayGiftDialogViewModel")
        @dagger.hilt.android.internal.lifecycle.e_2
        public abstract t0_2 bindViewModel(ReceivedBirthdayGiftDialogViewModel viewModel);
    }

    @h_2
    @eq.e_2(gq.b_2.class)
    public static final class ReceivedBirthdayGiftDialogViewModelKeyHolder {
        @i_2
        @ir.e_2
        @dagger.hilt.android.internal.lifecycle.e_2.a_2
        public static String provideViewModelKey() {
            // This must stay identical to the string on bindViewModel's ir.h_2 annotation, because
            // both name the same view model. Renaming or moving the class means updating both.
            return "to.valreza.android.ui.dialog.birthday.ReceivedBirthdayGiftDialogViewModel";
        }
    }
}
