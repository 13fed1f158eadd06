/*
 * Shows a centered, full-width dialog with two wheels, one of years and one of months, and reports
 * the picked pair as a "year-month" string. The views are bound first. afterViews then fills both
 * wheels and hooks changing listeners that copy each new pick into the year and month fields.
 * Tapping confirm joins those two fields and hands them to the OnSelectedListener, which must be
 * set beforehand for confirm to close the dialog. Cancel only dismisses it.
 */
package com.alnonia.masterzuo.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.widget.wheel.WheelView;
import com.alnonia.masterzuo.widget.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Description: 年月选择
 */


@EFragment(R.layout.dialog_year_and_month_selected)
public class YearAndMonthSelectedDialog extends DialogFragment{



    @ViewById(R.id.tv_cancel)
      TextView           tvCancel;
    @ViewById(R.id.tv_confirm)
      TextView           tvConfirm;
    @ViewById(R.id.wv_select_year)
      WheelView          wvSelectYear;
    @ViewById(R.id.wv_select_month)
      WheelView          wvSelectMonth;
    /**
     * These hold the last picked year digits and the zero-padded month. Both stay empty until the
     * matching wheel reports a change, and confirm reads them as they are.
     */
    private     String           year    = "";
    private     String           month   = "";
    private     ArrayList<String> years   = new ArrayList<>();
    private     ArrayList<String> months  = new ArrayList<>();
    public      OnSelectedListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only affects a dialog that is created after this call, so it has to run here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.OrderCancelDialogTheme);
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window sizing needs a live dialog window, so without one the layout is left alone.
        if (getDialog() == null || getDialog().getWindow() == null)
            return;
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @AfterViews
    public void afterViews() {
        years = new ArrayList<String>();
        months = new ArrayList<String>();
        // This makes sixty labels, 2017年 through 2076年. The months get twelve labels, 1月 to 12月,
        // without padding.
        for (int i = 2017; i < 2077; i++) {
            years.add(i + "年");
        }
        for (int i = 1; i < 13; i++) {
            months.add(i + "月");
        }
        wvSelectYear.setViewAdapter(new ArrayWheelAdapter<>(getActivity(), years));
        wvSelectMonth.setViewAdapter(new ArrayWheelAdapter<>(getActivity(), months));
        wvSelectYear.addChangingListener((wheel, oldValue, newValue) -> {
            // Drops the 年 suffix, so index 1 with the label 2018年 stores 2018.
            year = years.get(newValue).split("年")[0];
            Log.e(SimpleClickListener.TAG, "afterViews year change: "+year+"-"+month );
        });
        wvSelectMonth.addChangingListener((wheel, oldValue, newValue) -> {
            // Strips 月 and pads the number to two digits, so index 1 with the label 2月 becomes 02.
            month = String.format("%02d", Integer.parseInt(months.get(newValue).split("月")[0]));
            Log.e(SimpleClickListener.TAG, "afterViews month change: "+year+"-"+month );
        });

        // Index 1 is the second entry: 2018年 on the year wheel and 2月 on the month wheel.
        wvSelectYear.setCurrentItem(1, true);
        wvSelectMonth.setCurrentItem(1, true);
    }

    @Click(R.id.tv_confirm)
    public void confirm() {
        String date =year+"-"+month;
        // Without a listener the tap does nothing and the dialog stays open.
        if (listener!=null && !TextUtils.isEmpty(date)){
            listener.confirm(date);
            dismiss();
        }
    }

    @Click(R.id.tv_cancel)
    public void cancel() {
        dismiss();
    }

    /**
     * Same effect as assigning the public listener field directly.
     */
    public void setOnSelectedListener(OnSelectedListener listener){
        this.listener = listener;
    }

    public interface OnSelectedListener {
        void confirm(String date);
    }

}
