/*
 * A form for adding or editing one delivery address. bindUIToolbar reads the Address passed as
 * "extra:item", creating an empty one if none came, and picks the add or edit title, with a delete
 * menu only when editing. bindUIValue dereferences that object, so bindUIToolbar must run first. A
 * successful save or delete returns RESULT_OK and closes, which AddressUI uses to refresh its
 * list.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.Api;
import abs.kit.KitCheck;
import abs.ui.AbsUI;
import abs.view.Toast;
import abs.view.Toolbar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.Address;
import com.alnonia.masterzuo.api.UserManager;

@SuppressLint("ALL")
public class AddressEditUI extends AbsUI {

	@Bind(R.id.address_name) EditText addressName;
	@Bind(R.id.address_phone) EditText addressPhone;
	@Bind(R.id.address_address) EditText addressAddress;
	@Bind(R.id.address_used) TextView addressUsed;
	@Bind(R.id.address_edit) TextView addressEdit;

	private Address address;

	@Override
	public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder titleBuilder) {
		address = getIntent().getParcelableExtra("extra:item");
		if(address == null){
			address = new Address();
			return titleBuilder.title("添加收货地址").build();
		}else{
			return titleBuilder.title("编辑收货地址").menuText("删除").build();
		}
	}

	@Override
	public void onMenuClick() {
		uiLoading();
		// The delete menu exists only for a passed-in address, so the id sent here is the stored
		// one. Failure keeps the screen open and hides the loading view.
		Api.ask(OSAsk.class).addressDelete(UserManager.getInstance().getLocalUer().getCustomerID(), address.id).enqueue(new abs.Callback<Abs>() {
			@Override
			public void success(Abs abs) {
				Toast.success("删除成功");
				setResult(RESULT_OK);
				finish();
			}

			@Override
			public void failure(int code, String message) {
				Toast.error("删除失败");
				uiHide();
			}
		});
	}

	@Override
	public void bindUIValue(Bundle bundle) {
		ButterKnife.bind(this);

		// The fields are filled only when the address has an id, so a new empty Address leaves the
		// form blank; used == 1 marks the default address.
		if(!KitCheck.isEmpty(address.id)){
			addressName.setText(address.name);
			addressPhone.setText(address.phone);
			addressAddress.setText(address.address);
			addressUsed.setSelected(address.used == 1);
		}
	}

	@OnClick({R.id.address_edit, R.id.address_used})
	@Instrumented
	void onClick(View view) {
		VdsAgent.onClick(this, view);
		if(view.getId() == R.id.address_used) {
			addressUsed.setSelected(!addressUsed.isSelected());
		}else{
			// Each field is copied into address before it is checked, and the first failing check
			// shows a hint and stops. Fields checked earlier stay written to address even then.
			address.name = addressName.getText() + "";
			if(KitCheck.isEmpty(address.name)){
				Toast.hint("请输入收货人姓名");
				return;
			}

			address.phone = addressPhone.getText() + "";
			if(KitCheck.isEmpty(address.phone)){
				Toast.hint("请输入收货电话");
				return;
			}else if(!KitCheck.isPhone(address.phone)){
				Toast.hint("请输入正确的电话号码");
				return;
			}

			address.address = addressAddress.getText() + "";
			if(KitCheck.isEmpty(address.address)){
				Toast.hint("请输入详细地址");
				return;
			}

			address.used = addressUsed.isSelected() ? 1 : 0;

			// Without an id, a null addressID is sent and the toast prefix is 添加. With an id, the
			// id is sent and the prefix is 修改, giving for example 修改成功 on success.
			String addressID = null;
			String hint;
			if(KitCheck.isEmpty(address.id)){
				hint = "添加";
			}else{
				hint = "修改";
				addressID = address.id;
			}
			uiLoading();
			Api.self(OSAsk.class).addressEdit(UserManager.getInstance().getLocalUer().getCustomerID(), addressID, address.name, address.phone, address.address, address.used + "").enqueue(new abs.Callback<Abs>() {
				@Override
				public void success(Abs abs) {
					Toast.success(hint + "成功");
					setResult(RESULT_OK);
					finish();
				}

				@Override
				public void failure(int code, String message) {
					Toast.error(hint + "失败");
					uiHide();
				}
			});
		}
	}

	@Override
	public int bindUILayout() {
		return R.layout.ui_address_edit;
	}
}
