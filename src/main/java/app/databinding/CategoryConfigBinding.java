/*
 * Binds the explore category settings dialog layout: a ConstraintLayout with a title bar, close
 * and done buttons, a description, an icon, a divider and a category list. It has no variables or
 * bound expressions. The constructor maps ten view slots, passes nine of them to the parent type,
 * and keeps slot 0 as rootLayout. It then schedules one pass that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class CategoryConfigBinding extends DialogFragmentExploreCategoryConfigBinding {
	@androidx.annotation.Nullable
	public static final ViewDataBinding.IncludedLayouts includes = null;

	@androidx.annotation.Nullable
	public static final SparseIntArray viewIndices = new SparseIntArray();

	static {
		viewIndices.put(to.valreza.android.R.id.titleLayout, 1);
		viewIndices.put(to.valreza.android.R.id.closeButton, 2);
		viewIndices.put(com.appsflyer.R.id.title, 3);
		viewIndices.put(to.valreza.android.R.id.doneButton, 4);
		viewIndices.put(to.valreza.android.R.id.categoryConfigDesc, 5);
		viewIndices.put(to.valreza.android.R.id.categoryConfigIconHome, 6);
		viewIndices.put(to.valreza.android.R.id.divider, 7);
		viewIndices.put(to.valreza.android.R.id.listLayout, 8);
		viewIndices.put(to.valreza.android.R.id.categoryList, 9);
	}

	@NonNull
	public final ConstraintLayout rootLayout;

	public long dirtyFlags = -1L;

	public CategoryConfigBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// There are ten slots: slot 0 is the root, and viewIndices places each child id in slots 1
		// to 9. For example, categoryList goes into slot 9, which the next constructor casts to
		// RecyclerView.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIndices));
	}

	public CategoryConfigBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The arguments follow the parent constructor's order, not slot order. Slot 5, the
		// description text, comes first, and slot 1, the title layout, comes last.
		super(bindingComponent, root, 0
			, (AppCompatTextView) bindings[5]
			, (AppCompatImageView) bindings[6]
			, (RecyclerView) bindings[9]
			, (MaterialButton) bindings[2]
			, (View) bindings[7]
			, (MaterialButton) bindings[4]
			, (ConstraintLayout) bindings[8]
			, (TextView) bindings[3]
			, (ConstraintLayout) bindings[1]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x1 is the only bit in use, and executeBindings just resets it.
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
		// Accepts any id without storing it.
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
