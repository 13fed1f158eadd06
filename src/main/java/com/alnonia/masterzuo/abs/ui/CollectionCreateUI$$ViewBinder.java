/*
 * Connects CollectionCreateUI's two input fields and five tappable views to its fields by resource
 * id. The four pay-way views and the submit view each get a debounced listener that calls the same
 * target.doThings(view), which tells them apart by view id. unbind nulls all seven fields.
 */
package com.alnonia.masterzuo.abs.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonia.masterzuo.R;

public class CollectionCreateUI$$ViewBinder<T extends CollectionCreateUI> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails if source lacks the id, so the layout must declare every id bound
		// here; the string only names the field or method in that failure.
		view = finder.findRequiredView(source, R.id.collection_money, "field 'collectionMoney'");
		target.collectionMoney = finder.castView(view, R.id.collection_money, "field 'collectionMoney'");
		view = finder.findRequiredView(source, R.id.collection_remark, "field 'collectionRemark'");
		target.collectionRemark = finder.castView(view, R.id.collection_remark, "field 'collectionRemark'");
		view = finder.findRequiredView(source, R.id.collection_pay_alipay, "field 'collectionPayAlipay' and method 'doThings'");
		target.collectionPayAlipay = finder.castView(view, R.id.collection_pay_alipay, "field 'collectionPayAlipay'");
		// The clicked view is passed through so doThings can switch on its id. Rapid repeat clicks
		// are dropped by the debouncing base class.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.doThings(view);
			}
		});
		// The local variable view is reassigned before each listener is set, so every listener
		// attaches to the view found just above it.
		view = finder.findRequiredView(source, R.id.collection_pay_wechat, "field 'collectionPayWechat' and method 'doThings'");
		target.collectionPayWechat = finder.castView(view, R.id.collection_pay_wechat, "field 'collectionPayWechat'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.doThings(view);
			}
		});
		view = finder.findRequiredView(source, R.id.collection_pay_pos, "field 'collectionPayPos' and method 'doThings'");
		target.collectionPayPos = finder.castView(view, R.id.collection_pay_pos, "field 'collectionPayPos'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.doThings(view);
			}
		});
		view = finder.findRequiredView(source, R.id.collection_pay_card, "field 'collectionPayCard' and method 'doThings'");
		target.collectionPayCard = finder.castView(view, R.id.collection_pay_card, "field 'collectionPayCard'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.doThings(view);
			}
		});
		view = finder.findRequiredView(source, R.id.collection_submit, "field 'collectionSubmit' and method 'doThings'");
		target.collectionSubmit = finder.castView(view, R.id.collection_submit, "field 'collectionSubmit'");
		// Debouncing here also keeps a fast double tap on submit from sending two create requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.doThings(view);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the field references are cleared; listeners stay on the views.
		target.collectionMoney = null;
		target.collectionRemark = null;
		target.collectionPayAlipay = null;
		target.collectionPayWechat = null;
		target.collectionPayPos = null;
		target.collectionPayCard = null;
		target.collectionSubmit = null;
	}
}
