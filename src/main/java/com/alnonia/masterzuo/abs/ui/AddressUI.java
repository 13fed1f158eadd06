/*
 * Lists the user's delivery addresses, loaded through AblUI, and also acts as a picker when
 * started with "extra:other" set to true. The add button and each row's edit button open
 * AddressEditUI with request code 101. A RESULT_OK coming back for 101 refreshes the list. In
 * picker mode a tap on an item returns that address as "extra:item" and closes the screen.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.Api;
import abs.kit.KitIntent;
import abs.ui.AblUI;
import abs.ui.adapter.AbrItem;
import abs.view.Toolbar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.Address;
import com.alnonia.masterzuo.api.UserManager;

import java.util.List;

@SuppressLint("ALL")
public class AddressUI extends AblUI<Address, Abs<List<Address>>> {

	private boolean choose;

	@Override
	public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder titleBuilder) {
		choose = getIntent().getBooleanExtra("extra:other", false);
		return titleBuilder.title(choose ? "选择收货地址" : "收货地址管理").build();
	}

	@Override
	public void bindUIValue(Bundle bundle) {
		super.bindUIValue(bundle);
		ButterKnife.bind(this);
	}

	@OnClick(R.id.address_add) void address(View view) {
		KitIntent.get(this).activity(AddressEditUI.class, 101);
	}

	@Override
	public void onRemoteDataAccess(int page, int pageSize) {
		// The screen itself is the callback, so AblUI gets the response for the page and pageSize
		// it asked for.
		Api.ask(OSAsk.class).addresses(UserManager.getInstance().getLocalUer().getCustomerID(), page, pageSize).enqueue(this);
	}

	@Override
	public int bindUILayout() {
		return R.layout.ui_address;
	}

	@Override
	public boolean hasRMMore() {
		return false;
	}

	@Override
	public boolean hasItemClick() {
		return choose;
	}

	@Override
	public int bindItemLayout(int viewType) {
		return R.layout.list_item_address;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void bindItemValue(AbrItem item, Address address) {
		// The default address, with used == 1, shows a [默认] suffix after its name.
		item.setText(R.id.item_name, address.used == 1 ? (address.name + "[默认]") : address.name);
		item.setText(R.id.item_phone, address.phone);
		item.setText(R.id.item_address, address.address);
		item.getView(R.id.item_edit).setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// The row's own address is passed, so AddressEditUI opens filled in and with a
				// delete menu; code 101 routes its result to onActivityResult.
				KitIntent.get(AddressUI.this).put("extra:item", address).activity(AddressEditUI.class, 101);
			}
		});
	}

	@Override
	public void onItemClick(View view, Address address, int position, boolean islong) {
		Intent intent = new Intent();
		intent.putExtra("extra:item", address);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 101 && resultCode == RESULT_OK){
			refresh();
		}
	}
}
