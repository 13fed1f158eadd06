/*
 * Launches the CashWebUI activity from any Context, passing the agent id and unique id as intent
 * extras that CashWebUI reads back in onCreate.
 */
package com.ralbenor.loan;

import android.content.Context;
import android.content.Intent;

import com.ralbenor.loan.cash.CashWebUI;

public class LoanSdk {
    public static void openCashWebUI(Context context, String agentId, String uniqueId) {
        Intent intent = new Intent(context, CashWebUI.class);
        intent.putExtra(CashWebUI.IN_AGENT_ID, agentId);
        intent.putExtra(CashWebUI.IN_UNIQUE_ID, uniqueId);
        context.startActivity(intent);
    }
}
