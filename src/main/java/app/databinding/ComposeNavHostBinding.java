/*
 * Binds a layout with a FrameLayout root that holds a fragment container and a ComposeView, and
 * has no variables or bound expressions. The constructor maps the views into three slots and
 * passes them to the parent type. It then schedules a first pass that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class ComposeNavHostBinding extends ActivityPaymentManagementBinding {
	@androidx.annotation.Nullable
	public static final ViewDataBinding.IncludedLayouts includes = null;

	@androidx.annotation.Nullable
	public static final SparseIntArray viewIndices = new SparseIntArray();

	static {
		viewIndices.put(to.valreza.android.R.id.navHostFragment, 1);
		viewIndices.put(to.valreza.android.R.id.composeView, 2);
	}

	@NonNull
	public final FrameLayout rootLayout;

	public long dirtyFlags = -1L;

	public ComposeNavHostBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// mapBindings fills an array of three: slot 0 is the root, and slots 1 and 2 follow
		// viewIndices. That is why the next constructor reads bindings[1] as the fragment
		// container and bindings[2] as the ComposeView.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIndices));
	}

	public ComposeNavHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ComposeView) bindings[2]
			, (FragmentContainerView) bindings[1]
			);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
		boolean variableSet = true;
		// Stores nothing and reports true for every id.
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}
}
