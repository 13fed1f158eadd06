/*
 * Third step of the individual account opening flow: takes the phone number and SMS code for the
 * QZTIndividual record from step 2, requests the code and submits the full record. A sixty-second
 * countdown on the send label blocks repeat requests. After a successful submit it opens the done
 * screen with request 100; when that returns RESULT_OK, this screen finishes with RESULT_OK so
 * step 2 finishes as well. Back instead returns the record with its phone and code as
 * RESULT_CANCELED.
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
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.QZTIndividual;

public class QZTIndividualOpenStep3UI extends AbsUI
{

	@Bind(R.id.qzt_company_name)
	TextView qztCompanyName;
	@Bind(R.id.qzt_phone)
	EditText qztPhone;
	@Bind(R.id.qzt_code)
	EditText qztCode;
	@Bind(R.id.qzt_code_send)
	TextView qztCodeSend;
	@Bind(R.id.qzt_submit)
	Button qztSubmit;
	@Bind(R.id.qzt_agreement_check)
	CheckBox qztAgreementCheck;
	@Bind(R.id.qzt_agreement_link)
	TextView    qztAgreementLink;

	private QZTIndividual qztIndividual;

	@Override
	public int bindUILayout()
	{
		return R.layout.ui_qzt_individual_open_step_3;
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
	 * With no record in the intent the screen finishes at once with RESULT_OK, which step 2 treats
	 * as the end of the flow.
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
		this.qztPhone.setText(this.qztIndividual.phone);
		this.qztCode.setText(this.qztIndividual.smsCode);
	}

	/**
	 * Seconds left to show; obtainStart resets it to 60 and only the countdown runnable decrements
	 * it.
	 */
	int     countdownSecond = 60;
	Handler handler         = new Handler();
	/**
	 * Each run shows the count and reposts itself a second later; starting at 60 it shows 60s down
	 * to 1s, and the run about 60 seconds after the start finds 0 and re-enables the label.
	 */
	public Runnable countdown = new Runnable()
	{
		@Override
		public void run()
		{
			if (countdownSecond == 0)
			{
				obtainReset();
			}
			else
			{
				qztCodeSend.setText(countdownSecond + "s");
				countdownSecond--;
				handler.postDelayed(this, 1000);
			}
		}
	};

	public void obtainStart()
	{
		qztCodeSend.setEnabled(false);
		// Removing any pending run first keeps a second tap from starting a parallel chain that
		// would count twice as fast.
		handler.removeCallbacks(countdown);
		countdownSecond = 60;
		handler.post(countdown);
	}

	public void obtainReset()
	{
		qztCodeSend.setEnabled(true);
		handler.removeCallbacks(countdown);
		qztCodeSend.setText("重新获取");
	}

	@OnClick({R.id.qzt_code_send, R.id.qzt_submit, R.id.qzt_agreement_link})
	@Instrumented
	void onClick(View v)
	{
		VdsAgent.onClick(this, v);
		switch (v.getId())
		{
			case R.id.qzt_agreement_link:
				KitIntent
						.get(this)
						.put("in:url", "https://wallet.cnvex.cn/static/register/qrcodeProtocol.html")
						.activity(WebUI.class);
				break;
			case R.id.qzt_code_send:
			// Send and submit share the phone checks; send then returns early, so the code and
			// agreement are checked only on submit.
			case R.id.qzt_submit:
				qztIndividual.phone = qztPhone.getText() + "";
				if (KitCheck.isEmpty(qztIndividual.phone))
				{
					Toast.hint(qztPhone.getHint() + "");
					return;
				}
				if (!KitCheck.isPhone(qztIndividual.phone))
				{
					Toast.hint("请输入正确的电话号码");
					return;
				}

				if (v.getId() == R.id.qzt_code_send)
				{
					obtainStart();

					Api
							.ask(OSAsk.class)
							.qztCodeSend(qztIndividual.phone)
							.enqueue(new Callback<Abs>()
							{
								// Success leaves the countdown running; failure stops it at once
								// so the user can retry.
								@Override
								public void success(Abs result)
								{
								}

								@Override
								public void failure(int status, String message)
								{
									obtainReset();
									Toast.error(message);
								}
							});
					return;
				}

				qztIndividual.smsCode = qztCode.getText() + "";
				if (KitCheck.isEmpty(qztIndividual.smsCode))
				{
					Toast.hint(qztCode.getHint() + "");
					return;
				}

				if (!qztAgreementCheck.isChecked())
				{
					Toast.hint("请同意协议");
					return;
				}

				// The loading state is cleared only on failure; on success this screen stays until
				// the done screen's result finishes it.
				uiLoading();
				Api
						.self(OSAsk.class)
						.qztOpenIndividual(qztIndividual)
						.enqueue(new Callback<Abs>()
						{
							@Override
							public void success(Abs result)
							{
								Toast.success("资料提交成功,等待审核");
								KitIntent
										.get(QZTIndividualOpenStep3UI.this)
										.activity(QZTIndividualOpenDoneUI.class, 100);
							}

							@Override
							public void failure(int status, String message)
							{
								uiHide();
								Toast.error(message);
							}
						});
				break;

		}
	}

	@Override
	protected void onDestroy()
	{
		// Stops the countdown so no run touches the label after the screen is gone.
		handler.removeCallbacks(countdown);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && requestCode == 100)
		{
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	public void onBackClick()
	{
		qztIndividual.phone = qztPhone.getText() + "";
		qztIndividual.smsCode = qztCode.getText() + "";

		Intent intent = new Intent();
		intent.putExtra("extra:item", qztIndividual);
		setResult(RESULT_CANCELED, intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				onBackClick();
				return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
