package com.alnonia.masterzuo.app.main;

import abs.kit.KitCheck;
import abs.ui.AbsUI;
import abs.view.Toolbar;

import android.os.Bundle;
import android.widget.TextView;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.model.membercenter.Credit;
import com.alnonia.masterzuo.model.membercenter.LocalUser;

/**
 * 企业账户: what the app holds on the acting customer (name, code, the QZT company account) and its
 * credit as last fetched by the member centre. It asks the server nothing.
 */
public class CompanyUI extends AbsUI {

    @Override
    public int bindUILayout() {
        return R.layout.ui_company;
    }

    @Override
    public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder) {
        return builder.title("企业账户").build();
    }

    @Override
    public void bindUIValue(Bundle savedInstanceState) {
        LocalUser user = UserManager.getInstance().getLocalUer();
        ((TextView) findViewById(R.id.company_name)).setText(user.getCustomerName());
        ((TextView) findViewById(R.id.company_code)).setText(user.getCUS_CODE());
        ((TextView) findViewById(R.id.company_account)).setText(KitCheck.isEmpty(user.COMPANY_ACCOUNT) ? "未开通" : user.COMPANY_ACCOUNT);
        Credit credit = UserManager.getInstance().getCredit();
        if (credit != null && credit.getData() != null) {
            ((TextView) findViewById(R.id.company_credit_total)).setText(credit.getData().totalCreditLimit);
            ((TextView) findViewById(R.id.company_credit_available)).setText(credit.getData().canUseCreditLimit);
        }
    }
}
