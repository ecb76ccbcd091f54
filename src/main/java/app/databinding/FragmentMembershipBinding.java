/*
 * Concrete binding, extending MembershipPlanSelectBinding, for a layout with a top layout, close
 * button, toolbar title, plan list and subscribe button. It binds no variables and observes no
 * fields. The six-slot array from mapBindings supplies the root in slot 0 and the five id-mapped
 * views in slots 1 to 5. The dirty-flag methods only track whether the single forced pass has run.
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

public class FragmentMembershipBinding extends MembershipPlanSelectBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers must stay in step with the bindings indices cast in the second constructor.
    // Slot 0 is the root, hence the array size of 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topLayout, 1);
    sViewsWithIds.put(R.id.closeButton, 2);
    sViewsWithIds.put(R.id.toolbarTitle, 3);
    sViewsWithIds.put(R.id.membershipPlanList, 4);
    sViewsWithIds.put(R.id.subscribeButton, 5);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public FragmentMembershipBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FragmentMembershipBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes the views in slot order 2, 4, 5, 3, 1, not by index. Slots 2 and 5 are
    // both MaterialButton, so swapping them would bind the wrong button without any cast failing.
    super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[2],
        (androidx.recyclerview.widget.RecyclerView) bindings[4],
        (com.google.android.material.button.MaterialButton) bindings[5],
        (android.widget.TextView) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with bit 0 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // No view depends on an input, so a pass only clears the flags, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
   flag 0 (0x1L): null
  flag mapping end*/
}
