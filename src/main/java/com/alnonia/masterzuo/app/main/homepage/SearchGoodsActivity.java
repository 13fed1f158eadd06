/*
 * Opens the goods search screen: afterViews hides the toolbar, requests the content state and
 * binds a SearchGoodsViewModel as the layout's viewModel variable. The view model is given the
 * GoodsTypeID extra.
 */
package com.alnonia.masterzuo.app.main.homepage;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.main.homepage.SearchGoodsViewModel;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 商品搜索
 */
@EActivity(R.layout.activity_search_goods)
public class SearchGoodsActivity extends BaseActivity {

    /**
     * Stays null unless the launch intent supplies GoodsTypeID, and it is passed to the view model
     * as is.
     */
    @Extra("GoodsTypeID")
    String goodsTypeID;

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);
        showState(STATE_CONTENT);
        getBinding().setVariable(BR.viewModel, new SearchGoodsViewModel(this, this, getSupportFragmentManager(),goodsTypeID));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public String tag() {
        return "SearchGoodsActivity";
    }
}
