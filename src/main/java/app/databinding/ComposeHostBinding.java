/*
 * Concrete binding whose layout holds one ComposeView and no bindable variables. The constructors
 * map that single view from the root, pass it to ItemChatComposeBinding as composeView, and call
 * invalidateAll. invalidateAll sets dirtyFlags under this object's lock and requests a rebind;
 * executeBindings only clears the flags again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public class ComposeHostBinding extends ItemChatComposeBinding {

	@androidx.annotation.Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	@androidx.annotation.Nullable
	public static final SparseIntArray viewsWithIds;
	static {
		includedLayouts = null;
		viewsWithIds = null;
	}

	/**
	 * Starts at -1, with all bits set, and invalidateAll overwrites it with 0x1L during
	 * construction, so hasPendingBindings returns true until executeBindings runs.
	 */
	public long dirtyFlags = -1;

	/**
	 * @param bindingComponent The binding components to bind with
	 * @param root The root view that will contain the view to bind
	 */
	public ComposeHostBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
	}
	public ComposeHostBinding(androidx.databinding.DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		super(bindingComponent, root, 0, (ComposeView) bindings[0]);
		composeView.setTag(null);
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
	public void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
		boolean variableSet = true;
		
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
