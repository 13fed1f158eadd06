/*
 * Shows a photo view. The image URL list and starting position arrive as intent extras, afterViews
 * hides the shared toolbar, and refresh builds a PhotoDetailViewModel from those extras and binds
 * it to the layout.
 */
package com.alnonia.masterzuo.app.main.utils;

import android.view.View;

import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.databinding.ActivityPhotoDetailBinding;
import com.alnonia.masterzuo.viewmodel.utils.PhotoDetailViewModel;

import java.util.ArrayList;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_photo_detail)
public class PhotoDetailActivity extends BaseActivity {
    private PhotoDetailViewModel photoDetailViewModel;
    private ActivityPhotoDetailBinding binding;
    @Extra("IMAGE_URLS")
    ArrayList<String> imageUrls;
    @Extra("POSITION")
    int position;
    @Override
    public void afterViews() {
        super.afterViews();
        // afterViews runs whenever the content view is reported changed, so the toolbar is hidden
        // again after any later setContentView.
        mToolbar.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {
        super.refresh();
        binding = (ActivityPhotoDetailBinding) super.getBinding();
        // The view model receives imageUrls and position as injected from the intent. An absent
        // extra leaves the list null and position 0.
        photoDetailViewModel = new PhotoDetailViewModel(this, this, getSupportFragmentManager(), imageUrls, position);
        // variable id 1 is the layout's viewModel
        binding.setVariable(BR.viewModel, photoDetailViewModel);

    }

    @Override
    public String tag() {
        return "PhotoDetailActivity";
    }

}
