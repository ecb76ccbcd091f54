/*
 * Connects the title, list and done button of its layout to FragmentSnsAuthBinding, with no
 * variables and no observed data. The only state is dirtyFlags. The constructor sets it through
 * invalidateAll, and executeBindings only clears it, so hasPendingBindings stays true until the
 * first binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public class SnsShareBindingImpl extends FragmentSnsAuthBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.titleLayout, 1);
    sViewsWithIds.put(R.id.snsList, 2);
    sViewsWithIds.put(R.id.doneButton, 3);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public SnsShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public SnsShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which never reports a change.
    super(bindingComponent, root, 0 , (com.google.android.material.button.MaterialButton) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.TextView) bindings[1]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value is enough, since executeBindings does not read the bits and only resets
      // them.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every id as set while storing nothing; no view here reads a variable.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so clearing the flag is the whole pass.
      this.dirtyFlags = 0;
    }
  }
}
