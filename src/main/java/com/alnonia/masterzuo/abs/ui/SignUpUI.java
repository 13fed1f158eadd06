/*
 * Runs the sign-up screen. It validates the typed details, asks the server for a verification code
 * and forwards a valid form to SignUpPwdUI. One click handler serves three ids and chooses its
 * checks by the clicked id. A Handler-driven countdown locks the send button after a code request.
 * Request codes 100 and 101 route results from the password screen and the region picker back to
 * onActivityResult.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.Api;
import abs.Callback;
import abs.kit.KitCheck;
import abs.kit.KitIntent;
import abs.ui.AbsUI;
import abs.view.Toast;
import abs.view.Toolbar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.Region;
import com.alnonia.masterzuo.app.WebUI;

public class SignUpUI extends AbsUI {

    /*
        data
     */
    @Bind(R.id.sign_name) EditText signName;
    @Bind(R.id.sign_area) TextView signArea;
    @Bind(R.id.sign_address) EditText signAddress;
    @Bind(R.id.sign_phone) EditText signPhone;
    @Bind(R.id.sign_code) EditText signCode;
    @Bind(R.id.sign_code_send) TextView signCodeSend;
    @Bind(R.id.sign_up_agreement_select) CheckBox signUpAgreementSelect;
    @Bind(R.id.sign_up_agreement_link) TextView signUpAgreementLink;

    /*
        ui
     */
    @Override public int bindUILayout() {
        return R.layout.ui_sign_up;
    }

    @Override public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder) {
        return builder.title("注册").build();
    }

    /**
     * Binding must come first, because every handler below dereferences these fields.
     */
    @Override public void bindUIValue(Bundle bundle) {

        /*
            绑定控件
         */
        ButterKnife.bind(this);

    }

    /**
     * 选择地区、发送验证码、下一步
     */
    @OnClick({R.id.sign_area, R.id.sign_code_send, R.id.sign_next}) void doThings(View view) {

        switch (view.getId()) {
            case R.id.sign_code_send:
            case R.id.sign_next:

                // These stay empty on the send-code path, which needs only the phone number.
                String name = "";
                String area = "";
                String address = "";

                // Name, area and address are checked only for the next step. The first empty one
                // shows its field's hint and stops the handler.
                if (view.getId() == R.id.sign_next) {

                    name = signName.getText() + "";
                    if (KitCheck.isEmpty(name)) {
                        Toast.hint(signName.getHint());
                        return;
                    }

                    // This text is set from the region picker's result in onActivityResult.
                    area = signArea.getText() + "";
                    if (KitCheck.isEmpty(area)) {
                        Toast.hint(signArea.getHint());
                        return;
                    }

                    address = signAddress.getText() + "";
                    if (KitCheck.isEmpty(address)) {
                        Toast.hint(signAddress.getHint());
                        return;
                    }
                }

                String phone = signPhone.getText() + "";
                if (KitCheck.isEmpty(phone)) {
                    Toast.hint(signPhone.getHint());
                    return;
                }

                if (!KitCheck.isPhone(phone)) {
                    Toast.hint("请输入正确的手机号");
                    return;
                }

                if (view.getId() == R.id.sign_code_send) {

                    // The countdown starts before the request returns, which disables the button
                    // at once. A failure resets it, while success leaves the countdown running to
                    // its end.
                    obtainStart();
                    Api.ask(OSAsk.class).signCode(phone).enqueue(new Callback<Abs>() {
                        @Override public void success(Abs data) {
                            Toast.success("发送成功");
                        }

                        @Override public void failure(int code, String message) {
                            obtainReset();
                            Toast.error(message);
                        }
                    });
                } else {

                    String code = signCode.getText() + "";
                    if (KitCheck.isEmpty(code)) {
                        Toast.hint(signCode.getHint());
                        return;
                    }

                    // The code is only checked for being non-empty, and the agreement box must
                    // also be ticked.
                    if (!signUpAgreementSelect.isChecked()) {
                        Toast.hint("请同意配货易软件平台协议");
                        return;
                    }

                    // Area and address are joined with no separator into one address extra.
                    // Request code 100 lets onActivityResult close this screen once the password
                    // step returns OK.
                    KitIntent.get(this).put("name", name)
                            .put("address", area + address)
                            .put("phone", phone)
                            .put("code", code)
                            .activity(SignUpPwdUI.class, 100);
                }
                break;

            case R.id.sign_area:
                startActivityForResult(new Intent(getUI(), RegionUI.class).putExtra("choose:mode", 3),
                        101);
                break;
        }
    }

    @OnClick(R.id.sign_up_agreement_link) public void agreementLink(View view) {
        KitIntent.get(this).put("in:url", "https://agreement.example/agreement-html.html")
                .activity(WebUI.class);
    }

    /**
     * Trace: starting at 60, each run shows the current value and then decrements. The button
     * therefore reads 60s down to 1s, one second apart, and the run that finds 0 calls obtainReset
     * about 60 seconds after the start.
     */
    int countdownSecond = 60;
    Handler handler = new Handler();
    public Runnable countdown = new Runnable() {
        @Override public void run() {
            if (countdownSecond == 0) {
                obtainReset();
            } else {
                signCodeSend.setText(countdownSecond + "s");
                countdownSecond--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 开始验证码倒计时
     */
    public void obtainStart() {

        signCodeSend.setEnabled(false);

        // Removing pending runs first keeps a repeated start from running two countdown chains
        // that would each decrement the counter.
        handler.removeCallbacks(countdown);
        countdownSecond = 60;
        handler.post(countdown);
    }

    public void obtainReset() {

        signCodeSend.setEnabled(true);

        handler.removeCallbacks(countdown);
        // Reset removes any pending tick, so no later countdown run overwrites this text.
        SignUpUI.this.signCodeSend.setText("重新获取");
    }

    @Override protected void onDestroy() {
        // Stops pending ticks so the countdown does not touch views after the activity is
        // destroyed.
        handler.removeCallbacks(countdown);
        super.onDestroy();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK; any other result leaves the screen as it is.
        if (requestCode == 100 && -1 == resultCode) {
            finish();
        } else if (requestCode == 101 && -1 == resultCode) {
            /*
                地区选择
             */
            Region province = data.getParcelableExtra("choose:province");
            Region city = data.getParcelableExtra("choose:city");
            Region district = data.getParcelableExtra("choose:district");
            // Missing parts are skipped and the names are joined without separators. For example,
            // province A and district C with no city give AC.
            String address = "";
            if (province != null) {
                address = province.name;
            }
            if (city != null) {
                address += city.name;
            }
            if (district != null) {
                address += district.name;
            }
            signArea.setText(address);
        }
    }
}
