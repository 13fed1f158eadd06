/*
 * Connects the step 2 screen's fields to views in its layout and routes clicks on the photo, the
 * photo reset label and submit to the screen's onClick. bind must run after the layout is set,
 * because every lookup is required; unbind clears the same six fields.
 */
package com.alnonia.masterzuo.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonia.masterzuo.R;

public class QZTIndividualOpenStep2UI$$ViewBinder<T extends QZTIndividualOpenStep2UI> implements ButterKnife.ViewBinder<T>
{
	/**
	 * Each lookup throws with the quoted description when the id is missing from the layout, so
	 * bind either sets every field or fails.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.qzt_company_name, "field 'qztCompanyName'");
		target.qztCompanyName = finder.castView(view, R.id.qzt_company_name, "field 'qztCompanyName'");
		view = finder.findRequiredView(source, R.id.qzt_company_certificate, "field 'qztCompanyCertificate'");
		target.qztCompanyCertificate = finder.castView(view, R.id.qzt_company_certificate, "field 'qztCompanyCertificate'");
		view = finder.findRequiredView(source, R.id.qzt_company_certificate_photo_reset, "field 'qztCompanyCertificatePhotoReset' and method 'onClick'");
		target.qztCompanyCertificatePhotoReset = finder.castView(view, R.id.qzt_company_certificate_photo_reset, "field 'qztCompanyCertificatePhotoReset'");
		// The three click listeners all forward to one onClick, which tells the sources apart by
		// view id; the debouncing base class drops rapid repeat clicks.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.qzt_company_certificate_photo, "field 'qztCompanyCertificatePhoto' and method 'onClick'");
		target.qztCompanyCertificatePhoto = finder.castView(view, R.id.qzt_company_certificate_photo, "field 'qztCompanyCertificatePhoto'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.qzt_company_address, "field 'qztCompanyAddress'");
		target.qztCompanyAddress = finder.castView(view, R.id.qzt_company_address, "field 'qztCompanyAddress'");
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
	}

	/**
	 * Nulls each field set in bind, so the screen no longer refers to its views.
	 */
	@Override
	public void unbind(T target)
	{
		target.qztCompanyName = null;
		target.qztCompanyCertificate = null;
		target.qztCompanyCertificatePhotoReset = null;
		target.qztCompanyCertificatePhoto = null;
		target.qztCompanyAddress = null;
		target.qztSubmit = null;
	}
}
