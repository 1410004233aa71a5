/*
 * RxJava consumer for product search text: it turns the emitted string into an ASCII keyword,
 * queries SalesDataAccess with it, maps the entities to ProductModel objects with
 * EntityModelMapper and replaces the adapter's items. Any failure in the query or mapping is
 * recorded in Crashlytics and leaves the current list unchanged.
 */
package app.product.ui;

import com.draredor.mybase.common.models.model.ProductModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.data.SalesDataAccess;
import app.billing.EntityModelMapper;

import java.text.Normalizer;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class ProductSearchCallback implements io.reactivex.functions.Consumer {
    public final ProductListFragment fragment;

    public ProductSearchCallback(ProductListFragment productListFragment) {
        this.fragment = productListFragment;
    }

    @Override
    public void accept(Object o) {
        String str = (String) o;
        ProductListFragment productListFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(str, "it");
        int defaultPosition = ProductListFragment.DEFAULT_POSITION;
        Objects.requireNonNull(productListFragment);
        List<ProductModel> list = null;
        try {
            SalesDataAccess salesDataAccess = SalesDataAccess.INSTANCE;
            String trimmed = kotlin.text.StringsKt.trim((CharSequence) str).toString();
            // i is 0 when the trimmed text has characters and 1 when it is empty, and only
            // non-empty text goes through normalization.
            int i = trimmed != null && trimmed.length() != 0 ? 0 : 1;
            String keyword = "";
            if (i == 0) {
                // Strip diacritics so the search matches plain ASCII text
                try {
                    // NFD splits accented letters into a base letter plus combining marks, and the
                    // pattern then removes every non-ASCII character, so "Café" becomes "Cafe"
                    // while text made only of letters with no ASCII base ends up empty.
                    String normalized = Normalizer.normalize(trimmed, Normalizer.Form.NFD);
                    Intrinsics.checkNotNullExpressionValue(normalized, "Normalizer.normalize(input, Normalizer.Form.NFD)");
                    Intrinsics.checkNotNullParameter("[^\\p{ASCII}]", "pattern");
                    Pattern pattern = Pattern.compile("[^\\p{ASCII}]");
                    Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
                    Intrinsics.checkNotNullParameter(pattern, "nativePattern");
                    Intrinsics.checkNotNullParameter(normalized, "input");
                    Intrinsics.checkNotNullParameter("", "replacement");
                    String ascii = pattern.matcher(normalized).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(ascii, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                    // If normalization throws, keyword keeps its empty initial value.
                    keyword = ascii;
                } catch (Exception e) {
                }
            }
            list = EntityModelMapper.toProductModels(salesDataAccess.searchProducts(keyword));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // Returning here skips setItems, so the adapter keeps its previous results.
            return;
        }
        ProductAdapter productAdapter = productListFragment.adapter;
        if (productAdapter == null) {
            // The fragment's adapter must be set before any search text is emitted; otherwise
            // Kotlin's UninitializedPropertyAccessException is thrown here.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        productAdapter.setItems(list, false);
    }
}
