/*
 * Binds CollectionCardPeriodUI's money text, period grid and submit view to its fields by resource
 * id, and routes clicks on the submit view to target.submit(). unbind clears the same three
 * fields.
 */
package com.alnonia.masterzuo.abs.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonia.masterzuo.R;

public class CollectionCardPeriodUI$$ViewBinder<T extends CollectionCardPeriodUI> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.collection_pay_money, "field 'collectionPayMoney'");
		target.collectionPayMoney = finder.castView(view, R.id.collection_pay_money, "field 'collectionPayMoney'");
		view = finder.findRequiredView(source, R.id.collection_pay_card_period, "field 'collectionPayCardPeriod'");
		target.collectionPayCardPeriod = finder.castView(view, R.id.collection_pay_card_period, "field 'collectionPayCardPeriod'");
		// findRequiredView fails when source lacks the id, so the layout must declare all three
		// ids; the description string only labels that failure.
		view = finder.findRequiredView(source, R.id.collection_submit, "field 'collectionSubmit' and method 'submit'");
		target.collectionSubmit = finder.castView(view, R.id.collection_submit, "field 'collectionSubmit'");
		// The listener goes on the view just found. The debouncing base class ignores rapid repeat
		// clicks, so a double tap does not start two submit requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.submit();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the field references are cleared; the click listener stays attached to the submit
		// view.
		target.collectionPayMoney = null;
		target.collectionPayCardPeriod = null;
		target.collectionSubmit = null;
	}
}
