/*
 * Stand-in for the data-binding mapper of the TNK offerwall SDK (com.tnkfactory.offerrer, not
 * served by any registry). The stand-in SDK has no data-binding layouts, so it maps no layout and
 * no BR id: the app's mapper lists it among its dependencies and gets nothing from it.
 */
package com.tnkfactory.offerrer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
