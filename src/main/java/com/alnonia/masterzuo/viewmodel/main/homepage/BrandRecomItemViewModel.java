/*
 * Turns a Brand into a bindable thumbnail URI and a click command. The click launches
 * GoodsListActivity_ with the brand's id and name as extras.
 */
package com.alnonia.masterzuo.viewmodel.main.homepage;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.abs.data.Brand;
import com.alnonia.masterzuo.app.main.homepage.GoodsListActivity_;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

//商品列表推荐品牌item的VM
public class BrandRecomItemViewModel extends ViewModel {

    public final ObservableField<Uri> thumb = new ObservableField<>();

    private Brand brand;

    public BrandRecomItemViewModel(Context context, Activity activity, FragmentManager manager, Brand brand) {
        super(context, activity, manager);
        // A null brand or an empty thumb leaves thumb unset, so the bound image receives null.
        if (brand != null) {
            this.brand = brand;
            if (!TextUtils.isEmpty(brand.thumb)) {
                thumb.set(Uri.parse(brand.thumb));
            }
        }
    }

    /**
     * The brand's id and name are read when the tap happens, not when the object is built.
     */
    public final ReplyCommand onItemClick = new ReplyCommand(() -> {
        GoodsListActivity_.intent(activity.get())
                .brandId(brand.id)
                .brandName(brand.name)
                .start();
    });
}
