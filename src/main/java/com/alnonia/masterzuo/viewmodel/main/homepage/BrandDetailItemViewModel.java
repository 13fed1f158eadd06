package com.alnonia.masterzuo.viewmodel.main.homepage;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.app.main.homepage.GoodsListActivity_;
import com.alnonia.masterzuo.model.homepage.GoodsTypeList;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

public class BrandDetailItemViewModel extends ViewModel {

    public final ObservableField<String> brandDetailName = new ObservableField<>("商品名称");
    public final ObservableField<Uri> goodsImage = new ObservableField<>();

    private GoodsTypeList.DataBean.RowsBean rowsBean;

    public BrandDetailItemViewModel(Context application, Activity activity, FragmentManager manager,
            GoodsTypeList.DataBean.RowsBean rowsBean) {
        super(application, activity, manager);
        // A null row leaves the default name text and an unset image.
        if (rowsBean == null) return;

        this.rowsBean = rowsBean;
        brandDetailName.set(rowsBean.getGOODSTYPE_NAME());
        // The picture string is parsed as a URI only when it is non-empty, so a blank value never
        // reaches Uri.parse.
        if (!TextUtils.isEmpty(rowsBean.getGOODSTYPE_PIC())) {
            goodsImage.set(Uri.parse(rowsBean.getGOODSTYPE_PIC()));
        } else {
            // placeholder image resource
            goodsImage.set(Uri.parse("res:///" + R.mipmap.brand_detail_default));
        }
    }

    /**
     * Reads the row's id and name when the tap happens, passes them as extras through the
     * GoodsListActivity_ builder, and starts that activity from the current one.
     */
    public final ReplyCommand onClick = new ReplyCommand(() ->
            GoodsListActivity_.intent(activity.get())
                    .goodsTypeID(rowsBean.getGOODSTYPE_ID())
                    .goodsTypeName(rowsBean.getGOODSTYPE_NAME())
                    .start()
    );
}
