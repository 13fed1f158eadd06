/*
 * Second step of the individual account opening flow: edits the business name, certificate number,
 * address and certificate photo of a QZTIndividual record passed in under "extra:item". Picking a
 * photo (request 101) previews and uploads it. Submit validates the fields and hands the record to
 * step 3 (request 100); a RESULT_OK from step 3 is passed on, any other result brings back the
 * edited record, which is rebound here. Back returns the record as RESULT_CANCELED.
 */
package com.alnonia.masterzuo.app;

import abs.Api;
import abs.Callback;
import abs.kit.KitCheck;
import abs.kit.KitIntent;
import abs.ui.AbsUI;
import abs.view.Toast;
import abs.view.Toolbar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.GlideApp;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.QZTIndividual;
import com.alnonia.masterzuo.abs.data.Upload;
import com.alnonia.masterzuo.abs.tools.Tools;
import com.zhihu.matisse.Matisse;

import java.util.List;

public class QZTIndividualOpenStep2UI extends AbsUI
{

	@Bind(R.id.qzt_company_name)
	EditText qztCompanyName;
	@Bind(R.id.qzt_company_certificate)
	EditText qztCompanyCertificate;
	@Bind(R.id.qzt_company_certificate_photo_reset)
	TextView qztCompanyCertificatePhotoReset;
	@Bind(R.id.qzt_company_certificate_photo)
	ImageView qztCompanyCertificatePhoto;
	@Bind(R.id.qzt_company_address)
	EditText qztCompanyAddress;
	@Bind(R.id.qzt_submit)
	Button qztSubmit;

	/**
	 * Record being edited; shared with the upload callbacks and sent on to step 3 or back to the
	 * caller.
	 */
	private QZTIndividual qztIndividual;

	@Override
	public int bindUILayout()
	{
		return R.layout.ui_qzt_individual_open_step_2;
	}

	@Override
	public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder)
	{
		return builder.title("个体账户开户").build();
	}

	@Override
	public void bindUIValue(Bundle savedInstanceState)
	{
		ButterKnife.bind(this);
		bindQZTIndividual(getIntent());
	}

	/**
	 * Loads the record from either the launch intent or a result from step 3; with no record the
	 * screen ends at once with RESULT_OK instead of showing empty fields.
	 */
	public void bindQZTIndividual(Intent data)
	{
		this.qztIndividual = data.getParcelableExtra("extra:item");
		if (qztIndividual == null)
		{
			setResult(Activity.RESULT_OK);
			finish();
			return;
		}
		this.qztCompanyName.setText(this.qztIndividual.companyName);
		this.qztCompanyCertificate.setText(this.qztIndividual.companyCertificate);
		this.qztCompanyAddress.setText(this.qztIndividual.companyAddress);
		Glide
				.with(this)
				.load(this.qztIndividual.companyCertificatePhoto)
				.into(qztCompanyCertificatePhoto);
	}

	@OnClick({ R.id.qzt_company_certificate_photo, R.id.qzt_company_certificate_photo_reset, R.id.qzt_submit })
	@Instrumented
	void onClick(View v)
	{
		VdsAgent.onClick(this, v);
		switch (v.getId())
		{
			// Both the reset label and the photo reopen the picker with request code 101; the
			// photo is disabled after a successful upload, so after that only the reset label can.
			case R.id.qzt_company_certificate_photo_reset:
				Tools.matisse(this, 1, 101);
				break;
			case R.id.qzt_company_certificate_photo:
				Tools.matisse(this, 1, 101);
				break;
			case R.id.qzt_submit:
				// Fields are checked in screen order and the first empty one shows its own hint;
				// appending "" turns the Editable into a String.
				qztIndividual.companyName = qztCompanyName.getText() + "";
				if (KitCheck.isEmpty(qztIndividual.companyName))
				{
					Toast.hint(qztCompanyName.getHint() + "");
					return;
				}

				qztIndividual.companyCertificate = qztCompanyCertificate.getText() + "";
				if (KitCheck.isEmpty(qztIndividual.companyCertificate))
				{
					Toast.hint(qztCompanyCertificate.getHint() + "");
					return;
				}

				if (KitCheck.isEmpty(qztIndividual.companyCertificatePhoto))
				{
					Toast.hint("请上传商户证件");
					return;
				}

				// The photo field holds "upload" while a transfer is running, so submit waits
				// until the callback stores the URL or clears it.
				if ("upload".equals(qztIndividual.companyCertificatePhoto))
				{
					Toast.hint("正在上传商户证件，请稍后");
					return;
				}

				qztIndividual.companyAddress = qztCompanyAddress.getText() + "";
				if (KitCheck.isEmpty(qztIndividual.companyAddress))
				{
					Toast.hint(qztCompanyAddress.getHint() + "");
					return;
				}

				KitIntent
						.get(this)
						.put("extra:item", qztIndividual)
						.activity(QZTIndividualOpenStep3UI.class, 100);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 101 && resultCode == RESULT_OK)
		{
			List<Uri> uris = Matisse.obtainResult(data);
			if (uris != null && uris.size() > 0)
			{
				// Only the first picked image is used; it is previewed locally before the upload
				// finishes.
				final String filePath = Tools.getUriToFilePath(getUI(), "com.alnonia.masterzuo.fileProvider", uris.get(0));
				GlideApp
						.with(this)
						.load(filePath)
						.into(qztCompanyCertificatePhoto);
				qztIndividual.companyCertificatePhoto = "upload";

				// On success the URL replaces the marker and the reset label appears; on failure
				// the field is cleared and the preview removed, so submit asks for the photo
				// again.
				Api
						.self(OSAsk.class)
						.upload(filePath)
						.enqueue(new Callback<Upload>()
						{
							@Override
							public void success(Upload data)
							{
								Toast.success("商户证件上传成功");
								qztIndividual.companyCertificatePhoto = data.url;
								qztCompanyCertificatePhoto
										.setEnabled(false);
								qztCompanyCertificatePhotoReset
										.setVisibility(View.VISIBLE);
							}

							@Override
							public void failure(int status, String message)
							{
								Toast.error("商户证件上传失败");
								qztIndividual.companyCertificatePhoto = null;
								qztCompanyCertificatePhoto
										.setImageBitmap(null);
							}
						});
			}
		}
		else
		{
			if (requestCode == 100)
			{
				if (resultCode == Activity.RESULT_OK)
				{
					setResult(Activity.RESULT_OK);
					finish();
				}
				else
				{
					// Step 3 returned without finishing: its result intent carries the record with
					// the phone and code typed there, so rebinding keeps those edits.
					bindQZTIndividual(data);
				}
			}
		}
	}

	@Override
	public void onBackClick()
	{
		// Saves the current text into the record so the caller gets what was typed.
		qztIndividual.companyName = qztCompanyName.getText() + "";
		qztIndividual.companyCertificate = qztCompanyCertificate.getText() + "";
		qztIndividual.companyAddress = qztCompanyAddress.getText() + "";

		Intent intent = new Intent();
		intent.putExtra("extra:item", qztIndividual);
		setResult(RESULT_CANCELED, intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Hardware back takes the same path as the toolbar back and consumes the event, so the
		// base handling never runs for it.
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				onBackClick();
				return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
