/*
 * Item-click callback that takes a product and a position and does nothing beyond checking its
 * arguments.
 */
package app.inventory;

import kotlin.jvm.internal.Intrinsics;

import com.draredor.mybase.common.models.model.ProductModel;

public final class EmptyItemClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final EmptyItemClickListener INSTANCE = new EmptyItemClickListener();

    @Override
    public Object invoke(Object item, Object position) {
        // Both casts still run, so a wrong argument type throws ClassCastException even though
        // neither value is used.
        ProductModel productModel = (ProductModel) item;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(productModel, "<anonymous parameter 0>");
        return kotlin.Unit.INSTANCE;
    }

    public EmptyItemClickListener() {
        super(2);
    }
}
