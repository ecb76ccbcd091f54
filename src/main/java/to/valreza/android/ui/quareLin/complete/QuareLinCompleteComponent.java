/*
 * Declares the injection method that QuareLinCompleteFragmentBase calls after casting the
 * generated component to this interface.
 */
package to.valreza.android.ui.quareLin.complete;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = QuareLinCompleteFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(
        dagger.hilt.android.components.FragmentComponent.class
)
public interface QuareLinCompleteComponent {
    void injectQuareLinCompleteFragment(QuareLinCompleteFragment  quareLinCompleteFragment);
}
