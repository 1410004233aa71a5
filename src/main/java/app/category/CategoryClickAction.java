package app.category;

import android.os.Bundle;

import com.draredor.mybase.common.models.event.SelectCategoryEvent;
import com.draredor.mybase.common.models.model.ProductCategoryModel;

import app.ui.navigation.FragmentHost;
import app.ui.navigation.FragmentNavigator;

import j.n.b.m_2;

import p.n.a.p_2;
import p.n.b.g;

public final class CategoryClickAction extends p.n.b.h_2 implements p_2 {
    public final ProductCategoryListFragment fragment;

    public CategoryClickAction(ProductCategoryListFragment productCategoryListFragment) {
        super(2);
        this.fragment = productCategoryListFragment;
    }

    @Override
    public Object d(Object o, Object o1) {
        ProductCategoryModel productCategoryModel = (ProductCategoryModel) o;
        int i = ((Number) o1).intValue();
        g.d(productCategoryModel, "item");
        ProductCategoryListFragment listFragment = this.fragment;
        if (listFragment.selectMode) {
            t.a.a.c.b().f(new SelectCategoryEvent(i, productCategoryModel));
            this.fragment.onBack();
        } else {
            FragmentNavigator fragmentNavigator = listFragment.navigator;
            if (fragmentNavigator != null) {
                ProductCategoryEditFragment.Companion companion = ProductCategoryEditFragment.companion;
                m_2 editFragment = new ProductCategoryEditFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("productCategoryModel", productCategoryModel);
                bundle.putInt("position", i);
                editFragment.z0(bundle);
                FragmentHost.DefaultImpls.addFragment$default(fragmentNavigator, editFragment, false, 0, 4, null);
            }
        }
        return p.i_2.a;
    }
}
