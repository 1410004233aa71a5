package app.customer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.backup.BackupHelper;
import app.base.adapter.BaseListAdapter;

import b.d.a.l.u.k_2;

import com.pos.mosa.R;
import com.draredor.mybase.common.models.model.CustomerModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import p.i_2;
import p.n.a.p_2;
import p.n.b.g;

public final class CustomerAdapter extends BaseListAdapter<CustomerModel, RecyclerView.z> {

    public String selectedId;
    public p_2<? super CustomerModel, ? super Integer, i_2> onItemClick;

    public CustomerAdapter(final Context context, final String selectedId, final p_2<? super CustomerModel, ? super Integer, i_2> onItemClick) {
        super(context);
        g.d(context, "context");
        g.d(onItemClick, "onItemClick");
        this.selectedId = selectedId;
        this.onItemClick = onItemClick;
    }

    @Override
    public void e(RecyclerView.z holder, final int position) {
        g.d(holder, "holder");
        if (holder instanceof CustomerViewHolder) {
            holder.f.setOnClickListener(new OnCustomerClickListener((CustomerViewHolder) holder));
            Object item = this.items.get(position);
            g.c(item, "items[position]");
            Object viewHolder = holder;
            ((CustomerViewHolder) viewHolder).bindData((CustomerModel) item);
        }
    }

    @Override
    public RecyclerView.z f(final ViewGroup viewGroup, final int viewType) {
        g.d(viewGroup, "parent");
        return new CustomerViewHolder(
                b.c.b.a.a.F(this.context, R.layout.item_list_customer, viewGroup, false, "LayoutInflater.from(cont…_customer, parent, false)"));
    }

    public final class CustomerViewHolder extends RecyclerView.z {

        public CustomerViewHolder(final View view) {
            super(view);
            g.d(view, "view");
        }

        public final void bindData(final CustomerModel customerModel) {
            g.d(customerModel, "customerModel");
            View view = this.f;
            g.c(view, "itemView");
            TextView textView = (TextView) view.findViewById(R.id.tvCustomerName);
            g.c(textView, "itemView.tvCustomerName");
            textView.setText(customerModel.getCustomerFullName());
            String phone = customerModel.getPhone();
            // The contact line is hidden only when both phone and e-mail are empty.
            boolean hasContact = true;
            if (phone == null || phone.length() == 0) {
                String email = customerModel.getEmail();
                if (email == null || email.length() == 0) {
                    hasContact = false;
                }
            }
            if (hasContact) {
                View view2 = this.f;
                g.c(view2, "itemView");
                TextView textView2 = (TextView) view2.findViewById(R.id.tvCustomerContact);
                g.c(textView2, "itemView.tvCustomerContact");
                textView2.setVisibility(View.VISIBLE);
                phone = customerModel.getPhone();
                if (phone != null && phone.length() != 0) {
                    View view3 = this.f;
                    g.c(view3, "itemView");
                    TextView textView3 = (TextView) view3.findViewById(R.id.tvCustomerContact);
                    g.c(textView3, "itemView.tvCustomerContact");
                    textView3.setText(customerModel.getPhone());
                } else {
                    View view4 = this.f;
                    g.c(view4, "itemView");
                    TextView textView4 = (TextView) view4.findViewById(R.id.tvCustomerContact);
                    g.c(textView4, "itemView.tvCustomerContact");
                    textView4.setText(customerModel.getEmail());
                }
            } else {
                View view5 = this.f;
                g.c(view5, "itemView");
                TextView textView5 = (TextView) view5.findViewById(R.id.tvCustomerContact);
                g.c(textView5, "itemView.tvCustomerContact");
                textView5.setVisibility(View.GONE);
            }
            boolean hasAddress = false;
            String address = customerModel.getAddress();
            if (address != null && address.length() != 0) {
                hasAddress = true;
            }
            if (!hasAddress) {
                View view6 = this.f;
                g.c(view6, "itemView");
                TextView textView6 = (TextView) view6.findViewById(R.id.tvCustomerAddress);
                g.c(textView6, "itemView.tvCustomerAddress");
                textView6.setVisibility(View.GONE);
            } else {
                View view7 = this.f;
                g.c(view7, "itemView");
                TextView textView7 = (TextView) view7.findViewById(R.id.tvCustomerAddress);
                g.c(textView7, "itemView.tvCustomerAddress");
                textView7.setVisibility(View.VISIBLE);
                View view8 = this.f;
                g.c(view8, "itemView");
                TextView textView8 = (TextView) view8.findViewById(R.id.tvCustomerAddress);
                g.c(textView8, "itemView.tvCustomerAddress");
                textView8.setText(customerModel.getAddress());
            }
            String customerImagePath = BackupHelper.INSTANCE.getCustomerImagePath(customerModel.getCustomerId());
            Context context = CustomerAdapter.this.context;
            View view9 = this.f;
            g.c(view9, "itemView");
            CircleImageView circleImageView = (CircleImageView) view9.findViewById(R.id.imCustomer);
            g.c(circleImageView, "itemView.imCustomer");
            g.d(context, "context");
            g.d(circleImageView, "imageView");
            // Loads the stored photo uncached, or the default image when there is none.
            Integer defaultImage = R.drawable.ic_user_default;
            b.d.a.g request;
            b.d.a.p.e options;
            if (customerImagePath == null || !b.c.b.a.a.D(customerImagePath)) {
                request = b.d.a.b_2.d(context).k(defaultImage).b(b.d.a.p.e.v(true));
                options = b.d.a.p.e.t(k_2.a_4);
            } else {
                b.d.a.h_2 requestManager = b.d.a.b_2.d(context);
                File file = new File(customerImagePath);
                b.d.a.g builder = requestManager.i();
                builder.J = file;
                builder.M = true;
                request = builder.b(b.d.a.p.e.v(true)).b(b.d.a.p.e.t(k_2.a_4));
                options = b.d.a.p.e.u(R.drawable.ic_user_default);
            }
            request.b(options).w(circleImageView);
            String str = CustomerAdapter.this.selectedId;
            if (str == null || !g.a(str, customerModel.getCustomerId())) {
                View view10 = this.f;
                g.c(view10, "itemView");
                ImageView imageView = (ImageView) view10.findViewById(R.id.imCheck);
                g.c(imageView, "itemView.imCheck");
                imageView.setVisibility(View.GONE);
                return;
            }
            View view11 = this.f;
            g.c(view11, "itemView");
            ImageView imageView2 = (ImageView) view11.findViewById(R.id.imCheck);
            g.c(imageView2, "itemView.imCheck");
            imageView2.setVisibility(View.VISIBLE);
        }
    }

    public final class OnCustomerClickListener implements View.OnClickListener {

        public final CustomerViewHolder holder;

        public OnCustomerClickListener(final CustomerViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // Position of the holder at the time of the click.
            int position = this.holder.f();
            if (position >= 0 && position < CustomerAdapter.this.items.size()) {
                p_2 callback = CustomerAdapter.this.onItemClick;
                Object item = CustomerAdapter.this.items.get(position);
                g.c(item, "items[pos]");
                callback.d(item, Integer.valueOf(position));
            }
        }

    }
}
