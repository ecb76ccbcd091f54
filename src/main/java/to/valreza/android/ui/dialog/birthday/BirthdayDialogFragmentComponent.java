/*
 * Declares the members-injection entry point that fills a ReceivedBirthdayGiftDialogFragment's
 * injected fields.
 */
package to.valreza.android.ui.dialog.birthday;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@dagger.hilt.InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = ReceivedBirthdayGiftDialogFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface BirthdayDialogFragmentComponent {
    void injectFragment(ReceivedBirthdayGiftDialogFragment fragment);
}
