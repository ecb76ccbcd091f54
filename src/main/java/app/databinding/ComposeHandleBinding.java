/*
 * Concrete binding for a layout with a handle view and a ComposeView under a ConstraintLayout
 * root, and it has no variables and no observed fields. The first constructor fills a three-slot
 * array with mapBindings. The second constructor hands slots 2 and 1 to the superclass and keeps
 * slot 0 as the root. invalidateAll sets bit 0 and requests a rebind, and hasPendingBindings stays
 * true until executeBindings clears the flags without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public class ComposeHandleBinding extends ComposeFrameFillWidthBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers must match the bindings indices cast in the second constructor. Slot 0 is left
    // for the root, which is why 3 is passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.handle, 1);
    sViewsWithIds.put(R.id.composeView, 2);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public ComposeHandleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
     this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ComposeHandleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are registered because nothing is observed, and onFieldChange returns
    // false for any id.
    super(bindingComponent, root, 0
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones field initial value with just bit 0, so the first scheduled pass
    // sees a pending binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view depends on any input, so a pass only resets the flags, after which
    // hasPendingBindings returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
   flag 0 (0x1L): null
  flag mapping end*/
}
