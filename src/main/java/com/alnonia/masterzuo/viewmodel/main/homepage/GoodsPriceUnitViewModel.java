/*
 * Splits a price string into an integer part and a dot with two decimal digits for separate
 * display, and stores the unit with a flag telling whether one was given.
 */
package com.alnonia.masterzuo.viewmodel.main.homepage;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.alnonia.masterzuo.utils.StringUtils;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

public class GoodsPriceUnitViewModel extends ViewModel {
    public final ObservableField<String> pricePointBefore = new ObservableField<>("无权限");

    public final ObservableField<String> pricePointAfter = new ObservableField<>("");

    public final ObservableField<String> unit = new ObservableField<>("");

    public final ObservableBoolean hasUnit = new ObservableBoolean(false);

    public GoodsPriceUnitViewModel(Context context, Activity activity, FragmentManager fragmentManager,String goodsPrice,String unitStr) {
        super(context, activity, fragmentManager);

        // Empty prices and prices containing "?" keep the placeholder. "12.345" becomes "12" and
        // ".34", but "12" and "1.2.3" do not split into exactly two parts and also keep the
        // defaults.
        if (!TextUtils.isEmpty(goodsPrice) && !goodsPrice.contains("?")) {
            try {
                String[] priceArr = goodsPrice.split("\\.");
                if (2 == priceArr.length) {
                    pricePointBefore.set(priceArr[0]);
                    pricePointAfter.set("." + StringUtils.substring(priceArr[1], 0, 2));
                }
            } catch (Exception e) {
                // If splitting throws, the whole price is shown as the integer part with no
                // decimals.
                pricePointBefore.set(goodsPrice);
                pricePointAfter.set("");
            }
        }

        if (!TextUtils.isEmpty(unitStr)) {
            unit.set(unitStr);
        }

        hasUnit.set(!TextUtils.isEmpty(unitStr));
    }
}
