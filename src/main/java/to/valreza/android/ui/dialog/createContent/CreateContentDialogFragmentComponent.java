/*
 * Declares the members-injection entry point that fills a CreateContentDialogFragment's injected
 * fields.
 */
package to.valreza.android.ui.dialog.createContent;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = CreateContentDialogFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CreateContentDialogFragmentComponent {
    void injectFragment(CreateContentDialogFragment fragment);
}
