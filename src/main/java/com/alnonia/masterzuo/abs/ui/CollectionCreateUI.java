/*
 * Builds a collection order from an amount, a remark and a chosen pay channel. It then either
 * creates the order on the server and opens the QR code screen or, for channel 8, hands it to
 * CollectionCardPeriodUI to choose instalments. bindUIValue binds views, loads the CardPeriod
 * limits from cache and server, and creates the single order object that each tap in doThings
 * mutates. Pay-way taps go through payWaySwitch, which records the channel and moves the selected
 * state between views. A RESULT_OK from the instalment screen closes this screen as well.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.Api;
import abs.Callback;
import abs.kit.KitCheck;
import abs.kit.KitIntent;
import abs.kit.KitSystem;
import abs.ui.AbsUI;
import abs.view.Toast;
import abs.view.Toolbar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.CardPeriod;
import com.alnonia.masterzuo.abs.data.CollectionOrder;

public class CollectionCreateUI extends AbsUI {

	private CardPeriod cardPeriod;
	/**
	 * The view currently marked selected, kept so the next choice can unselect it; null before the
	 * first choice.
	 */
	private View selectedPayWay;
	private CollectionOrder order;
	@Bind(R.id.collection_money)
	EditText collectionMoney;
	@Bind(R.id.collection_remark)
	EditText collectionRemark;
	@Bind(R.id.collection_pay_alipay)
	TextView collectionPayAlipay;
	@Bind(R.id.collection_pay_wechat)
	TextView collectionPayWechat;
	@Bind(R.id.collection_pay_pos)
	TextView collectionPayPos;
	@Bind(R.id.collection_pay_card)
	TextView collectionPayCard;
	@Bind(R.id.collection_submit)
	TextView collectionSubmit;

	@Override
	public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder) {
		return builder.title("二维码收款").menuText("订单列表").build();
	}

	@Override
	public void onMenuClick() {
		KitIntent.get(this).activity(CollectionOrdersUI.class);
	}

	@Override
	public void bindUIValue(Bundle savedInstanceState) {
		ButterKnife.bind(this);
		cardPeriod();
		order = new CollectionOrder();
	}

	public void cardPeriod() {
		// The cache is read first so limits exist before the request returns. A failed request is
		// ignored and keeps the cached value, which may be null; the range check is then skipped.
		cardPeriod = KitSystem.getObj("keep:card_period", CardPeriod.class);
		Api.ask(OSAsk.class).cardPeriod().enqueue(new Callback<Abs<CardPeriod>>() {
			@Override
			public void success(Abs<CardPeriod> data) {
				cardPeriod = data.data;
				KitSystem.putObj("keep:card_period", cardPeriod);
			}

			@Override
			public void failure(int code, String message) {
			}
		});
	}

	@OnClick({R.id.collection_submit, R.id.collection_pay_card, R.id.collection_pay_pos, R.id.collection_pay_alipay, R.id.collection_pay_wechat})
	void doThings(View view) {
		switch (view.getId()) {
			// payWaySwitch stores one of 4, 5, 6 or 8 in order.payChannel; only 8 is routed to the
			// instalment screen.
			case R.id.collection_pay_wechat:
				payWaySwitch(4, collectionPayWechat);
				break;
			case R.id.collection_pay_alipay:
				payWaySwitch(5, collectionPayAlipay);
				break;
			case R.id.collection_pay_pos:
				payWaySwitch(6, collectionPayPos);
				break;
			case R.id.collection_pay_card:
				payWaySwitch(8, collectionPayCard);
				break;
			case R.id.collection_submit:
				// Concatenating with "" turns the Editable into a String. When the field fails the
				// check, its hint text is reused as the message.
				order.payAmount = "" + collectionMoney.getText();
				if (KitCheck.isEmpty(order.payAmount)) {
					Toast.hint("" + collectionMoney.getHint());
					return;
				}
				order.remark = "" + collectionRemark.getText();
				if (KitCheck.isEmpty(order.remark)) {
					Toast.hint("" + collectionRemark.getHint());
					return;
				}
				// 0 counts as no channel chosen; payWaySwitch never stores 0.
				if (order.payChannel == 0) {
					Toast.hint("请选择收款方式");
					return;
				}
				if (order.payChannel == 8) {
					float money;
					try {
						// The amount is parsed only on the instalment path; other channels send
						// the entered text as it is.
						money = Float.parseFloat(order.payAmount);
					} catch (NumberFormatException e) {
						Toast.hint("" + collectionMoney.getHint());
						return;
					}
					// Example: with minAmount 500 and maxAmount 50000, an entry of 300 shows the
					// range hint and stops. With no cardPeriod, no range is checked.
					if (cardPeriod != null && (money < cardPeriod.minAmount || money > cardPeriod.maxAmount)) {
						Toast.hint("分期金额范围应在" + cardPeriod.minAmount + "~" + cardPeriod.maxAmount + "之间");
						return;
					}
					// Request code 100 is matched in onActivityResult. The return keeps the create
					// request below from running on this path.
					KitIntent.get(this).put("extra:item", order).activity(CollectionCardPeriodUI.class, 100);
					return;
				}
				uiLoading();
				Api.self(OSAsk.class).collectionCreate(order).enqueue(new Callback<Abs<CollectionOrder>>() {
					@Override
					public void success(Abs<CollectionOrder> data) {
						uiSuccess();
						// The reply gets the locally entered amount and channel before it is shown
						// on the QR code screen.
						data.data.payAmount = order.payAmount;
						data.data.payChannel = order.payChannel;
						KitIntent.get(CollectionCreateUI.this).put("extra:item", data.data).activity(CollectionQrCodeUI.class);
						// This path closes right away; the instalment path instead waits for
						// RESULT_OK.
						finish();
					}

					@Override
					public void failure(int code, String message) {
						uiHide();
						Toast.error(message);
					}
				});
				break;
		}
	}

	public void payWaySwitch(int payChannel, View view) {
		order.payChannel = payChannel;
		// Null only before the first choice. Afterwards exactly one pay view stays selected.
		if (selectedPayWay != null) {
			selectedPayWay.setSelected(false);
		}
		selectedPayWay = view;
		selectedPayWay.setSelected(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as backing out of the instalment screen, leaves this screen open
		// with its inputs kept.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			finish();
		}
	}

	@Override
	public int bindUILayout() {
		return R.layout.ui_collection_create;
	}

}
