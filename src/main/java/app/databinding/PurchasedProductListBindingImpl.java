/*
 * Concrete binding for the purchased product list layout: a ConstraintLayout root with a toolbar,
 * a swipe refresh layout, a recycler list and an empty-list description. The static table assigns
 * each view a slot in the array that mapBindings returns. The second constructor passes those
 * slots to PurchasedProductListBinding by index. setVariable accepts a single variable id, which
 * it forwards to setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.myPage.purchasedItems.PurchasedProductListViewModel;

public class PurchasedProductListBindingImpl
  extends PurchasedProductListBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  public long dirtyFlags;
  @NonNull
  public final ConstraintLayout rootLayout;
  
  static
  {
    // Slots 1 to 4 are fixed here and slot 0 is the root, so mapBindings below asks for 5.
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.refreshLayout, 2);
    viewsWithIds.put(R.id.productList, 3);
    viewsWithIds.put(R.id.emptyListDesc, 4);
  }
  
  public PurchasedProductListBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings fills a 5-entry array according to the table, and the delegated constructor
    // casts each entry by index.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, includedLayouts, viewsWithIds));
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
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
      // Marks a pass as pending; hasPendingBindings reports true until executeBindings resets the
      // flags to 0.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public void setViewModel(@Nullable PurchasedProductListViewModel paramPurchasedProductListViewModel)
  {
    // Assigns the inherited viewModel field directly; setVariable reaches this method for id 50.
    this.viewModel = paramPurchasedProductListViewModel;
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // Only id 50 is handled; any other id returns false, which tells the caller the variable was
    // not accepted.
    if (50 == paramInt) {
      setViewModel((PurchasedProductListViewModel)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  public PurchasedProductListBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The index-to-type casts must match the table: 4 TextView, 3 RecyclerView, 2
    // SwipeRefreshLayout, 1 Toolbar, 0 ConstraintLayout. A mismatch throws ClassCastException.
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[4], (RecyclerView)paramArrayOfObject[3], (SwipeRefreshLayout)paramArrayOfObject[2], (Toolbar)paramArrayOfObject[1]);
    // All bits are set first, then invalidateAll below narrows the flags to 2 and requests a
    // rebind.
    this.dirtyFlags = -1L;
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
}
