/*
 * ButterKnife view binder for SignUpPwdUI: bind fills the two password fields and wires the
 * sign-up button to signUp, and unbind clears the two fields.
 */
package com.alnonia.masterzuo.abs.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonia.masterzuo.R;

public class SignUpPwdUI$$ViewBinder<T extends SignUpPwdUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sign_pwd, "field 'signPwd'");
    target.signPwd = (EditText) finder.castView(view, R.id.sign_pwd, "field 'signPwd'");
    view = finder.findRequiredView(source, R.id.sign_pwd_again, "field 'signPwdAgain'");
    target.signPwdAgain = (EditText) finder.castView(view, R.id.sign_pwd_again, "field 'signPwdAgain'");
    view = finder.findRequiredView(source, R.id.sign_up, "method 'signUp'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps starts at most one
    // sign-up request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.signUp(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.signPwd = null;
    target.signPwdAgain = null;
  }
}
