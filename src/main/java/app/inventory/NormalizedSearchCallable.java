/*
 * Runs a product search for a query stripped of accents, as a fromCallable source. The query is
 * trimmed, decomposed to NFD and cleared of every non-ASCII character. It is then passed to
 * SalesDataAccess.searchProducts and mapped to ProductModel.
 */
package app.inventory;

import app.billing.EntityModelMapper;
import app.data.SalesDataAccess;

import com.draredor.mybase.common.models.model.ProductModel;

import java.text.Normalizer;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

/** Callable searching products by the query with diacritics removed. */
public final class NormalizedSearchCallable implements Callable {
    public final String query;

    @Override
    public Object call() {
        String query = this.query;
        List<ProductModel> list = null;
        // A null query skips the search and returns null, which RxJava 2 fromCallable reports as
        // an error.
        if (query != null) {
            try {
                SalesDataAccess dataAccess = SalesDataAccess.INSTANCE;
                String trimmed = kotlin.text.StringsKt.trim(query).toString();
                String normalized = "";
                if (trimmed != null && trimmed.length() != 0) {
                    try {
                        String decomposed = Normalizer.normalize(trimmed, Normalizer.Form.NFD);
                        Pattern pattern = Pattern.compile("[^\\p{ASCII}]");
                        // Example: "Café " trims to "Café", NFD splits é into e plus a combining
                        // accent, and removing non-ASCII leaves "Cafe". If normalization throws,
                        // the empty initial value is searched.
                        normalized = pattern.matcher(decomposed).replaceAll("");
                    } catch (Exception e) {}
                }
                list = EntityModelMapper.toProductModels(dataAccess.searchProducts(normalized));
            } catch (Exception e) {
                throw e;
            }
        }
        return list;
    }

    public NormalizedSearchCallable(InventoryFragment owner, String query) {
        super();
        this.query = query;
    }
}
