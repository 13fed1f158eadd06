/*
 * Shows the goods category screen: afterViews hides the toolbar, asks for the content state and
 * binds a GoodsClassifyViewModel as the layout's viewModel variable. The view model is built from
 * the parentID extra.
 */
package com.alnonia.masterzuo.app.main.homepage;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsClassifyViewModel;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 商品分类
 */
@EActivity(R.layout.activity_goods_classify)
public class GoodsClassifyActivity extends BaseActivity {

    /**
     * Stays null unless the launch intent carries a ParentID key, and it reaches the view model as
     * is.
     */
    @Extra("ParentID")
    String parentID;
    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);
        showState(STATE_CONTENT);
        getBinding().setVariable(BR.viewModel, new GoodsClassifyViewModel(this, this,getSupportFragmentManager(),parentID));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    public String tag() {
        return "GoodsClassifyActivity";
    }
}
