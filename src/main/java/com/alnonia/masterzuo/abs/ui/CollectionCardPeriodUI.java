/*
 * Lets the user pick an instalment count for a collection order passed in the intent, then creates
 * the order on the server and opens the QR code screen. bindUIValue binds views, reads a cached
 * CardPeriod and the order, and calls cardPeriod(). cardPeriod() fills the grid from the cache,
 * then refreshes it from the server and caches the reply. A grid tap stores the chosen string in
 * selectPeriod, which the adapter reads to mark the selected cell. submit refuses to send until
 * selectPeriod is set, and on success returns RESULT_OK to its caller.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.Api;
import abs.Callback;
import abs.kit.KitIntent;
import abs.kit.KitSystem;
import abs.ui.AbsUI;
import abs.ui.adapter.AbbAdapter;
import abs.ui.adapter.AbbItem;
import abs.view.Toast;
import abs.view.Toolbar;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.CardPeriod;
import com.alnonia.masterzuo.abs.data.CollectionOrder;

import java.util.Arrays;

public class CollectionCardPeriodUI extends AbsUI {

	/**
	 * Instalment options, possibly null until a cache entry or server reply exists; its
	 * instalments field is a comma-separated list.
	 */
	private CardPeriod cardPeriod;
	private CollectionOrder order;
	@Bind(R.id.collection_pay_money)
	TextView collectionPayMoney;
	@Bind(R.id.collection_pay_card_period)
	GridView collectionPayCardPeriod;
	@Bind(R.id.collection_submit)
	TextView collectionSubmit;
	private CardPeriodAdapter cardPeriodAdapter;
	/**
	 * Null until a grid cell is tapped; submit and the adapter's selected state both depend on it.
	 */
	private String selectPeriod;

	@Override
	public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder) {
		return builder.title("车云卡分期").build();
	}

	@Override
	public void bindUIValue(Bundle savedInstanceState) {
		ButterKnife.bind(this);
		cardPeriod = KitSystem.getObj("keep:card_period", CardPeriod.class);
		// The caller must supply the order under "extra:item"; its payAmount is read on the next
		// line.
		order = getIntent().getParcelableExtra("extra:item");
		collectionPayMoney.setText(order.payAmount);
		cardPeriod();
	}

	@OnClick(R.id.collection_submit)
	public void submit() {
		if (selectPeriod == null) {
			Toast.hint("请选择分期期数");
			return;
		}
		// Every request from this screen sends loanFeeMode "SELLER" along with the chosen count.
		order.instalments = selectPeriod;
		order.loanFeeMode = "SELLER";
		uiLoading();
		Api.self(OSAsk.class).collectionCreate(order).enqueue(new Callback<Abs<CollectionOrder>>() {
			@Override
			public void success(Abs<CollectionOrder> data) {
				uiSuccess();
				// payAmount and payChannel are copied from the local order onto the server reply
				// before it is passed to the QR code screen.
				data.data.payAmount = order.payAmount;
				data.data.payChannel = order.payChannel;
				KitIntent.get(CollectionCardPeriodUI.this).put("extra:item", data.data).activity(CollectionQrCodeUI.class);
				// CollectionCreateUI waits for RESULT_OK on request 100 and then finishes too, so
				// both screens close together.
				setResult(RESULT_OK);
				finish();
			}

			@Override
			public void failure(int code, String message) {
				// uiHide rather than uiSuccess: the screen stays open with the selection kept, so
				// the user can retry.
				uiHide();
				Toast.error(message);
			}
		});
	}

	public void cardPeriod() {
		cardPeriodAdapter = new CardPeriodAdapter(getUI());
		collectionPayCardPeriod.setAdapter(cardPeriodAdapter);
		collectionPayCardPeriod.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				VdsAgent.onItemClick(this, adapterView, view, position, l);
				// notifyDataSetChanged rebinds every cell, so the old cell loses its selected
				// state and the tapped one gains it.
				selectPeriod = cardPeriodAdapter.getItem(position);
				cardPeriodAdapter.notifyDataSetChanged();
			}
		});
		if (cardPeriod != null) {
			cardPeriodAdapter.data(Arrays.asList(cardPeriod.instalments.split(",")));
			// The height assumes three cells per row. With 5 options, 5/3.0 = 1.67, ceil gives 2
			// rows, so the height is 2 × dip2px(50). Casting to double keeps 5/3 from truncating
			// to 1.
			collectionPayCardPeriod.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, KitSystem.dip2px(50) * (int) Math.ceil((double) cardPeriodAdapter.getCount() / 3)));
		}
		// The request runs even when the cache filled the grid; a successful reply replaces the
		// list and rewrites the cache.
		Api.ask(OSAsk.class).cardPeriod().enqueue(new Callback<Abs<CardPeriod>>() {
			@Override
			public void success(Abs<CardPeriod> data) {
				cardPeriod = data.data;
				KitSystem.putObj("keep:card_period", cardPeriod);
				cardPeriodAdapter.data(Arrays.asList(cardPeriod.instalments.split(",")));
				collectionPayCardPeriod.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, KitSystem.dip2px(50) * (int) Math.ceil((double) cardPeriodAdapter.getCount() / 3)));
			}

			@Override
			public void failure(int code, String message) {
				Toast.error(message);
			}
		});
	}

	@Override
	public int bindUILayout() {
		return R.layout.ui_collection_card_period;
	}

	public class CardPeriodAdapter extends AbbAdapter<String> {

		public CardPeriodAdapter(AbsUI ui) {
			super(ui);
		}

		@Override
		public void bindItemValue(AbbItem abbItem, String s) {
			abbItem.setText(R.id.item_name, s);
			// equals is false when selectPeriod is null, so no cell is highlighted before the
			// first tap.
			abbItem.getView(R.id.item_name).setSelected(s.equals(selectPeriod));
		}

		@Override
		public int newItemView(int viewType) {
			return R.layout.grid_item_collection_card_peroid;
		}
	}
}
