/*
 * Exposes one goods parameter's name and value as observable fields for a list row, copied once
 * from the bean given to the constructor; the row's click command does nothing.
 */
package com.alnonia.masterzuo.viewmodel.main.homepage;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.model.homepage.GoodsDetail;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

public class GoodsDetailParamsItemViewModel extends ViewModel {
    public final ObservableField<String> paramName = new ObservableField<>();
    public final ObservableField<String> paramValue = new ObservableField<>();
    public final ReplyCommand onItemClick = new ReplyCommand(() -> {
    });

    public GoodsDetailParamsItemViewModel(Context context, Activity activity, FragmentManager fragmentManager, GoodsDetail.DataBean.GOODSPARAMJSONBean bean) {
        super(context, activity, fragmentManager);
        // A null bean leaves both fields at null instead of failing.
        if (bean == null)
            return;
        paramName.set(bean.getGoodsParamName());
        paramValue.set(bean.getGoodsParamValue());
    }
}
