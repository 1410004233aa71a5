/*
 * Handles each search query from the product picker dialog. It strips accents and other non-ASCII
 * characters from the query, searches products with the result and replaces the adapter's items
 * with the matches. A failed search is reported to Crashlytics and leaves the current list
 * untouched.
 */
package app.product.ui;

import app.billing.EntityModelMapper;
import app.data.SalesDataAccess;
import com.draredor.mybase.common.models.model.ProductModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Consumer;

import java.text.Normalizer;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProductSearchConsumer<T> implements Consumer {
    public final ProductPickerDialog fragment;

    public ProductSearchConsumer(ProductPickerDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        String query = (String) o;
        ProductPickerDialog fragment = this.fragment;
        Intrinsics.c(query, "it");
        Objects.requireNonNull(fragment);
        List<ProductModel> list = null;
        try {
            SalesDataAccess salesDataAccess = SalesDataAccess.INSTANCE;
            String trimmed = StringsKt.l(query).toString();
            // blankFlag is 1 for a null or zero-length string; normalization is then skipped and
            // asciiQuery keeps its empty initial value.
            int blankFlag = trimmed != null && trimmed.length() != 0 ? 0 : 1;
            String asciiQuery = "";
            if (blankFlag == 0) {
                try {
                    // NFD splits accented letters into a base letter plus combining marks, so
                    // removing every non-ASCII character keeps the base letter: "Café" becomes
                    // "Cafe", while a character with no ASCII base, such as "日", is dropped
                    // entirely.
                    String decomposed = Normalizer.normalize(trimmed, Normalizer.Form.NFD);
                    Intrinsics.c(decomposed, "Normalizer.normalize(input, Normalizer.Form.NFD)");
                    Intrinsics.d("[^\\p{ASCII}]", "pattern");
                    Pattern pattern = Pattern.compile("[^\\p{ASCII}]");
                    Intrinsics.c(pattern, "Pattern.compile(pattern)");
                    Intrinsics.d(pattern, "nativePattern");
                    Intrinsics.d(decomposed, "input");
                    Intrinsics.d("", "replacement");
                    String stripped = pattern.matcher(decomposed).replaceAll("");
                    Intrinsics.c(stripped, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                    asciiQuery = stripped;
                } catch (Exception e) {
                }
            }
            // If normalization throws, the exception is swallowed and the search still runs, with
            // asciiQuery still at its empty initial value.
            list = EntityModelMapper.toProductModels(salesDataAccess.searchProducts(asciiQuery));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // Returning here skips the adapter update, so the list keeps showing the previous
            // results.
            return;
        }
        ProductAdapter adapter = fragment.adapter;
        if (adapter != null) {
            // Passes false, the same flag that a page-0 load passes.
            adapter.setItems(list, false);
        } else {
            Intrinsics.h("adapter");
            throw null;
        }
    }
}
