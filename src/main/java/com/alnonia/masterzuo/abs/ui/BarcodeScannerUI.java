/*
 * A barcode scanner screen with no toolbar. bindUIValue places a ZXingScannerView in the scanner
 * frame and asks for the camera permission. KitPermission.result routes the answer to the method
 * annotated with the same CAMERA code, so a grant sets canScan and a refusal closes the screen.
 * The camera runs between onResume and onPause, and the first decoded code opens the goods detail
 * page.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.kit.KitPermission;
import abs.permission.Denied;
import abs.permission.Invoke;
import abs.ui.AbsUI;
import abs.view.Toast;
import abs.view.Toolbar;

import android.Manifest;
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

	private static final int CAMERA = 1;

	/**
	 * The camera is allowed (KitPermission's @Invoke); until then onResume starts nothing.
	 */
	private boolean canScan;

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
		mScannerView = new ZXingScannerView(this);
		scanner.addView(mScannerView);
		// The camera is asked for first; a refusal closes the scanner again.
		KitPermission.request(this, CAMERA, Manifest.permission.CAMERA);
	}

	@Invoke(CAMERA)
	void cameraAllowed() {
		canScan = true;
	}

	@Denied(CAMERA)
	void cameraRefused() {
		Toast.error("扫码需要相机权限");
		finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		KitPermission.result(this, requestCode, permissions, grantResults);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!canScan) {
			return;
		}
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
		// The decoded text is sent as a goods id with isBySku true, together with the local
		// customer id. The scanner then finishes, so pressing back skips it.
		GoodsDetailActivity_.intent(this).goodsID(rawResult.getText().toString()).cusID(UserManager.getInstance().getLocalUer().getCustomerID()).isBySku(true).start();
		finish();
	}
}
