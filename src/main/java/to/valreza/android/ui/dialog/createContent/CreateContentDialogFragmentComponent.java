/*
 * Declares the members-injection entry point that fills a CreateContentDialogFragment's injected
 * fields.
 */
package to.valreza.android.ui.dialog.createContent;

import app.meta.e_2;

import gq.c_2;

import sq.a_2;

@e_2(c_2.class)
@a_2(
        topLevelClass = CreateContentDialogFragment.class
)
@uq.e_2
public interface CreateContentDialogFragmentComponent {
    void injectFragment(CreateContentDialogFragment fragment);
}
