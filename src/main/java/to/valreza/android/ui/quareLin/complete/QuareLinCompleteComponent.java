/*
 * Declares the injection method that QuareLinCompleteFragmentBase calls after casting the
 * object from t() to this interface.
 */
package to.valreza.android.ui.quareLin.complete;

@sq.a_2(
        topLevelClass = QuareLinCompleteFragment.class
)
@uq.e_2
@eq.e_2(
        gq.c_2.class
)
public interface QuareLinCompleteComponent {
    void injectQuareLinCompleteFragment(QuareLinCompleteFragment  quareLinCompleteFragment);
}
