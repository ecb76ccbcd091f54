/*
 * Builds PendingPurchaseConfirmListUiMapper objects from a Context supplied by contextProvider.
 * create() wraps the provider in a new factory, and each get() reads a context from it and hands
 * it to newInstance(). A new mapper is returned every time.
 */
package to.valreza.android.ui.mapper.pending.purchase.list;

import android.content.Context;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.q_2;
import dagger.internal.r_2;

import ps.c_2;

@e_2
@q_2("dagger.hilt.android.qualifiers.ApplicationContext")
@r_2
public final class PendingPurchaseConfirmListUiMapperFactory implements h_2<PendingPurchaseConfirmListUiMapper> {
    public final c_2<Context> contextProvider;

    public PendingPurchaseConfirmListUiMapperFactory(c_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PendingPurchaseConfirmListUiMapper get() {
        return newInstance(contextProvider.get());
    }

    public static PendingPurchaseConfirmListUiMapperFactory create(c_2<Context> contextProvider) {
        return new PendingPurchaseConfirmListUiMapperFactory(contextProvider);
    }

    public static PendingPurchaseConfirmListUiMapper newInstance(Context context) {
        // newInstance() takes a plain Context and needs no provider, so it builds a mapper
        // directly from any context the caller already holds.
        return new PendingPurchaseConfirmListUiMapper(context);
    }
}
