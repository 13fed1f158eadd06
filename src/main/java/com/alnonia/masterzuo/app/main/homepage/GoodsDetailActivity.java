/*
 * Shows goods details: afterViews hides the toolbar, requests the content state and binds a
 * GoodsDetailViewModel as the layout's viewModel variable. The view model is built from the
 * goodsID, cusID and isBySku extras.
 */
package com.alnonia.masterzuo.app.main.homepage;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsDetailViewModel;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 商品信息
 */
@EActivity(R.layout.activity_goods_detail)
public class GoodsDetailActivity extends BaseActivity {


    @Extra("GoodsID")
    String goodsID;
    @Extra("cusID")
    String cusID;
    /**
     * Starts as false and stays false when the intent has no bySku key, since injection only
     * overwrites keys that are present.
     */
    @Extra("bySku")
    boolean isBySku = false;

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);
        showState(STATE_CONTENT);
        getBinding().setVariable(BR.viewModel, new GoodsDetailViewModel(this, this, getSupportFragmentManager(), goodsID, cusID, isBySku));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public String tag() {
        return "GoodsDetailActivity";
    }
}
