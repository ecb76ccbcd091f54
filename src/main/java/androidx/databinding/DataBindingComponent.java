/*
 * The component the data-binding classes are built with. The data-binding compiler normally
 * generates it with one getter per binding-adapter class that has instance methods; every adapter
 * this app's bindings use is static, so it declares no getters and the bindings only pass it on.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
