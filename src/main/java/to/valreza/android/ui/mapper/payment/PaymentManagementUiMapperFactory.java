/*
 * Builds PaymentManagementUiMapper objects from a Context supplied by contextProvider. create()
 * wraps a provider in a new factory. Each get() then reads a context from it and passes that to
 * newInstance(), which builds a new mapper.
 */
package to.valreza.android.ui.mapper.payment;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class PaymentManagementUiMapperFactory implements Factory<PaymentManagementUiMapper> {
    public final Provider<Context> contextProvider;

    public PaymentManagementUiMapperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PaymentManagementUiMapper get() {
        // The context is read on every call rather than kept, so each mapper gets whatever the
        // provider returns at that moment.
        return newInstance(contextProvider.get());
    }

    public static PaymentManagementUiMapperFactory create(Provider<Context> contextProvider) {
        return new PaymentManagementUiMapperFactory(contextProvider);
    }

    public static PaymentManagementUiMapper newInstance(Context context) {
        return new PaymentManagementUiMapper(context);
    }
}
