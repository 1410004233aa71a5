package app.invoice.detail;

import com.draredor.mybase.common.models.model.AccountModel;

public final class AccountConsumer<T> implements n.a.i.c<AccountModel> {
    public final InvoiceDetailFragment fragment;

    public AccountConsumer(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(AccountModel data) {
        InvoiceDetailFragment.bindAccountInfo(this.fragment, data);
    }

}
