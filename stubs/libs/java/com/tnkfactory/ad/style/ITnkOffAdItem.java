/*
 * Stand-in for the TNK offerwall SDK's ad row: a Groupie item that shows one AdListVo and knows
 * where it sits in its list (TnkDirection). newInstance builds the row class a layout config names
 * through its (TnkContext, AdListVo) constructor.
 */
package com.tnkfactory.ad.style;

import androidx.annotation.NonNull;

import com.tnkfactory.ad.TnkContext;
import com.tnkfactory.ad.off.TnkDirection;
import com.tnkfactory.ad.off.data.AdListVo;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public abstract class ITnkOffAdItem extends Item<GroupieViewHolder> {

    protected final TnkContext tnkContext;
    private final AdListVo adItem;
    private TnkDirection direction = TnkDirection.MIDDLE;

    protected ITnkOffAdItem(@NonNull TnkContext tnkContext, @NonNull AdListVo adItem) {
        this.tnkContext = tnkContext;
        this.adItem = adItem;
    }

    @NonNull
    public AdListVo getAdItem() {
        return adItem;
    }

    @NonNull
    public TnkDirection getDirection() {
        return direction;
    }

    public void setDirection(@NonNull TnkDirection direction) {
        this.direction = direction;
    }

    @NonNull
    public static ITnkOffAdItem newInstance(@NonNull TnkContext tnkContext,
            @NonNull KClass<? extends ITnkOffAdItem> viewClass, @NonNull AdListVo adItem) {
        try {
            return JvmClassMappingKt.getJavaClass(viewClass)
                    .getConstructor(TnkContext.class, AdListVo.class)
                    .newInstance(tnkContext, adItem);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no (TnkContext, AdListVo) constructor in " + viewClass, e);
        }
    }
}
