/*
 * Fills the subscription plan labels from a list of Play Billing SkuDetails. When exactly three
 * arrive, each one's original JSON is parsed with Gson into a SkuModel to get its product id. The
 * id, price and introductory price then go to owner.setPlanLabel. A list of any other size is
 * ignored and the labels keep their current text.
 */
package app.payment;

import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;
import com.draredor.mybase.common.models.model.SkuModel;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SkuListObserver implements Observer {
   public final SubscriptionFragment owner;

    @Override
    public void onChanged(Object o) {
        List it = (List) o;
        // Only a size of exactly three is handled, so two or four products produce no label
        // updates at all.
        if (it.size() == 3) {
           // The product id is taken from the raw JSON through Gson, and a separate Gson instance
           // is built for each entry.
           SkuModel skuModel1 = new Gson().fromJson(((SkuDetails) it.get(0)).getOriginalJson(), SkuModel.class);
           SkuModel skuModel2 = new Gson().fromJson(((SkuDetails) it.get(1)).getOriginalJson(), SkuModel.class);
           SkuModel skuModel3 = new Gson().fromJson(((SkuDetails) it.get(2)).getOriginalJson(), SkuModel.class);

           String skuID1 = skuModel1.getProductId();
           String skuPrice1 = ((SkuDetails) it.get(0)).getPrice();
            Intrinsics.checkNotNullExpressionValue(skuPrice1, "it[0].price");
            this.owner.setPlanLabel(skuID1, skuPrice1, ((SkuDetails) it.get(0)).getIntroductoryPrice());

             // The same steps as for the first entry repeat for index 1 here and for index 2
             // below.
             String skuID2 = skuModel2.getProductId();
              String skuPrice2 = ((SkuDetails) it.get(1)).getPrice();
              Intrinsics.checkNotNullExpressionValue(skuPrice2, "it[1].price");
            this.owner.setPlanLabel(skuID2, skuPrice2, ((SkuDetails) it.get(1)).getIntroductoryPrice());

            String skuID3 = skuModel3.getProductId();
            String skuPrice3 = ((SkuDetails) it.get(2)).getPrice();
            Intrinsics.checkNotNullExpressionValue(skuPrice3, "it[2].price");
            this.owner.setPlanLabel(skuID3, skuPrice3, ((SkuDetails) it.get(2)).getIntroductoryPrice());
        }

    }

    public SkuListObserver(SubscriptionFragment owner) {
        this.owner = owner;
    }
}
