/*
 * Connects the step 3 screen's fields to its layout views and routes clicks on the send-code
 * label, submit and the agreement link to the screen's onClick; the agreement checkbox and the
 * text fields get no listener. unbind clears the same seven fields.
 */
package com.alnonia.masterzuo.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonia.masterzuo.R;

public class QZTIndividualOpenStep3UI$$ViewBinder<T extends QZTIndividualOpenStep3UI> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		// Each required lookup throws with its quoted description if the id is missing, so bind
		// either sets all fields or fails.
		view = finder.findRequiredView(source, R.id.qzt_company_name, "field 'qztCompanyName'");
		target.qztCompanyName = finder.castView(view, R.id.qzt_company_name, "field 'qztCompanyName'");
		view = finder.findRequiredView(source, R.id.qzt_phone, "field 'qztPhone'");
		target.qztPhone = finder.castView(view, R.id.qzt_phone, "field 'qztPhone'");
		view = finder.findRequiredView(source, R.id.qzt_code, "field 'qztCode'");
		target.qztCode = finder.castView(view, R.id.qzt_code, "field 'qztCode'");
		view = finder.findRequiredView(source, R.id.qzt_code_send, "field 'qztCodeSend' and method 'onClick'");
		target.qztCodeSend = finder.castView(view, R.id.qzt_code_send, "field 'qztCodeSend'");
		// All three listeners forward to the same onClick, which branches on the view id; the
		// debouncing base class drops rapid repeat clicks.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.qzt_submit, "field 'qztSubmit' and method 'onClick'");
		target.qztSubmit = finder.castView(view, R.id.qzt_submit, "field 'qztSubmit'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.qzt_agreement_check, "field 'qztAgreementCheck'");
		target.qztAgreementCheck = finder.castView(view, R.id.qzt_agreement_check, "field 'qztAgreementCheck'");
		view = finder.findRequiredView(source, R.id.qzt_agreement_link, "field 'qztAgreementLink' and method 'onClick'");
		target.qztAgreementLink = finder.castView(view, R.id.qzt_agreement_link, "field 'qztAgreementLink'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind(T target)
	{
		// Nulls every field set in bind so the screen no longer refers to its views.
		target.qztCompanyName = null;
		target.qztPhone = null;
		target.qztCode = null;
		target.qztCodeSend = null;
		target.qztSubmit = null;
		target.qztAgreementCheck = null;
		target.qztAgreementLink = null;
	}
}
