/*
 * Searches products for a typed query with diacritics removed, and maps the matching entities to
 * product models. A null query returns null without searching.
 */
package app.inventory;

import app.billing.EntityModelMapper;
import app.data.SalesDataAccess;

import com.draredor.mybase.common.models.model.ProductModel;

import java.text.Normalizer;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

public final class ProductSearchTask implements Callable<List<? extends ProductModel>> {
    public final String query;

    public ProductSearchTask(StockInFragment stockInFragment, String query) {
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public List<? extends ProductModel> call() {
        if (query == null) {
            return null;
        }
        try {
            SalesDataAccess salesDataAccess = SalesDataAccess.INSTANCE;
            String trimmed = kotlin.text.StringsKt.trim(query).toString();
            // Search with diacritics removed; stays empty if the input is empty or normalizing fails
            String keyword = "";
            if (!(trimmed == null || trimmed.length() == 0)) {
                try {
                    String normalize = Normalizer.normalize(trimmed, Normalizer.Form.NFD);
                    Pattern compile = Pattern.compile("[^\\p{ASCII}]");
                    keyword = compile.matcher(normalize).replaceAll("");
                } catch (Exception unused) {
                }
            }
            // Anything thrown by the search or the mapping is passed on to whoever runs this
            // callable.
            return EntityModelMapper.toProductModels(salesDataAccess.searchProducts(keyword));
        } catch (Exception e) {
            throw e;
        }
    }
}
