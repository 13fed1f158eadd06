/*
 * Represents one selectable category in a list where a single item stays selected. Selecting an
 * item broadcasts its type id on the clear_brand_select token. Every instance built with a
 * non-null row compares that id with its own and then selects or deselects itself, so selection
 * stays in sync without a shared list.
 */
package com.alnonia.masterzuo.viewmodel.main.homepage;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.model.homepage.GoodsTypeList;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

public class BrandItemViewModel extends ViewModel {

    public final ObservableField<String> brandName = new ObservableField<>("分类名称");
    public final ObservableBoolean isSelected = new ObservableBoolean(false);

    private GoodsTypeList.DataBean.RowsBean rowsBean;

    public BrandItemViewModel(Context application, Activity activity, FragmentManager manager,
            GoodsTypeList.DataBean.RowsBean rowsBean, boolean isSelected) {
        super(application, activity, manager);

        // A null row skips registration, so that item never reacts to broadcasts.
        if (rowsBean == null) return;
        this.rowsBean = rowsBean;
        brandName.set(rowsBean.getGOODSTYPE_NAME());
        this.isSelected.set(isSelected);
        // Each instance registers its own receiver, keyed on the application context. For example,
        // sending "12" turns off a selected item "7" and turns on item "12".
        Messenger.getDefault().register(application, "clear_brand_select", String.class, s -> {
            if (this.isSelected.get() && !rowsBean.getGOODSTYPE_ID().equals(s)) {
                this.isSelected.set(false);
            }
            if (!this.isSelected.get() && rowsBean.getGOODSTYPE_ID().equals(s)) {
                this.isSelected.set(true);
            }
        });
    }

    /**
     * Tapping an item that is already selected does nothing. Otherwise the item selects itself
     * first and then broadcasts, so the other items clear.
     */
    public final ReplyCommand onSelect = new ReplyCommand(() -> {
        if (!isSelected.get()) {
            isSelected.set(true);
            Messenger.getDefault().send(rowsBean.getGOODSTYPE_ID(), "clear_brand_select");
        }
    });
}
