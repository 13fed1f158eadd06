/*
 * Acts only as a carrier for a goods list: afterViews hides the toolbar, requests the content
 * state and binds a GoodsListViewModel as the layout's viewModel. It hands that view model all ten
 * extras unchanged: type, brand, shop and activity ids and names, activity type and gift list.
 */
package com.alnonia.masterzuo.app.main.homepage;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.data.Promotion;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsListViewModel;

import java.util.ArrayList;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 商品列表—只是载体
 */
@EActivity(R.layout.activity_goods_list_main)
public class GoodsListActivity extends BaseActivity {

    /**
     * Every extra is optional: a missing key leaves its field null, and that null goes to the view
     * model as is.
     */
    @Extra("GoodsTypeID")
    String goodsTypeID;
    @Extra("GoodsTypeName")
    String goodsTypeName;
    @Extra("GoodsBrandId")
    String brandId;
    @Extra("GoodsBrandName")
    String brandName;
    @Extra("ShopId")
    String shopId;
    @Extra("ShopName")
    String shopName;
    @Extra("activityId")
    String activityId;
    @Extra("activityName")
    String activityName;
    @Extra("activityType")
    String activityType;
    @Extra("activityGifts")
    ArrayList<Promotion.Gift> activityGifts;

    @Override
    public void afterViews() {
        super.afterViews();
        mToolbar.setVisibility(View.GONE);
        showState(STATE_CONTENT);
        GoodsListViewModel model;
        // Arguments must follow GoodsListViewModel's parameter order; nine of them are Strings, so
        // a swapped pair would still compile.
        getBinding().setVariable(BR.viewModel, model = new GoodsListViewModel(this, this, getSupportFragmentManager(), goodsTypeID, goodsTypeName,
                brandId, brandName, shopId, shopName, activityId, activityName, activityType, activityGifts));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String tag() {
        return "GoodsListActivity";
    }
}
