/*
 * Connects a SignUpUI's views to its fields and click handlers. bind finds each required view in
 * the source by resource id and casts it into the matching target field. For clickable ids it also
 * attaches a debouncing listener that forwards to the target's method. unbind clears the same
 * fields. bind must run before the target reads any of these fields.
 */
package com.alnonia.masterzuo.abs.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonia.masterzuo.R;

public class SignUpUI$$ViewBinder<T extends SignUpUI> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field. The view variable is reused, so each listener goes on the view found just before
   * it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sign_name, "field 'signName'");
    target.signName = finder.castView(view, R.id.sign_name, "field 'signName'");
    view = finder.findRequiredView(source, R.id.sign_area, "field 'signArea' and method 'doThings'");
    target.signArea = finder.castView(view, R.id.sign_area, "field 'signArea'");
    // DebouncingOnClickListener suppresses repeated clicks that come in quick succession before
    // forwarding to doThings.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doThings(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_address, "field 'signAddress'");
    target.signAddress = finder.castView(view, R.id.sign_address, "field 'signAddress'");
    view = finder.findRequiredView(source, R.id.sign_phone, "field 'signPhone'");
    target.signPhone = finder.castView(view, R.id.sign_phone, "field 'signPhone'");
    view = finder.findRequiredView(source, R.id.sign_code, "field 'signCode'");
    target.signCode = finder.castView(view, R.id.sign_code, "field 'signCode'");
    view = finder.findRequiredView(source, R.id.sign_code_send, "field 'signCodeSend' and method 'doThings'");
    target.signCodeSend = finder.castView(view, R.id.sign_code_send, "field 'signCodeSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doThings(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_up_agreement_select, "field 'signUpAgreementSelect'");
    target.signUpAgreementSelect = finder.castView(view, R.id.sign_up_agreement_select, "field 'signUpAgreementSelect'");
    view = finder.findRequiredView(source, R.id.sign_up_agreement_link, "field 'signUpAgreementLink' and method 'agreementLink'");
    target.signUpAgreementLink = finder.castView(view, R.id.sign_up_agreement_link, "field 'signUpAgreementLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.agreementLink(p0);
      }
    });
    // sign_next has no field; its view is looked up only so that its click reaches doThings.
    view = finder.findRequiredView(source, R.id.sign_next, "method 'doThings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doThings(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.signName = null;
    target.signArea = null;
    target.signAddress = null;
    target.signPhone = null;
    target.signCode = null;
    target.signCodeSend = null;
    target.signUpAgreementSelect = null;
    target.signUpAgreementLink = null;
  }
}
