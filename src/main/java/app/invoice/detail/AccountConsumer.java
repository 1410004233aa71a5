package app.invoice.detail;

import com.draredor.mybase.common.models.model.AccountModel;

public final class AccountConsumer<T> implements io.reactivex.functions.Consumer<AccountModel> {
    public final InvoiceDetailFragment fragment;

    public AccountConsumer(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(AccountModel data) {
        InvoiceDetailFragment.bindAccountInfo(this.fragment, data);
    }

}
