package com.alnonia.masterzuo.abs.ui;

import abs.ui.AbsUI;
import abs.view.Toolbar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.zxing.Result;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.main.homepage.GoodsDetailActivity_;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

@SuppressLint("ALL")
public class BarcodeScannerUI extends AbsUI implements ZXingScannerView.ResultHandler{

	@Bind(R.id.scanner) FrameLayout scanner;

	private ZXingScannerView mScannerView;

	@Override
	public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder titleBuilder) {
		return null;
	}

	@Override
	public int bindUILayout() {
		return R.layout.ui_barcode_scanner;
	}

	@Override
	public void bindUIValue(Bundle bundle) {
		ButterKnife.bind(this);
		// The scanner view is built in code and placed inside the layout's FrameLayout.
		mScannerView = new ZXingScannerView(this);
		scanner.addView(mScannerView);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The handler is set before the camera starts, so the first decode has a receiver. onPause
		// releases the camera again.
		mScannerView.setResultHandler(this);
		mScannerView.startCamera();
	}

	@Override
	public void onPause() {
		super.onPause();
		mScannerView.stopCamera();
	}

	@Override
	public void handleResult(Result rawResult) {
		// The scanned text is used as a SKU. finish() keeps the scanner off the back stack, so
		// Back from the detail screen skips it.
		GoodsDetailActivity_.intent(this).goodsID(rawResult.getText().toString()).cusID(UserManager.getInstance().getLocalUer().getCustomerID()).isBySku(true).start();
		finish();
	}
}
