/*
 * View model for a shopping-cart screen. It loads cart rows into group child view models and keeps
 * a running tally of the goods the user has checked. It can delete the checked goods or start a
 * single-merchant order from them. initData creates a private Messenger and hands it to each
 * ShoppingGoodsGroupViewModel; the children report check, uncheck and quantity changes through it,
 * which updates orderSubmitMap, checkedCount, checkedPrice and the bound fields. Network results
 * are handled by the EventBus-annotated methods on the main thread. initData must run before any
 * command fires, because it creates the collections the commands read and clear.
 */
package com.alnonia.masterzuo.viewmodel.main.shoppingtrolley;

import abs.kit.KitCheck;
import abs.view.Toast;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.DialogSubscriber;
import com.alnonia.masterzuo.api.RequestCallBack;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.api.client.MainClient;
import com.alnonia.masterzuo.app.main.order.OrderSubmitActivity_;
import com.alnonia.masterzuo.dialog.SimpleDialog;
import com.alnonia.masterzuo.dialog.SimpleDialog_;
import com.alnonia.masterzuo.event.UserEvent;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.model.order.OrderSelected;
import com.alnonia.masterzuo.model.order.OrderSubmit;
import com.alnonia.masterzuo.model.shoppingtrolley.DeleteGoodsFromMyCar;
import com.alnonia.masterzuo.model.shoppingtrolley.QueryMyCar;
import com.alnonia.masterzuo.utils.StringUtils;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;
import com.alnonia.masterzuo.widget.callback_dialog.DialogBuilder;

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

public class ShoppingTrolleyViewModel extends ViewModel {
  /**
   * Tokens for the private messenger, shared with the child group view models; the check, uncheck
   * and change tokens each carry one OrderSelected.
   */
  public static final String CHANGE_SHOPPING_TROLLEY = "change_shopping_trolley";
  public static final String CHECKED_SHOPPING_TROLLEY = "checked_shopping_trolley";
  public static final String CANCEL_CHECKED_SHOPPING_TROLLEY = "cancel_checked_shopping_trolley";
  public static final String CHOOSE_ALL_SHOPPING_TROLLEY = "choose_all_shopping_trolley";
  public static final String EDIT_SHOPPING_TROLLEY = "edit_shopping_trolley";

  private Messenger messenger;
  private LocalUser localUser;
  private OrderSubmit orderSubmit;
  private ArrayList<OrderSelected> orderSelectedArrayList;
  private ArrayList<String> orderSelectedDeleteID;
  public static final String REFRESH_SHOPPING_TROLLEY = "refresh_shopping_trolley";
  /**
   * Checked goods keyed by FdID; a repeated FdID replaces the earlier entry, so one cart line is
   * counted once in size-based checks.
   */
  private Map<String, OrderSelected> orderSubmitMap;
  private int checkedCount = 0;
  private double checkedPrice = 0;
  private boolean isChooseAll = false;
  /**
   * pageCurrent is not sent with the request; queryMyCarResponse uses it only to decide between
   * replacing the list (page 1) and appending to it.
   */
  private int pageCurrent = 1;
  private int pageSize = 20;

