/*
 * Builds one category group for a data-bound grid. It takes the row's name and wraps each child
 * row in a BrandDetailItemViewModel, and every child uses the same item layout. It also works out
 * the pixel height the grid binds to from the number of children, so the view can size itself
 * before the items are laid out.
 */
package com.alnonia.masterzuo.viewmodel.main.homepage;

import abs.kit.KitCheck;
import abs.kit.KitSystem;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.model.homepage.GoodsTypeList;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import rx.Observable;

public class BrandDetailGroupViewModel extends ViewModel {

    public final ObservableField<String> name = new ObservableField<>("二级分类");
    /**
     * Keeps -1 only when the row is null; otherwise the constructor replaces it with a computed
     * height or 0.
     */
    public final ObservableField<Integer> height = new ObservableField<>(-1);

    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();
    /**
     * Every child is bound to one layout through the viewModel variable, so viewTypeCount returns
     * 1.
     */
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.item_goods_classify_brand_detail);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };

    private GoodsTypeList.DataBean.RowsBean rowsBean;

    public BrandDetailGroupViewModel(Context application, Activity activity, FragmentManager manager,
            GoodsTypeList.DataBean.RowsBean rowsBean) {
        super(application, activity, manager);
        // A null row leaves the default name, a height of -1 and an empty list.
        if (rowsBean == null) return;

        this.rowsBean = rowsBean;
        name.set(rowsBean.getGOODSTYPE_NAME());
        viewModels.clear();
        if (!KitCheck.isEmpty(rowsBean.getCHILDREN())) {
            Observable.from(rowsBean.getCHILDREN()).subscribe(rowsBean1 -> viewModels.add(new BrandDetailItemViewModel(application, activity, manager, rowsBean1)));
            // Assumes three tiles per row, each 85dp tall. For example, 7 children give ceil(7/3f)
            // = 3 rows, so the height is 3 × dip2px(85). The float division keeps the remainder;
            // integer division would give only 2 rows.
            height.set(KitSystem.dip2px(85) * ((int) Math.ceil(rowsBean.getCHILDREN().size() / 3f)));
        } else {
            // With no children the group collapses to zero height.
            height.set(0);
        }
    }
}
