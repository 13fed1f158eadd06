/*
 * Last screen of the individual account opening flow: it only shows its layout and sets RESULT_OK,
 * so the step 3 screen that opened it with request code 100 finishes too.
 */
package com.alnonia.masterzuo.app;

import abs.ui.AbsUI;
import abs.view.Toolbar;

import android.app.Activity;
import android.os.Bundle;

import com.alnonia.masterzuo.R;

public class QZTIndividualOpenDoneUI extends AbsUI
{

	@Override
	public int bindUILayout()
	{
		return R.layout.ui_qzt_individual_open_done;
	}

	@Override
	public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder)
	{
		return builder.title("个体账户开户").build();
	}

	@Override
	public void bindUIValue(Bundle savedInstanceState)
	{
		setResult(Activity.RESULT_OK);
	}
}