  public final ObservableBoolean isEdit = new ObservableBoolean(true);
  public final ObservableField<Uri> isCheckIcon = new ObservableField<>(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_normal));//全选图标
  public final ObservableField<String> orderCount = new ObservableField<>("共计" + checkedCount + "件商品");//选择件数
  public final ObservableField<String> orderPrice = new ObservableField<>("¥0.00");//选择价格
  public final ObservableBoolean loading = new ObservableBoolean();
  public final ObservableBoolean loadMoreComplete = new ObservableBoolean(false);
  public final ObservableBoolean loadMoreError = new ObservableBoolean(false);
  public final ObservableBoolean loadMoreEmpty = new ObservableBoolean(false);
  public final ObservableBoolean loadMoreHasMore = new ObservableBoolean(false);
  public final ObservableBoolean canDeleteMore = new ObservableBoolean(false);

  public final ReplyCommand onBack = new ReplyCommand(() -> {

  });

  public final ReplyCommand onEdit = new ReplyCommand(() -> {

  });

  /**
   * Gathers the non-empty FdIDs of checked goods and joins them with commas; for IDs A, B, C the
   * loop appends "A," and "B," and then the last ID alone, giving "A,B,C". The non-empty check
   * guarantees there is a last element.
   */
  public final ReplyCommand onDeleteMore = new ReplyCommand(() -> {
    orderSelectedDeleteID.clear();
    for (Map.Entry<String, OrderSelected> entry : orderSubmitMap.entrySet()) {
      if (!TextUtils.isEmpty(entry.getValue().getFdID()))
        orderSelectedDeleteID.add(entry.getValue().getFdID());
    }
    if (!orderSelectedDeleteID.isEmpty()) {
      StringBuilder ids = new StringBuilder();
      int i = 0;
      for (; i < orderSelectedDeleteID.size() - 1; i++) {
        ids.append(orderSelectedDeleteID.get(i)).append(",");
      }
      ids.append(orderSelectedDeleteID.get(i));
      // The dialog text shows how many IDs will be deleted, and the request runs only if the user
      // confirms.
      final SimpleDialog dialog = SimpleDialog_.builder().content("确定从购物车中删除选中的" + orderSelectedDeleteID.size() + "件商品?")
          .cancel("取消")
          .confirm("删除").build();
      dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
        @Override public void confirmClick() {
          deleteGoodsFromMyCar(ids.toString());
        }


        @Override public void cancelClick() {

        }
      });
      // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
      // state.
      fragmentManager.get().beginTransaction().add(dialog, null).commitAllowingStateLoss();
    }
  });

  /**
   * Flips the local flag and broadcasts it, so the children set their own check state. The flag
   * toggles on every tap, whatever is currently checked.
   */
  public final ReplyCommand onChooseAll = new ReplyCommand(() -> {
    isChooseAll = !isChooseAll;
    messenger.send(isChooseAll, "choose_all_shopping_trolley");
  });
  /**
   * Builds an order from checked entries with a positive count. The first such entry fixes
   * MerchantId, replacing the "-1" sentinel, and every later entry must match it; an empty ID
   * matches only other empty IDs. Entries with goodsZT 2 go to zt, all others to yg. Example: two
   * yg entries with count 2 at 5.0 and count 1 at 3.0 give count 3 and price 13.0.
   */
  public final ReplyCommand onOrderSubmit = new ReplyCommand(() -> {
    orderSelectedArrayList.clear();
    List<OrderSelected> yg = new ArrayList<>();
    List<OrderSelected> zt = new ArrayList<>();
    int ygGoodsCount = 0;
    double ygGoodsPrice = 0;
    int ztGoodsCount = 0;
    double ztGoodsPrice = 0;
    String MerchantId = "-1";
    for (Map.Entry<String, OrderSelected> entry : orderSubmitMap.entrySet()) {
      if (entry.getValue().getGoodsCount() > 0) {
        if ("-1".equals(MerchantId)) {
          MerchantId = entry.getValue().getMerchantId();
        }
        if (KitCheck.isEmpty(MerchantId)) {
          if (!KitCheck.isEmpty(entry.getValue().getMerchantId())) {
            Toast.hint("请选择一家商户商品下单");
            return;
          }
        } else {
          if (!MerchantId.equals(entry.getValue().getMerchantId())) {
            Toast.hint("请选择一家商户商品下单");
            return;
          }
        }
        if (entry.getValue().getGoodsZT() == 2) {
          zt.add(entry.getValue());
          ztGoodsCount += entry.getValue().getGoodsCount();
          ztGoodsPrice += entry.getValue().getGoodsCount() * entry.getValue().getGoodsPrice();
        } else {
          yg.add(entry.getValue());
          ygGoodsCount += entry.getValue().getGoodsCount();
          ygGoodsPrice += entry.getValue().getGoodsCount() * entry.getValue().getGoodsPrice();
        }
      }
    }
    // A mix of zt and yg goods is rejected with the same one-merchant hint.
    if (!KitCheck.isEmpty(yg) && !KitCheck.isEmpty(zt)) {
      Toast.hint("请选择一家商户商品下单");
      return;
    }
    if (!KitCheck.isEmpty(yg)) {
      orderSelectedArrayList.addAll(yg);
      toBuy(ygGoodsCount, ygGoodsPrice);
    } else if (!KitCheck.isEmpty(zt)) {
      orderSelectedArrayList.addAll(zt);
      toBuy(ztGoodsCount, ztGoodsPrice);
    } else {
      // Reached when no checked entry had a positive count; the failure dialog closes itself after
      // 1500 ms.
      CallBackDialog dialog = DialogBuilder.init().createDialog(context).setStyle(CallBackDialog.Style.FAIL).setTitle("未选择任何商品或商品总价小于0元.").setAutoDismiss(1500).build();
      dialog.show();
    }
  });

  /**
   * The loading guard stops a refresh from overlapping a request already in flight.
   */
  public final ReplyCommand onRefresh = new ReplyCommand(() -> {
    if (!loading.get()) {
      pageCurrent = 1;
      initData();
    }
  });

  /**
   * Advances the page before querying, so queryMyCarResponse appends instead of replacing.
   */
  public final ReplyCommand onLoadMore = new ReplyCommand(() -> {
    if (!loading.get()) {
      pageCurrent++;
      queryMyCar();
    }
  });

  public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();
  /**
   * Every row is a group and uses the same layout, hence one view type.
   */
  public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
    @Override public void select(ItemView itemView, int position, ViewModel item) {
      itemView.set(BR.viewModel, R.layout.list_item_shopping_group);
    }


    @Override public int viewTypeCount() {
      return 1;
    }
  };
  /**
   * Sum of each row's effective count, compared with orderSubmitMap's size to decide whether
   * everything is checked.
   */
  private int realCount = 0;

  /**
   * Loads immediately, then listens on the default messenger: both refresh tokens reload from page
   * 1, and LOAD_DATA_ERROR ends loading and flags the load-more footer as failed.
   */
  public ShoppingTrolleyViewModel(Context context, Activity activity, FragmentManager fragmentManager) {
    super(context, activity, fragmentManager);
    initData();
    Messenger.getDefault()
        .register(activity, REFRESH_SHOPPING_TROLLEY, this::initData);
    Messenger.getDefault()
        .register(activity, LOAD_DATA_ERROR, () -> {
          loading.set(false);
          loadMoreError.set(true);
          loadMoreComplete.set(true);
        });
    Messenger.getDefault()
        .register(activity, "refresh_all_page", this::initData);
  }

  /**
   * orderSubmit already holds orderSelectedArrayList (linked in initData), so the items added just
   * before this call travel with the totals to the submit screen.
   */
  public void toBuy(int count, double price) {
    orderSubmit.setOrderCount(count);
    orderSubmit.setOrderPrice(price);
    final SimpleDialog dialog = SimpleDialog_.builder().content("确定下单?")
        .cancel("取消")
        .confirm("确定").build();
    dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
      @Override public void confirmClick() {
        OrderSubmitActivity_.intent(activity.get()).orderSubmit(orderSubmit).start();
      }


      @Override public void cancelClick() {

      }
    });
    fragmentManager.get().beginTransaction().add(dialog, null).commitAllowingStateLoss();
  }

  /**
   * The null check makes repeated calls harmless; it drops the private messenger's registrations
   * and the user-change listener.
   */
  public void clear() {
    if (messenger != null) {
      messenger.unregister(activity.get());
      UserManager.getInstance()
          .unRegisterChanged(this);
      messenger = null;
    }
  }

  @Override public void refresh() {
    super.refresh();
    initData();
  }

  /**
   * Replaces all selection state with fresh objects, so any list passed to an earlier orderSubmit
   * is no longer updated.
   */
  private void initData() {
    pageCurrent = 1;
    localUser = UserManager.getInstance()
        .getLocalUer();
    orderSubmitMap = new HashMap<>();
    orderSelectedArrayList = new ArrayList<>();
    orderSelectedDeleteID = new ArrayList<>();
    orderSubmit = new OrderSubmit();
    orderSubmit.setOrderSelectedArrayList(orderSelectedArrayList);
    checkedCount = 0;
    checkedPrice = 0;
    orderCount.set("共计" + checkedCount + "件商品");
    orderPrice.set("¥0.00");
    // Unregisters the previous messenger first, so handlers are not registered twice after a
    // reload.
    if (messenger != null) {
      clear();
    }
    UserManager.getInstance()
        .registerChanged(this);
    messenger = new Messenger();
    // Uncheck subtracts count × price. The count is clamped at 0 but the price is not, so the
    // display falls back to "¥0.00" whenever the price is not positive.
    messenger.register(activity, CANCEL_CHECKED_SHOPPING_TROLLEY, OrderSelected.class, s -> {
      if (orderSubmitMap.containsKey(s.getFdID())) {
        orderSubmitMap.remove(s.getFdID());
      }
      checkedCount -= s.getGoodsCount();
      checkedPrice -= s.getGoodsCount() * s.getGoodsPrice();
      if (checkedCount <= 0) {
        checkedCount = 0;
      }
      // Fewer checked entries than realCount means not everything is checked, so the select-all
      // icon goes back to normal.
      if (orderSubmitMap.size() < realCount) {
        isCheckIcon.set(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_normal));
      }
      orderCount.set("共计" + checkedCount + "件商品");
      if (0 < checkedPrice) {
        orderPrice.set("¥" + StringUtils.keep2Decimal(checkedPrice));
      } else {
        orderPrice.set("¥0.00");
      }
      canDeleteMore.set(checkedCount > 0);
    });
    // Check replaces any entry with the same FdID, then adds its count × price; the select-all
    // icon turns on once the map size reaches realCount.
    messenger.register(activity, CHECKED_SHOPPING_TROLLEY, OrderSelected.class, s -> {
      if (orderSubmitMap.containsKey(s.getFdID())) {
        orderSubmitMap.remove(s.getFdID());
      }
      orderSubmitMap.put(s.getFdID(), s);
      checkedCount += s.getGoodsCount();
      checkedPrice += s.getGoodsCount() * s.getGoodsPrice();
      if (checkedCount > 0 && orderSubmitMap.size() == realCount) {
        isCheckIcon.set(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_selected));
      }
      orderCount.set("共计" + checkedCount + "件商品");
      if (0 < checkedPrice) {
        orderPrice.set("¥" + StringUtils.keep2Decimal(checkedPrice));
      } else {
        orderPrice.set("¥0.00");
      }
      canDeleteMore.set(checkedCount > 0);
    });
    // Quantity change adds only the delta from getGoodsChangeCount, e.g. 3 to 5 adds 2 × price.
    // The select-all test here compares with the number of groups, not with realCount.
    messenger.register(activity, CHANGE_SHOPPING_TROLLEY, OrderSelected.class, s -> {
      if (orderSubmitMap.containsKey(s.getFdID())) {
        orderSubmitMap.remove(s.getFdID());
      }
      orderSubmitMap.put(s.getFdID(), s);
      checkedCount += s.getGoodsChangeCount();
      checkedPrice += s.getGoodsChangeCount() * s.getGoodsPrice();
      if (checkedCount <= 0) {
        checkedCount = 0;
      }
      if (orderSubmitMap.size() < viewModels.size()) {
        isCheckIcon.set(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_normal));
      }
      orderCount.set("共计" + checkedCount + "件商品");
      if (0 < checkedPrice) {
        orderPrice.set("¥" + StringUtils.keep2Decimal(checkedPrice));
      } else {
        orderPrice.set("¥0.00");
      }
      canDeleteMore.set(checkedCount > 0);
    });
    checkedCount = 0;
    checkedPrice = 0;
    isChooseAll = false;
    orderSubmitMap.clear();
    orderCount.set("共计" + checkedCount + "件商品");
    if (0 < checkedPrice) {
      orderPrice.set("¥" + StringUtils.keep2Decimal(checkedPrice));
    } else {
      orderPrice.set("¥0.00");
    }
    isCheckIcon.set(Uri.parse("res:///" + R.mipmap.shopping_cart_icon_normal));
    // The query runs last, after the handlers exist, so children built from the response get the
    // new messenger.
    queryMyCar();
  }

  /**
   * Nothing happens when logged out, so loading stays false and the list keeps its contents.
   */
  private void queryMyCar() {
    if (!UserManager.getInstance()
        .isLogin()) {
      return;
    }
    loading.set(true);
    loadMoreComplete.set(false);
    loadMoreError.set(false);
    // The request is built and run on the io scheduler and observed on the main thread;
    // RequestCallBack maps the raw response before DialogSubscriber gets it.
    Observable.just(ApiManager.getClient(MainClient.class))
        .flatMap(client -> client.queryMyCar(localUser.getSYSUSER_ID(), localUser.getCustomerID()))
        .map(new RequestCallBack<QueryMyCar>())
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DialogSubscriber<QueryMyCar>(context, this));
  }

  /**
   * Takes the comma-joined FdIDs from onDeleteMore; the subscriber gets a progress text and a
   * success text.
   */
  private void deleteGoodsFromMyCar(String ids) {
    Observable.just(ApiManager.getClient(MainClient.class))
        .flatMap(client -> client.deleteGoodsFromMyCar(ids))
        .map(new RequestCallBack<DeleteGoodsFromMyCar>())
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DialogSubscriber<DeleteGoodsFromMyCar>(context,
            this,
            "正在删除...",
            "删除成功"));
  }

  /**
   * A non-null result reloads from page 1 through onRefresh, which is skipped while a load is
   * still running.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void deleteGoodsFromMyCarResponse(DeleteGoodsFromMyCar deleteGoodsFromMyCar) {
    if (deleteGoodsFromMyCar != null) {
      onRefresh.execute();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void queryMyCarResponse(QueryMyCar shoppingTrolleyBean) {
    if (shoppingTrolleyBean != null && shoppingTrolleyBean.getData() != null && shoppingTrolleyBean.getData()
        .getRows() != null && !shoppingTrolleyBean.getData()
        .getRows()
        .isEmpty()) {
      Log.e("TrolleyLog", "queryMyCarResponse: success");
      // On page 1 each old group's clear runs before the list is emptied, and realCount restarts,
      // so counts from an earlier load do not carry over.
      if (pageCurrent == 1) {
        for (int i = 0; i < viewModels.size(); i++) {
          ((ShoppingGoodsGroupViewModel) viewModels.get(i)).clear();
        }
        realCount = 0;
        viewModels.clear();
      }
      Observable.from(shoppingTrolleyBean.getData()
          .getRows())

          .subscribe(rowsBeanListBean -> {
            // Each row becomes a group sharing the current private messenger, which is how its
            // check events reach the handlers above.
            viewModels.add(new ShoppingGoodsGroupViewModel(context, activity.get(), fragmentManager.get(), rowsBeanListBean, messenger));
            realCount += rowsBeanListBean.effective;
          });
    } else {
      Log.e("TrolleyLog", "queryMyCarResponse: error");
      // A null or empty response clears the list only on page 1; a later page leaves the loaded
      // rows as they are.
      if (pageCurrent == 1) {
        for (int i = 0; i < viewModels.size(); i++) {
          ((ShoppingGoodsGroupViewModel) viewModels.get(i)).clear();
        }
        viewModels.clear();
      }
    }
    // Both branches end the loading state, re-enabling refresh and load more.
    loading.set(false);
    loadMoreComplete.set(true);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void loginResponse(UserEvent userManagerEvent) {
    if (userManagerEvent != null) {
      switch (userManagerEvent.getType()) {
        // On logout a null response empties the list, then initData resets the selection state;
        // queryMyCar returns early while logged out.
        case UserEvent.UNLOGIN:
          pageCurrent = 1;
          queryMyCarResponse(null);
          initData();
          break;
        case UserEvent.LOGIN:
          initData();
          break;
        default:
          break;
      }
    }
  }
}
