/*
 * Runs one status tab of the unpaid-orders pager: it pages credit orders for the current user and
 * tab status from the server, builds a row view model for each, and tracks which orders are chosen
 * for payment. The selection lives in paySelectedMap, keyed by order number and changed by row
 * clicks arriving on payToken or by select-all. After each change showPayInfo recomputes the
 * count, the BigDecimal total and the select-all state. initPay must run after payToken is set,
 * and messenger must be non-null before select-all is used; pay opens PopPay with the selected
 * order numbers.
 */
package com.alnonia.masterzuo.viewmodel.main.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.OrderClient;
import com.alnonia.masterzuo.dialog.PopPay;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.model.membercenter.QueryOrderParams;
import com.alnonia.masterzuo.model.order.QueryMyOrder;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;
import com.alnonia.masterzuo.widget.callback_dialog.DialogBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderArrearsPagerViewModel extends ViewModel {
    /**
     * Shared by rows and pager, with the tab's status appended so each tab hears only its own
     * rows: a RowsBean payload toggles one order, and a Boolean payload sets every row's checkbox.
     */
    public static final String PAY_ORDER_SWITCH = "pay_order_switch";
    private String status;
    // PAY_ORDER_SWITCH with this tab's status, handed on to the tab's rows.
    private String payToken;
    /**
     * One-based page; raised before a load-more request and lowered again by the LOAD_DATA_ERROR
     * handler when it fails.
     */
    private int pageCurrent = 1;
    private int pageSize = 20;


    public final ObservableBoolean loading = new ObservableBoolean();
    //配置RecyclerView加载更多
    public final ObservableBoolean loadMoreComplete = new ObservableBoolean(false);
    //配置RecyclerView加载更多出错
    public final ObservableBoolean loadMoreError = new ObservableBoolean(false);
    //配置RecyclerView检查已加载全部数据
    public final ObservableBoolean loadMoreEmpty = new ObservableBoolean(false);
    //是否还有更多数据
    public final ObservableBoolean loadMoreHasMore = new ObservableBoolean(true);

    /**
     * Only status "1" shows the pay bar; the constructor sets it.
     */
    public final ObservableBoolean showPay = new ObservableBoolean(false);
    public final ObservableField<String> payCount = new ObservableField<>("0");
    public final ObservableField<String> payPrice = new ObservableField<>("￥0");

    public final ReplyCommand onRefresh = new ReplyCommand(() -> {
        if (loading.get()) return;
        pageCurrent = 1;
        queryMyOrder();
    });
    public final ReplyCommand onLoadMore = new ReplyCommand(() -> {
        if (loading.get()) return;
        pageCurrent++;
        queryMyOrder();
    });
    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.item_order_arrears_pager);
        }

        @Override
        public int viewTypeCount() {
            return 1;
        }
    };
    public final ObservableBoolean selectALl = new ObservableBoolean(false);
    /**
     * Set by initPay to the default Messenger and nulled by messengerClear; onSelectALl sends
     * through it, so it must be set first.
     */
    private Messenger messenger;
    /**
     * Keyed by FD_NO, so toggling the same order twice removes it and no order counts twice.
     */
    private Map<String, QueryMyOrder.RowsBean> paySelectedMap = new HashMap<>();
    /**
     * Every row loaded since the last page-1 reload, across pages; select-all compares its size
     * with the map's.
     */
    List<QueryMyOrder.RowsBean> allData = new ArrayList<>();
    /**
     * Recomputed from scratch by showPayInfo on every change.
     */
    private BigDecimal payTotal = new BigDecimal("0.0");
    public final ReplyCommand onToPay = new ReplyCommand(() -> {
        // Pay is refused with a self-dismissing notice when nothing is selected or the selected
        // total is zero.
        if (paySelectedMap.size() == 0 || payTotal.floatValue() == 0.0f) {
            CallBackDialog callBackDialog = DialogBuilder.init().
                    createDialog(context).
                    setStyle(CallBackDialog.Style.FAIL).
                    setTitle("你未选中订单").
                    setAutoDismiss(1500).
                    build();
            if (!(callBackDialog instanceof Dialog))
                callBackDialog.show();
            else
                VdsAgent.showDialog(callBackDialog);
            return;
        }
        // PopPay receives only the order numbers, in HashMap iteration order.
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, QueryMyOrder.RowsBean> entry : paySelectedMap.entrySet()) {
            list.add(entry.getKey());
        }
        // The cast needs context to be a FragmentActivity.
        PopPay dialogFragment = new PopPay((FragmentActivity) context, 0f, -1f, list);
        if (!((Object) dialogFragment instanceof Dialog))
            dialogFragment.show();
        else
            VdsAgent.showDialog((Dialog) (Object) dialogFragment);
    });

    public void messengerClear() {
        // Unregistering by activity removes every handler held against it, including the
        // constructor's refresh_arrears_list and LOAD_DATA_ERROR ones, not just the pay toggle.
        if (messenger != null) {
            messenger.unregister(activity);
            messenger = null;
        }
    }

    public final ReplyCommand onSelectALl = new ReplyCommand(() -> {
        // Equal sizes mean everything loaded is chosen, so the press clears all; otherwise it
        // selects every loaded row. With 20 loaded and 5 chosen, all 20 go in and true is sent.
        // With nothing loaded, both sizes are 0 and it takes the clear branch.
        if (paySelectedMap.size() == allData.size()) {

            paySelectedMap.clear();
            // The pager's own handler on this token is registered for RowsBean, so this Boolean is
            // meant for the rows' checkboxes.
            messenger.send(false, payToken);
            selectALl.set(false);
        } else {

            paySelectedMap.clear();
            for (QueryMyOrder.RowsBean rowsBean : allData) {
                paySelectedMap.put(rowsBean.getFD_NO(), rowsBean);
            }

            messenger.send(true, payToken);
            selectALl.set(true);
        }
        showPayInfo();
    });
    /**
     * Read once when the object is built, so every query uses the user signed in at that time.
     */
    private LocalUser localUser = UserManager.getInstance().getLocalUer();

    public OrderArrearsPagerViewModel(Context context, Activity activity, FragmentManager fragmentManager, String status) {
        super(context, activity, fragmentManager);
        this.status = status;
        // For status "1" the token is "pay_order_switch1", so tabs do not hear each other's rows.
        payToken = PAY_ORDER_SWITCH + status;
        if ("1".equals(status)) showPay.set(true);
        // Runs after payToken is set, since it registers the toggle handler on that token.
        initPay();
        // The search text is ignored; any search just reloads page 1 unless a request is in
        // flight.
        Messenger.getDefault().register(context, "search_some_thing", String.class, searchSomething -> {
            if (loading.get()) return;
            pageCurrent = 1;
            queryMyOrder();
        });

        // Reloads page 1 without checking loading.
        Messenger.getDefault().register(activity, "refresh_arrears_list", () -> {
            pageCurrent = 1;
            queryMyOrder();
        });

        // A failed load-more moves the page back, for example from 3 to 2, so the next load-more
        // retries 3; page 1 stays 1.
        Messenger.getDefault().register(activity, LOAD_DATA_ERROR, () -> {
            if (loading.get() && pageCurrent > 1) {
                pageCurrent--;
            }
            loading.set(false);
            loadMoreError.set(true);
            loadMoreComplete.set(true);
        });
        queryMyOrder();
    }

    public void initPay() {
        // Clears the selection and refreshes the display, then drops any earlier handler through
        // messengerClear before registering the toggle handler again.
        paySelectedMap.clear();
        showPayInfo();
        if (messenger != null) {
            messengerClear();
        }
        messenger = Messenger.getDefault();
        messenger.register(activity, payToken, QueryMyOrder.RowsBean.class, rowsBean -> {
            // A row click toggles membership by order number, then the totals are redone.
            if (paySelectedMap.containsKey(rowsBean.getFD_NO())) {
                paySelectedMap.remove(rowsBean.getFD_NO());
            } else {
                paySelectedMap.put(rowsBean.getFD_NO(), rowsBean);
            }
            showPayInfo();
        });
    }

    public void showPayInfo() {
        payCount.set("" + paySelectedMap.size());
        // Totals are summed in BigDecimal: selected orders of 12.5 and 7.5 give 20.0, shown as
        // ¥20.0.
        payTotal = new BigDecimal("0.0");
        for (Map.Entry<String, QueryMyOrder.RowsBean> entry : paySelectedMap.entrySet()) {
            payTotal = payTotal.add(new BigDecimal(entry.getValue().getFD_TOTAL_PRICE()));
        }
        // Select-all shows as checked only when at least one order is chosen and the map covers
        // every loaded row.
        selectALl.set(paySelectedMap.size() > 0 && paySelectedMap.size() == allData.size());
        payPrice.set("¥" + payTotal.doubleValue());
    }


    private void queryMyOrder() {
        loading.set(true);
        loadMoreComplete.set(false);
        loadMoreError.set(false);
        // The request carries the user ID, customer ID, tab status, page and page size.
        Observable.just(ApiManager.getClient(OrderClient.class))
                .flatMap(orderClient -> orderClient.queryCreeditOrders(new QueryOrderParams(localUser.getSYSUSER_ID(), localUser.getCustomerID(), status, pageCurrent, pageSize).body()))
                .map(new RequestCallBack<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogSubscriber(context, this));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryMyOrderResponse(QueryMyOrder queryMyOrder) {
        // An empty page 1 clears the rows, allData and the selection; an empty later page keeps
        // what is already loaded.
        if (queryMyOrder == null || queryMyOrder.data == null || queryMyOrder.data.isEmpty()) {
            if (pageCurrent == 1) {
                viewModels.clear();
                paySelectedMap.clear();
                allData.clear();
                showPayInfo();
            }
            loadMoreHasMore.set(false);
        } else {
            // A fresh page 1 drops the old rows, so the selection and allData are reset with them.
            if (pageCurrent == 1) {
                viewModels.clear();
                paySelectedMap.clear();
                allData.clear();
                showPayInfo();
            }
            // A full page of 20 keeps load-more on; fewer rows turn it off.
            loadMoreHasMore.set(queryMyOrder.data.size() >= pageSize);
            // Rows are appended to allData so select-all covers every loaded page.
            allData.addAll(queryMyOrder.data);
            Observable.from(queryMyOrder.data).subscribe(rowsBean -> {
                // Each row gets the tab's token so its clicks reach this pager.
                viewModels.add(new OrderArrearsPagerItemViewModel(context, activity.get(), fragmentManager.get(), rowsBean, payToken));
            });
        }
        // Both branches reset loading here, null responses included.
        loading.set(false);
        loadMoreComplete.set(true);
    }
}
