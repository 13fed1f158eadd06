/*
 * Lists a customer's point records in pages requested by customer ID, with a cached header showing
 * the point total. Only the first successful response pushes its integral total to UserManager,
 * and into the header if the header already exists. Later pages leave the total alone.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.Api;
import abs.ui.AblUI;
import abs.ui.adapter.AbrItem;
import abs.view.Toolbar;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abp;
import com.alnonia.masterzuo.abs.data.Integral;
import com.alnonia.masterzuo.api.UserManager;

import java.util.List;

public class IntegralUI extends AblUI<Integral, Abp<List<Integral>>> {
    private View headView;
    private TextView headIntegral;

    boolean isRefresh;//用来控制请求最新积分，只能执行一次

    private String cusId;

    @Override
    public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder) {
        // The ID is turned into a string by concatenation and reused for every page request.
        cusId = UserManager.getInstance().getLocalUer().getCustomerID() + "";
        return builder.title("积分中心").build();
    }

    @Override
    public void bindUIValue(Bundle save) {
        super.bindUIValue(save);
    }

    @Override
    public void onRemoteDataAccess(int page, int size) {
        // Uses Api.ask, unlike the Api.self calls in the other lists.
        Api.ask(OSAsk.class).integrals(cusId, page, size).enqueue(this);
    }

    @Override
    public void success(Abp<List<Integral>> response) {
        // The base class handles the list first. The total update below is guarded by isRefresh,
        // so further pages or reloads do not apply it again.
        super.success(response);

        if (!isRefresh) {
            isRefresh = true;
            UserManager.getInstance().refreshIntegral(response.integral);
            // headIntegral stays null until bindHeadView has run, and in that case only
            // UserManager is updated here.
            if (headIntegral != null) {
                headIntegral.setText(response.integral + "");
            }
        }
    }


    @Override
    public View bindHeadView() {
        // The header is inflated once and cached. Its total starts as the local user's value at that
        // moment and is updated when the first response refreshes the integral.
        if (headView == null) {
            headView = getLayoutInflater().inflate(R.layout.list_header_integral, null);
            headIntegral = (TextView) headView.findViewById(R.id.integral);
            headIntegral.setText(UserManager.getInstance().getLocalUer().integral + "");
        }
        return headView;
    }

    @Override
    public boolean hasItemClick() {
        return false;
    }

    @Override
    public void bindItemValue(AbrItem abrItem, Integral item) {
        abrItem.setText(R.id.item_name, item.name);
        abrItem.setText(R.id.item_datetime, item.datetime);
        TextView valueV = (TextView) abrItem.getView(R.id.item_value);
        // Positive values get a "+" prefix and one color, while zero and negatives print as they
        // are in the other color: 5 shows "+5", -3 shows "-3" and 0 shows "0".
        if (item.value > 0) {
            valueV.setText("+" + item.value);
            valueV.setTextColor(Color.parseColor("#E90C13"));
        } else {
            valueV.setText(item.value + "");
            valueV.setTextColor(Color.parseColor("#15A600"));
        }
    }

    @Override
    public void onItemClick(View itemContainer, Integral item, int position, boolean isLongClick) {

    }

    @Override
    public int bindItemLayout(int viewType) {
        return R.layout.list_item_integral;
    }
}
