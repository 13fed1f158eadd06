/*
 * Shows a bottom popup offering two options, zy and ty, each labelled with its item count. The
 * user picks one before buying. The choice lives only in the selected state of the two option
 * views. Buy reports it to the callback as a boolean, and Cancel, the back key or a backdrop tap
 * close without reporting. The activity window is dimmed while the popup is constructed, and the
 * dismiss listener restores it.
 */
package com.alnonia.masterzuo.abs.tools;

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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alnonia.masterzuo.R;

/**
 * 底部弹框，选择一种商品后购买。
 */
public class PopBuy extends PopupWindow {
	public interface Callback {
		/**
		 * This receives true when the zy option was chosen and false for ty.
		 */
		void invoke(boolean zy);
	}

	private Activity activity;
	private View rootView;

	/**
	 * The selected flags on these two views are the only record of the choice, and the click
	 * handler keeps at most one of them set.
	 */
	private View zy;
	private View ty;

	private Callback cb;

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			// Selecting one option clears the other, so they behave like a radio pair.
			if (v.getId() == R.id.pop_zy_layout) {
				zy.setSelected(true);
				ty.setSelected(false);
			} else if (v.getId() == R.id.pop_ty_layout) {
				zy.setSelected(false);
				ty.setSelected(true);
			} else if (v.getId() == R.id.pop_buy) {
				// If neither option is selected, a hint is shown and the popup stays open.
				if (!zy.isSelected() && !ty.isSelected()) {
					Toast.hint("请选择一种商品");
					return;
				} else {
					// The popup is dismissed first, then the choice is reported.
					dismiss();
					cb.invoke(zy.isSelected());
				}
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

	public PopBuy(Activity activity, int zyCount, int tyCount, Callback cb) {
		super(activity);
		this.activity = activity;
		this.cb = cb;

		// The root is found once here and used later by show as the anchor. If the activity lookup
		// fails, it falls back to the decor view.
		rootView = activity.findViewById(android.R.id.content);
		if (rootView == null)
			rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);

		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popView = inflater.inflate(R.layout.pop_buy, null);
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

		((TextView) popView.findViewById(R.id.pop_zy_count)).setText(zyCount + "件");
		((TextView) popView.findViewById(R.id.pop_ty_count)).setText(tyCount + "件");
		// A backdrop tap closes without calling the callback.
		popView.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				dismiss();
			}
		});

		zy = popView.findViewById(R.id.pop_zy_layout);
		zy.setOnClickListener(clickListener);
		ty = popView.findViewById(R.id.pop_ty_layout);
		ty.setOnClickListener(clickListener);
		popView.findViewById(R.id.pop_cancel).setOnClickListener(clickListener);
		popView.findViewById(R.id.pop_buy).setOnClickListener(clickListener);

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		update();
		setFocusable(true);
		setOutsideTouchable(true);
		setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// An empty BitmapDrawable background is set along with outside touch, and the popup
		// resizes for the soft keyboard.
		setBackgroundDrawable(new BitmapDrawable());
		// Dimming happens as soon as the popup is constructed, not in show; onDismiss sets alpha
		// back to 1.0.
		backgroundAlpha(0.5f);
		setOnDismissListener(dismissCallback);
	}

	/**
	 * The popup is placed at the bottom of the root view captured in the constructor.
	 */
	public void show() {
		if(!(this instanceof PopupWindow)){
			showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		}else {
			VdsAgent.showAtLocation(this, rootView, Gravity.BOTTOM, 0, 0);
		}
	}
}
