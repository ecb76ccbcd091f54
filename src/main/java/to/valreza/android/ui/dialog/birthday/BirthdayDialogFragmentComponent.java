/*
 * Declares the members-injection entry point that fills a ReceivedBirthdayGiftDialogFragment's
 * injected fields.
 */
package to.valreza.android.ui.dialog.birthday;

import gq.c_2;

import sq.a_2;

@eq.e_2(c_2.class)
@a_2(
        topLevelClass = ReceivedBirthdayGiftDialogFragment.class
)
@uq.e_2
public interface BirthdayDialogFragmentComponent {
    void injectFragment(ReceivedBirthdayGiftDialogFragment fragment);
}
