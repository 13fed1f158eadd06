/*
 * Looks up each view the sign screen needs by id in the source, casts it into the target's fields,
 * and wires two of those views to the target's all and pay methods through click listeners. bind
 * must run before any of these fields is read. unbind nulls the same eight fields so the target
 * stops holding the views.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.view.RMRecyclerView;
import abs.view.rm.RMLayout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonia.masterzuo.R;

public class OrderGoodsSignUI$$ViewBinder<T extends OrderGoodsSignUI> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source instead of returning null,
        // and the quoted text only names the field in that error.
        view = finder.findRequiredView(source, R.id.abs_rm_recycler, "field 'absRmRecycler'");
        target.absRmRecycler = finder.castView(view, R.id.abs_rm_recycler, "field 'absRmRecycler'");
        view = finder.findRequiredView(source, R.id.abs_rm_layout, "field 'absRmLayout'");
        target.absRmLayout = finder.castView(view, R.id.abs_rm_layout, "field 'absRmLayout'");
        // This view serves as both a field and a click source, so its listener is attached before
        // the shared view variable is reused for the next lookup.
        view = finder.findRequiredView(source, R.id.sign_all, "field 'signAll' and method 'all'");
        target.signAll = finder.castView(view, R.id.sign_all, "field 'signAll'");
        // The debouncing listener ignores further taps until it resets, so a quick double tap
        // calls all only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.all();
            }
        });
        view = finder.findRequiredView(source, R.id.sign_money_name, "field 'signMoneyName'");
        target.signMoneyName = finder.castView(view, R.id.sign_money_name, "field 'signMoneyName'");
        view = finder.findRequiredView(source, R.id.sign_money, "field 'signMoney'");
        target.signMoney = finder.castView(view, R.id.sign_money, "field 'signMoney'");
        view = finder.findRequiredView(source, R.id.sign_count, "field 'signCount'");
        target.signCount = finder.castView(view, R.id.sign_count, "field 'signCount'");
        view = finder.findRequiredView(source, R.id.sign_go, "field 'signGo' and method 'pay'");
        target.signGo = finder.castView(view, R.id.sign_go, "field 'signGo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.pay();
            }
        });
        view = finder.findRequiredView(source, R.id.sign_layout, "field 'signLayout'");
        target.signLayout = finder.castView(view, R.id.sign_layout, "field 'signLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind assigned; the click listeners stay on the views
        // themselves.
        target.absRmRecycler = null;
        target.absRmLayout = null;
        target.signAll = null;
        target.signMoneyName = null;
        target.signMoney = null;
        target.signCount = null;
        target.signGo = null;
        target.signLayout = null;
    }
}
