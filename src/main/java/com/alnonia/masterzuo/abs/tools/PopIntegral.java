/*
 * Shows a bottom popup for entering how many points to spend. The points the user has appear as a
 * label, and the per-order cap appears as the input hint. Confirm checks the entry in order: not
 * empty, then a valid integer, then within max, then within have. Each failed check shows a hint
 * and keeps the popup open. On success the popup dismisses and passes the value to the callback.
 * The window is dimmed at construction and restored by the dismiss listener.
 */
package com.alnonia.masterzuo.abs.tools;

import abs.kit.KitCheck;
import abs.view.Toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alnonia.masterzuo.R;

/**
 * 底部弹框，输入要使用的积分。
 */
public class PopIntegral extends PopupWindow {
	public interface Callback {
		void invoke(int integral);
	}

	private Activity activity;
	private View rootView;

	private EditText valueView;

	/**
	 * have is the balance shown in pop_have; max is the order cap shown in the hint. Both are
	 * fixed at construction.
	 */
	private int have;
	private int max;

	private Callback cb;

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			if (v.getId() == R.id.pop_sure) {
				// Appending "" turns the EditText content into a String.
				String value = valueView.getText() + "";
				if (KitCheck.isEmpty(value)) {
					Toast.hint("请输入使用积分");
					return;
				}
				int integral;
				try {
					// parseInt rejects decimals, letters and values outside int range, and all of
					// these get the same integer hint.
					integral = Integer.parseInt(value);
				} catch (Exception ex) {
					Toast.hint("请输入整数");
					return;
				}
				// The order cap is checked before the balance. With have 500 and max 300, an entry
				// of 400 gets the order-limit message. With have 200 and max 300, an entry of 250
				// gets the balance message.
				if (integral > max) {
					Toast.hint("订单最多能使用" + max + "积分");
					return;
				}
				if (integral > have) {
					Toast.hint("你最多能使用" + have + "积分");
					return;
				}
				// The popup is dismissed before the accepted value is reported.
				dismiss();
				cb.invoke(integral);
			} else if (v.getId() == R.id.pop_cancel) {
				dismiss();
			}
		}
	};

	private OnDismissListener dismissCallback = new OnDismissListener() {
		@Override
		public void onDismiss() {
			backgroundAlpha(1.0f);
		}
	};

	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		activity.getWindow().setAttributes(lp);
	}

	public PopIntegral(Activity activity, final int have, final int max, int extra, Callback cb) {
		super(activity);
		this.activity = activity;
		this.cb = cb;

		rootView = activity.findViewById(android.R.id.content);
		if (rootView == null)
			rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
		this.have = have;
		this.max = max;

		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popView = inflater.inflate(R.layout.pop_integral, null);
		popView.setFocusable(true);
		popView.setFocusableInTouchMode(true);
		popView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dismiss();
					return true;
				}
				return false;
			}
		});
		setContentView(popView);

		valueView = (EditText) popView.findViewById(R.id.pop_value);
		valueView.setHint("最多能用" + max + "积分");
		((TextView) popView.findViewById(R.id.pop_have)).setText(have + "积分");
		// A backdrop tap closes without calling the callback.
		popView.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				dismiss();
			}
		});

		popView.findViewById(R.id.pop_cancel).setOnClickListener(clickListener);
		popView.findViewById(R.id.pop_sure).setOnClickListener(clickListener);

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		update();
		setFocusable(true);
		setOutsideTouchable(true);
		setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setBackgroundDrawable(new BitmapDrawable());
		// The activity dims here at construction; onDismiss restores alpha to 1.0.
		backgroundAlpha(0.5f);
		setOnDismissListener(dismissCallback);
	}

	/**
	 * The popup is anchored at the bottom of the root view resolved in the constructor.
	 */
	public void show() {
		if(!(this instanceof PopupWindow)){
			showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		}else {
			VdsAgent.showAtLocation(this, rootView, Gravity.BOTTOM, 0, 0);
		}
	}
}
