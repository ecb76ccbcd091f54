/*
 * Binds a layout that has no bound variables or expressions. It hands the toolbar, its title, the
 * navigation host and a loading layout from the mapped view array to the parent class, then tags
 * the root. Its binding passes do nothing except clear the dirty flag.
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

public class ToolbarNavBinding extends SwitchToCelebActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids to slots in the array built by mapBindings. Slot 0 is the root, so these ids
   * fill slots 1 to 4.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.toolbarTitle, 2);
    viewsWithIds.put(R.id.navHostFragment, 3);
    viewsWithIds.put(R.id.loadingLayout, 4);
  }

  public ToolbarNavBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 must equal the highest slot index plus one, or mapBindings builds an array too short
    // for the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  public ToolbarNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.fragment.app.FragmentContainerView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the plain tag the layout put on this view. setRootTag then records this binding on the
    // root so it can be looked up later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag this binding uses. It just makes hasPendingBindings report true
      // until the next pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every id and stores nothing, since this binding holds no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // this layout has no bound expressions; only clear the dirty state
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
