/*
 * Registers CreateContentDialogViewModel as a t0_2 binding keyed by its fully qualified class
 * name, and separately provides that same name as a string key.
 */
package to.valreza.android.ui.dialog.createContent;

import androidx.lifecycle.t0_2;

import aq.h_2;
import aq.i_2;

import app.meta.e_2;

import gq.f_2;

import ir.d_2;

@sq.a_2(
        topLevelClass = CreateContentDialogViewModel.class
)
public final class CreateContentDialogViewModelModule {
    @h_2
    @e_2(f_2.class)
    public abstract static class BindsModule {
        @aq.a_2
        @d_2
        @ir.h_2("to.valreza.android.ui.dialog.createContent.CreateContentDialogViewModel")
        @dagger.hilt.android.internal.lifecycle.e_2
        public abstract t0_2 bindViewModel(CreateContentDialogViewModel viewModel);
    }

    @h_2
    @e_2(gq.b_2.class)
    public static final class CreateContentDialogViewModelKeyHolder {
        @i_2
        @ir.e_2
        @dagger.hilt.android.internal.lifecycle.e_2.a_2
        public static String provideViewModelKey() {
            // This must match the string on bindViewModel's ir.h_2 annotation exactly, because
            // both refer to the same view model. Renaming or moving the class requires changing
            // both.
            return "to.valreza.android.ui.dialog.createContent.CreateContentDialogViewModel";
        }
    }
}
