/*
 * Builds PendingPurchaseConfirmListUiMapper objects from a Context supplied by contextProvider.
 * create() wraps the provider in a new factory, and each get() reads a context from it and hands
 * it to newInstance(). A new mapper is returned every time.
 */
package to.valreza.android.ui.mapper.pending.purchase.list;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class PendingPurchaseConfirmListUiMapperFactory implements Factory<PendingPurchaseConfirmListUiMapper> {
    public final Provider<Context> contextProvider;

    public PendingPurchaseConfirmListUiMapperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PendingPurchaseConfirmListUiMapper get() {
        return newInstance(contextProvider.get());
    }

    public static PendingPurchaseConfirmListUiMapperFactory create(Provider<Context> contextProvider) {
        return new PendingPurchaseConfirmListUiMapperFactory(contextProvider);
    }

    public static PendingPurchaseConfirmListUiMapper newInstance(Context context) {
        // newInstance() takes a plain Context and needs no provider, so it builds a mapper
        // directly from any context the caller already holds.
        return new PendingPurchaseConfirmListUiMapper(context);
    }
}
