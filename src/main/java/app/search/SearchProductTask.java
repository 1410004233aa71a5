/*
 * Background callable that searches products for the search screen. A non-null query is trimmed,
 * reduced to ASCII by NFD decomposition and removal of non-ASCII characters, and passed to
 * SalesDataAccess.searchProducts. The entities are then mapped to ProductModel. It returns null
 * for a null query or for any failure during the search or the mapping.
 */
package app.search;

import app.billing.EntityModelMapper;
import app.data.SalesDataAccess;

import com.draredor.mybase.common.models.model.ProductModel;

import java.text.Normalizer;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchProductTask<V>
implements Callable<List<? extends ProductModel>> {
    public final String query;

    public SearchProductTask(SearchFragment searchFragment, String query) {
        this.query = query;
    }

    @Override
    public List<? extends ProductModel> call() {
        String string = this.query;
        List<ProductModel> list = null;
        // A null query skips the search and returns null, while a blank query still searches with
        // the empty string.
        if (string != null) {
            try {
                SalesDataAccess salesDataAccess = SalesDataAccess.INSTANCE;
                String trimmed = StringsKt.trim((CharSequence)string).toString();
                int empty = trimmed != null && trimmed.length() != 0 ? 0 : 1;
                String normalized = "";
                if (empty == 0) {
                    // strip diacritics so the query matches plain ASCII text
                    try {
                        // Example: "Ñandú" decomposes into base letters plus combining marks, and
                        // removing the non-ASCII marks leaves "Nandu".
                        String decomposed = Normalizer.normalize(trimmed, Normalizer.Form.NFD);
                        Intrinsics.checkNotNullExpressionValue(decomposed, "Normalizer.normalize(input, Normalizer.Form.NFD)");
                        Intrinsics.checkNotNullParameter("[^\\p{ASCII}]", "pattern");
                        Pattern pattern = Pattern.compile("[^\\p{ASCII}]");
                        Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
                        Intrinsics.checkNotNullParameter(pattern, "nativePattern");
                        Intrinsics.checkNotNullParameter(decomposed, "input");
                        Intrinsics.checkNotNullParameter("", "replacement");
                        String stripped = pattern.matcher(decomposed).replaceAll("");
                        Intrinsics.checkNotNullExpressionValue(stripped, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                        normalized = stripped;
                    } catch (Exception exception) {
                        // on failure the empty query is used
                    }
                }
                // ProductSearchConsumer repeats these same normalization steps, so a change to how
                // queries are normalized has to be made in both places for the two screens to
                // match the same products.
                list = EntityModelMapper.toProductModels(salesDataAccess.searchProducts(normalized));
            }
            catch (Exception exception) {
                // on failure no result list is returned
            }
        }
        return list;
    }
}
