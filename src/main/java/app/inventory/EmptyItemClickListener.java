package app.inventory;

import com.draredor.mybase.common.models.model.ProductModel;

public final class EmptyItemClickListener extends p.n.b.h_2 implements p.n.a.p_2 {
    public static final EmptyItemClickListener INSTANCE = new EmptyItemClickListener();

    @Override
    public Object d(Object obj, Object obj2) {
        ProductModel productModel = (ProductModel) obj;
        ((Number) obj2).intValue();
        p.n.b.g.d(productModel, "<anonymous parameter 0>");
        return p.i_2.a;
    }

    public EmptyItemClickListener() {
        super(2);
    }
}
