/*
 * Shows the collection orders for one status as a paged list, fed by a local query on PAY_STATUS
 * and by remote pages from collectionOrders. get(status) puts the status in the fragment
 * arguments, and bindFMValue reads it before the base class starts loading. Each row shows amount,
 * remark, channel name and icon, a finished or pending label, and a date and time. In lists other
 * than status "2", tapping a row fetches a fresh QR code and opens CollectionQrCodeUI; when that
 * screen returns, the list refreshes.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.Api;
import abs.Callback;
import abs.kit.KitIntent;
import abs.sqlite.query.From;
import abs.ui.AblFM;
import abs.ui.adapter.AbrItem;
import abs.view.Toast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.CollectionOrder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CollectionOrderFM extends AblFM<CollectionOrder, Abs<List<CollectionOrder>>> {

	/**
	 * Status travels in the arguments Bundle so it survives the platform recreating the fragment.
	 */
	public static CollectionOrderFM get(String status) {
		CollectionOrderFM fragment = new CollectionOrderFM();
		Bundle args = new Bundle();
		args.putString("status", status);
		fragment.setArguments(args);
		return fragment;
	}

	private String status;


	@Override
	public void bindFMValue(View view, Bundle savedInstanceState) {
		status = getArguments().getString("status");
		// status is assigned before super.bindFMValue, so any query the base class starts from
		// there filters on the right value.
		super.bindFMValue(view, savedInstanceState);
	}

	@Override
	public From bindLocalQueryFrom() {
		return From.where(CollectionOrder.PAY_STATUS + "=?", From.args(status));
	}

	@Override
	public void onRemoteDataAccess(int page, int size) {
		// The fragment itself is the callback; the base class receives each page.
		Api.self(OSAsk.class).collectionOrders(status, page, size).enqueue(this);
	}

	@Override
	public void bindItemValue(AbrItem item, final CollectionOrder data) {
		item.setText(R.id.item_money, "￥" + data.payAmount);
		item.setText(R.id.item_remark, data.remark);
		TextView payWay = (TextView) item.getView(R.id.item_pay_way);
		payWay.setText(data.payChannelName);
		// Channel 8 and unknown channels get no icon. Passing 0 clears an icon left over from a
		// reused row.
		if (data.payChannel == 5) {
			payWay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.collection_pay_alipay_small, 0, 0, 0);
		} else if (data.payChannel == 4) {
			payWay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.collection_pay_wechat_small, 0, 0, 0);
		} else if (data.payChannel == 6) {
			payWay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.collection_pay_pos_small, 0, 0, 0);
		} else {
			payWay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		TextView payStatus = (TextView) item.getView(R.id.item_pay_status);
		// Only payStatus 2 is shown as finished; every other value is shown as pending.
		if (data.payStatus == 2) {
			payStatus.setSelected(true);
			payStatus.setText("已完成");
		} else {
			payStatus.setSelected(false);
			payStatus.setText("待付款");
		}
		try {
			String date[];
			// Finished rows split the payTime text on a space into date and time. Pending rows
			// first format createdTime, parsed as epoch milliseconds, with yyyy-MM-dd HH:mm. A
			// null value, a non-numeric createdTime or text without a space throws and lands in
			// the catch.
			if (data.payStatus == 2) {
				date = data.payTime.split(" ");
			} else {
				date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(data.createdTime))).split(" ");
			}
			item.setText(R.id.item_date, date[0]);
			item.setText(R.id.item_time, date[1]);
		} catch (Exception e) {
			// missing or malformed time: date fields are cleared, since item views are reused
			item.setText(R.id.item_date, "");
			item.setText(R.id.item_time, "");
		}
	}

	@Override
	public int bindItemLayout(int viewType) {
		return R.layout.list_item_collection_order;
	}

	@Override
	public boolean hasItemClick() {
		// The list created with status "2" gets no item clicks.
		return !"2".equals(status);
	}

	@Override
	public void onItemClick(View view, final CollectionOrder data, int position, boolean selected) {
		// Channel 8 orders cannot be reopened for payment; the user is told to place a new order.
		if (data.payChannel == 8) {
			Toast.hint("不支持再次支付，请重新下单");
			return;
		}
		getUI().uiLoading();
		Api.self(OSAsk.class).collectionQrCode(data.orderNo).enqueue(new Callback<Abs<CollectionOrder>>() {
			@Override
			public void success(Abs<CollectionOrder> result) {
				getUI().uiHide();
				result.data.payAmount = data.payAmount;
				result.data.payChannel = data.payChannel;
				// Started from the fragment, so the result comes back to this fragment's
				// onActivityResult with request 100.
				startActivityForResult(new Intent(getActivity(), CollectionQrCodeUI.class).putExtra("extra:item", result.data), 100);
			}

			@Override
			public void failure(int code, String message) {
				getUI().uiHide();
				Toast.error(message);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list refreshes for any result code, including a plain back press from the QR code
		// screen.
		if (requestCode == 100) {
			refresh();
		}
	}
}
