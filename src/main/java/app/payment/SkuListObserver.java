package app.payment;

import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;
import com.draredor.mybase.common.models.model.SkuModel;

import j.q.q_2;

import java.util.List;

import p.n.b.g;

public final class SkuListObserver<T> implements q_2 {
   public final SubscriptionFragment owner;

    @Override
    public void a(Object o) {
        List it = (List) o;
        if (it.size() == 3) {
           SkuModel skuModel1 = new Gson().b(((SkuDetails) it.get(0)).a, SkuModel.class);
           SkuModel skuModel2 = new Gson().b(((SkuDetails) it.get(1)).a, SkuModel.class);
           SkuModel skuModel3 = new Gson().b(((SkuDetails) it.get(2)).a, SkuModel.class);

           String skuID1 = skuModel1.getProductId();
           String skuPrice1 = ((SkuDetails) it.get(0)).b();
            g.c(skuPrice1, "it[0].price");
            SubscriptionFragment.setPlanLabel(this.owner, skuID1, skuPrice1, ((SkuDetails) it.get(0)).a());

             String skuID2 = skuModel2.getProductId();
              String skuPrice2 = ((SkuDetails) it.get(1)).b();
              g.c(skuPrice2, "it[1].price");
            SubscriptionFragment.setPlanLabel(this.owner, skuID2, skuPrice2, ((SkuDetails) it.get(1)).a());

            String skuID3 = skuModel3.getProductId();
            String skuPrice3 = ((SkuDetails) it.get(2)).b();
            g.c(skuPrice3, "it[2].price");
            SubscriptionFragment.setPlanLabel(this.owner, skuID3, skuPrice3, ((SkuDetails) it.get(2)).a());
        }

    }

    public SkuListObserver(SubscriptionFragment owner) {
        this.owner = owner;
    }
}
