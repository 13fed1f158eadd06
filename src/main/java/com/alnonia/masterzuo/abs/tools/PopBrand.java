/*
 * Shows a full-screen brand picker as a grid filled from the local Sqlite Brand table. It reloads
 * whenever a Brand table event arrives. currentBrand is shared by the outer popup and the inner
 * adapter: grid taps replace it, Reset blanks it, and the adapter reads it to place the check
 * mark. Every way of closing (back key, either button, backdrop tap) ends in the dismiss listener.
 * That listener restores window alpha, unregisters the adapter and hands currentBrand to the
 * callback. A backdrop tap sets currentBrand to null first, so the caller then receives null.
 */
package com.alnonia.masterzuo.abs.tools;

import abs.kit.KitCheck;
import abs.kit.KitEvent;
import abs.kit.KitSystem;
import abs.sqlite.Sqlite;
import abs.ui.adapter.AbbItem;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.data.Brand;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 品牌筛选。
 */
public class PopBrand extends PopupWindow {
	public interface Callback {
		void invoke(Brand brand);
	}

	private Activity activity;
	private View popView;
	private Callback cb;

	/**
	 * This starts as a fresh Brand and takes the passed id and name only when the id is non-empty.
	 * It becomes null on a backdrop tap.
	 */
	private Brand currentBrand;

	private BrandAdapter adapter;

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			// Reset blanks the id and restores the generic brand label, then redraws so no row
			// shows the check mark. After that it falls through to dismiss like the confirm
			// button.
			if (v.getId() == R.id.pop_reset) {
				currentBrand.id = null;
				currentBrand.name = "品牌";
				adapter.notifyDataSetChanged();
			} else if (v.getId() == R.id.pop_sure) {

			}
			// Confirm does nothing itself because the dismiss listener already delivers the
			// selection.
			dismiss();
		}
	};

	private OnDismissListener dismissCallback = new OnDismissListener() {
		@Override
		public void onDismiss() {
			backgroundAlpha(1.0f);
			// Unregistering stops a closed popup's adapter from reloading on later table events.
			adapter.unregister();
			cb.invoke(currentBrand);
		}
	};

	/**
	 * This changes the alpha of the whole activity window, not just the popup.
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		activity.getWindow().setAttributes(lp);
	}

	public PopBrand(Activity activity, String id, String name, Callback cb) {
		super(activity);

		this.activity = activity;
		this.cb = cb;
		this.currentBrand = new Brand();
		if (!KitCheck.isEmpty(id)) {
			this.currentBrand.id = id;
			this.currentBrand.name = name;
		}
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popView = inflater.inflate(R.layout.pop_brand, null);
		// The content view must be focusable in touch mode so the back key reaches the key
		// listener below.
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
		// A tap on the backdrop clears the selection before closing, so the callback gets null
		// instead of a Brand.
		popView.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				currentBrand = null;
				dismiss();
			}
		});

		GridView recycler = (GridView) popView.findViewById(R.id.pop_recycler);
		adapter = new BrandAdapter(this.activity);
		recycler.setAdapter(adapter);
		recycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				// A grid tap only moves the check mark; the popup stays open until a button, back
				// key or backdrop tap closes it.
				currentBrand = adapter.getItem(position);
				adapter.notifyDataSetChanged();
			}
		});

		View resetBtn = popView.findViewById(R.id.pop_reset);
		resetBtn.setOnClickListener(clickListener);
		View sureBtn = popView.findViewById(R.id.pop_sure);
		sureBtn.setOnClickListener(clickListener);

		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.update();
		this.setFocusable(true);

		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		this.setOnDismissListener(dismissCallback);
	}

	/**
	 * The activity must contain a view with id screen_tab. The content is padded down to that
	 * tab's screen top plus 40 dp converted by KitSystem.dip2px, so the grid appears just below
	 * the tab strip. For example, a tab top at 300 px gives a top padding of 300 px plus the
	 * converted 40 dp.
	 */
	public void show() {
		View rootView = activity.findViewById(android.R.id.content);
		if (rootView == null)
			rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
		int[] location = new int[2];
		View tab = activity.findViewById(R.id.screen_tab);
		tab.getLocationOnScreen(location);

		popView.setPadding(0, location[1] + KitSystem.dip2px(40), 0, 0);
		if(!(this instanceof PopupWindow)){
			showAtLocation(rootView, Gravity.TOP, 0, 0);
		}else {
			VdsAgent.showAtLocation(this, rootView, Gravity.TOP, 0, 0);
		}
	}

	/**
	 * The adapter lists Brand rows. It is registered with KitEvent from construction until
	 * unregister is called on dismiss.
	 */
	public class BrandAdapter extends BaseAdapter {
		private List<Brand> data;
		private Activity absUI;

		public BrandAdapter(Activity absUI) {
			this.absUI = absUI;
			data = new ArrayList<>();
			KitEvent.register(this);
			// A synthetic Brand event loads the list at once instead of waiting for the first real
			// change.
			tableChange(new Sqlite.Event("Brand"));
		}

		@Subscribe(threadMode = ThreadMode.MAIN)
		public void tableChange(Sqlite.Event event) {
			// Only Brand table events trigger a reload. Any exception from Brand.list() is
			// rethrown as a RuntimeException.
			try {
				if (event.isTable("Brand"))
					data(Brand.list());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		public void data(List<Brand> data) {
			this.data = data;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Brand getItem(int i) {
			return data.get(i);
		}

		@Override
		public long getItemId(int i) {
			// Every row reports id 0; selection works through getItem(position) instead.
			return 0;
		}

		public void unregister() {
			KitEvent.unregister(this);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			AbbItem abbItem = getViewHolder(position, convertView, parent);
			abbItem.setPosition(position);
			bindItemValue(abbItem, getItem(position));

			return abbItem.getContentView();
		}

		protected AbbItem getViewHolder(int position, View convertView, ViewGroup parent) {
			return AbbItem.get(absUI, convertView, parent, newItemView(position), position);
		}

		public int newItemView(int position) {
			return R.layout.grid_item_brand_pop_screen;
		}

		public void bindItemValue(AbbItem abbItem, Brand map) {
			abbItem.setText(R.id.item_name, map.name);
			// The check mark shows only on the row whose id equals currentBrand.id.
			abbItem.setVisibility(R.id.item_selected, map.id.equals(currentBrand.id) ? View.VISIBLE : View.INVISIBLE);
		}
	}
}
