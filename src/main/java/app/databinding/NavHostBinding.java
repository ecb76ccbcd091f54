/*
 * Concrete binding for a layout whose root FrameLayout contains a FragmentContainerView, built on
 * AdditionalDataInputBinding. The static id table tells mapBindings which array slot each found
 * view goes into. The second constructor unpacks that array into the superclass and the root
 * field. The dirty-flag methods only track whether a binding pass is pending, since the class
 * stores no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public class NavHostBinding
  extends AdditionalDataInputBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  public long dirtyFlags;
  @NonNull
  public final FrameLayout rootLayout;
  
  static
  {
    // The navigation host goes in slot 1, and slot 0 is the root, which is why mapBindings below
    // is asked for 2 slots.
    viewsWithIds.put(R.id.navHostFragment, 1);
  }
  
  public NavHostBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings walks the view tree and returns a 2-entry array filled according to the table;
    // the delegated constructor reads it by index.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, includedLayouts, viewsWithIds));
  }
  
  public NavHostBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 1 must hold a FragmentContainerView and slot 0 a FrameLayout, matching the table, or
    // the casts throw ClassCastException.
    super(paramDataBindingComponent, paramView, 0, (FragmentContainerView)paramArrayOfObject[1]);
    this.dirtyFlags = -1L;
    this.rootLayout = ((FrameLayout)paramArrayOfObject[0]);
    // The root's tag is cleared, then setRootTag marks the view with this binding, before
    // invalidateAll sets the pending flag.
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // There are no expressions to apply, so a pass only clears the flags to 0.
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // True from construction or invalidateAll until the next executeBindings; for example, 1
      // after invalidateAll and 0 afterwards.
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 1L;
    }
    // Called after leaving the synchronized block, so scheduling the rebind does not hold this
    // object's lock.
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    return true;
  }
}
