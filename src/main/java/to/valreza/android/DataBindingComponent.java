/*
 * An empty, non-final class marked with a data-binding annotation; it declares nothing.
 */
package to.valreza.android;

@androidx.databinding.BindingBuildInfo
public class DataBindingComponent {
}
