/*
 * Binds one category tile: a name and an optional image come from a row. A click opens
 * GoodsClassifyActivity_ and passes the row's type id as the parent id.
 */
package com.alnonia.masterzuo.viewmodel.main.homepage;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.app.main.homepage.GoodsClassifyActivity_;
import com.alnonia.masterzuo.model.homepage.GoodsTypeList;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

public class GoodsClassifyItemViewModel extends ViewModel {

    public final ObservableField<String> classifyName = new ObservableField<>("更多分类");
    public final ObservableField<Uri> classifyImage = new ObservableField<>();

    private GoodsTypeList.DataBean.RowsBean rowsBean;

    public GoodsClassifyItemViewModel(Context context, Activity activity, FragmentManager manager,
            GoodsTypeList.DataBean.RowsBean rowsBean) {
        super(context, activity, manager);
        // A null row keeps the default label and leaves the image unset.
        if (rowsBean == null) return;

        this.rowsBean = rowsBean;
        classifyName.set(rowsBean.getGOODSTYPE_NAME());
        // An empty picture leaves classifyImage null, with no placeholder fallback.
        if (!TextUtils.isEmpty(rowsBean.getGOODSTYPE_PIC())) {
            classifyImage.set(Uri.parse(rowsBean.getGOODSTYPE_PIC()));
        }
    }

    /**
     * The tapped row's type id becomes parentID, so the opened screen is keyed on this category as
     * the parent.
     */
    public final ReplyCommand onItemClick = new ReplyCommand(() -> {
        GoodsClassifyActivity_.intent(activity.get())
                .parentID(rowsBean.getGOODSTYPE_ID())
                .start();
    });
}
