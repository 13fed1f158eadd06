/*
 * Holds the spec tag row of a goods detail page: a visibility flag and one DetailTagItemViewModel
 * per spec, all bound to one item layout. Every item gets the current goods id and the full spec
 * list. It uses them to set its starting checked state and to tell whether later broadcasts belong
 * to this page.
 */
package com.alnonia.masterzuo.viewmodel.main.homepage;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.util.Log;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.model.homepage.GoodsDetail;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

import rx.Observable;

public class DetailTagViewModel extends ViewModel {

    public final ObservableBoolean show = new ObservableBoolean();

    public final ObservableList<DetailTagItemViewModel> itemViewModels = new ObservableArrayList<>();
    public final ItemView itemView = ItemView.of(BR.viewModel, R.layout.item_goods_detail_tag);

    private List<GoodsDetail.DataBean.GOODSGOODSSPECSBean> specsBeans;

    public DetailTagViewModel(Activity activity, @NonNull List<GoodsDetail.DataBean.GOODSGOODSSPECSBean> specsBeans,
            String id) {
        super(activity);
        this.specsBeans = specsBeans;
        // The row is hidden when there are no specs. specsBeans must be non-null, since isEmpty is
        // called on it directly.
        show.set(!specsBeans.isEmpty());

        Log.e("YoungDroid", "DetailTagViewModel: " + id);
        if (!itemViewModels.isEmpty()) {
            for (ViewModel vm : itemViewModels) {
                vm.recycle();
            }
            itemViewModels.clear();
        }
        Log.e("YoungDroid", "DetailTagViewModel: " + specsBeans.size());
        // Items are added in spec order, so each tag's position matches its index in specsBeans.
        Observable.from(specsBeans).subscribe(bean -> itemViewModels.add(new DetailTagItemViewModel(activity, bean, id, specsBeans)));
    }
}
