/*
 * Holds the four pages of the home screen in a fixed order whose positions are the PAGE_
 * constants, and keeps the bottom menu and the pager together through autoCheck and
 * scrollPosition. The constructor creates the page view models, registers for user changes and
 * answers the Messenger tokens that turn to the trolley page, open the scanner, the dialer and the
 * update dialog. User events reset the customer pick and the boss flag, and a login broadcasts
 * REFRESH_ALL_PAGE, which pages such as HomePageViewModel answer by reloading. recycle cancels a
 * queued customer pick, drops the registrations and recycles the home page.
 */
package com.alnonia.masterzuo.viewmodel.main;

import abs.kit.KitIntent;
import abs.view.Toast;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.ui.BarcodeScannerUI;
import com.alnonia.masterzuo.abs.ui.CollectionCreateUI;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.main.membercenter.GetUserCustomerActivity_;
import com.alnonia.masterzuo.dialog.UpdateDialog;
import com.alnonia.masterzuo.event.UserEvent;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.MemberCenterViewModel;
import com.alnonia.masterzuo.viewmodel.main.regulargoods.RegularGoodsViewModel;
import com.alnonia.masterzuo.viewmodel.main.shoppingtrolley.ShoppingTrolleyViewModel;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 首页框架
 * The home screen: four pages (home, regular goods, shopping trolley, member centre) under a
 * bottom menu. It also answers the Messenger tokens that only the home screen receives.
 */
public class MainViewModel extends ViewModel {

    /**
     * Positions in viewModels; they match only because the constructor adds the pages in this
     * order.
     */
    public static final int PAGE_HOME = 0;
    public static final int PAGE_REGULAR_GOODS = 1;
    public static final int PAGE_SHOPPING_TROLLEY = 2;
    public static final int PAGE_MEMBER_CENTER = 3;

    /**
     * Messenger tokens; REFRESH_ALL_PAGE is sent from here and received by the pages.
     */
    public static final String SCROLL_TO_SHOPPING_TROLLEY = "scroll_to_shopping_trolley";
    public static final String BARCODE_SCANNER = "barcode_scanner";
    public static final String REFRESH_ALL_PAGE = "refresh_all_page";
    public static final String UPDATE_APP = "update_app";

    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            // The layout is picked by the page's class; a page of any class other than the first
            // three gets the member centre layout.
            if (item instanceof HomePageViewModel) {
                itemView.set(BR.viewModel, R.layout.layout_main_home_page);
            } else if (item instanceof RegularGoodsViewModel) {
                itemView.set(BR.viewModel, R.layout.layout_main_regular_goods);
            } else if (item instanceof ShoppingTrolleyViewModel) {
                itemView.set(BR.viewModel, R.layout.layout_main_shopping_trolley);
            } else {
                itemView.set(BR.viewModel, R.layout.layout_main_member_center);
            }
        }

        @Override
        public int viewTypeCount() {
            // Matches the four layouts chosen above.
            return 4;
        }
    };

    /**
     * Menu item to check; setting it also turns the pager.
     */
    public final ObservableInt autoCheck = new ObservableInt(PAGE_HOME);
    /**
     * Page the pager shows.
     */
    public final ObservableInt scrollPosition = new ObservableInt(PAGE_HOME);
    /**
     * The collection (收款) button is for the boss account only.
     */
    public final ObservableBoolean isBoss = new ObservableBoolean(false);

    /**
     * A tap on the menu moves both the checked item and the pager to the same index.
     */
    public final ReplyCommand<Integer> onItemChecked = new ReplyCommand<>(index -> {
        autoCheck.set(index);
        scrollPosition.set(index);
    });

    /**
     * Goes on only when checkSign lets it through; then canCollection decides between the
     * collection screen and a hint.
     */
    public final ReplyCommand collection = new ReplyCommand(() -> {
        if (!UserManager.checkSign(activity.get())) {
            return;
        }
        if (UserManager.getInstance().canCollection()) {
            KitIntent.get(activity.get()).activity(CollectionCreateUI.class);
        } else {
            Toast.hint("当前账户不能收款");
        }
    });

    /**
     * A main-thread handler, so pickCustomer runs after the event that posted it has been handled.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A salesman without the customer he acts for (UserEvent 6000) is sent to pick one, once: the
     * events of one burst open the list once, only while the home screen is in front, and not
     * again until he has picked one or logged out (the member centre's change of customer stays
     * open to him).
     */
    private boolean pickingCustomer = false;
    /**
     * The checks are made when the runnable runs, not when it is posted: the activity must be a
     * live FragmentActivity at least resumed, the salesman must exist without a customer, and no
     * pick may be open. If any fails, nothing happens until the next CUSTOMER_STATE_ERROR event.
     */
    private final Runnable pickCustomer = () -> {
        Activity a = this.activity.get();
        if (!pickingCustomer && a instanceof FragmentActivity && !a.isFinishing()
                && ((FragmentActivity) a).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
                && UserManager.getInstance().getYWYUser() != null
                && UserManager.getInstance().getYWYUser().getCustomer() == null) {
            // Set before the list starts, so later posts see it and do nothing; only LOGIN,
            // SELECTED_USER_CUSTOMER or UNLOGIN clear it.
            pickingCustomer = true;
            GetUserCustomerActivity_.intent(a).from(1).start();
        }
    };

    public MainViewModel(Context context, Activity activity, FragmentManager fragmentManager) {
        super(context, activity, fragmentManager);
        UserManager.getInstance().registerChanged(this);
        // Read once here and again on each login or change of customer.
        isBoss.set(UserManager.getInstance().isBoss());

        // This order gives the PAGE_ positions.
        viewModels.add(new HomePageViewModel(context, activity, fragmentManager));
        viewModels.add(new RegularGoodsViewModel(context, activity, fragmentManager));
        viewModels.add(new ShoppingTrolleyViewModel(context, activity, fragmentManager));
        viewModels.add(new MemberCenterViewModel(context, activity, fragmentManager));

        // Only the menu item is set here; checking it also turns the pager.
        Messenger.getDefault().register(activity, SCROLL_TO_SHOPPING_TROLLEY, () -> autoCheck.set(PAGE_SHOPPING_TROLLEY));
        Messenger.getDefault().register(activity, BARCODE_SCANNER, () -> {
            if (this.activity.get() != null) {
                this.activity.get().startActivity(new Intent(this.activity.get(), BarcodeScannerUI.class));
            }
        });
        // The phone string is put after "tel:" and handed to ACTION_DIAL, which opens the dialer
        // with the number filled in.
        Messenger.getDefault().register(activity, MemberCenterViewModel.MEMBER_CENTER_CALL_PHONE, String.class, phone -> {
            if (this.activity.get() != null) {
                this.activity.get().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        // 下载新版本 (sent by the settings' update check with the download address)
        Messenger.getDefault().register(activity, UPDATE_APP, String.class, url -> {
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, where commit would throw.
            if (this.fragmentManager.get() != null) {
                this.fragmentManager.get().beginTransaction().add(UpdateDialog.newInstance(url), UPDATE_APP).commitAllowingStateLoss();
            }
        });
    }

    /**
     * A login, logout or a salesman's change of customer: every page reloads for the new user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginResponse(UserEvent event) {
        if (event == null) {
            return;
        }
        // Only these four types act; any other type does nothing.
        switch (event.getType()) {
            case UserEvent.LOGIN:
            case UserEvent.SELECTED_USER_CUSTOMER:
                pickingCustomer = false;
                isBoss.set(UserManager.getInstance().isBoss());
                // The pages reload through this token; HomePageViewModel answers it with initData.
                Messenger.getDefault().sendNoMsg(REFRESH_ALL_PAGE);
                break;
            case UserEvent.UNLOGIN:
                pickingCustomer = false;
                isBoss.set(false);
                // After a logout the home page is checked again; HomePageViewModel reloads on this
                // event through its own userChanged.
                autoCheck.set(PAGE_HOME);
                break;
            case UserEvent.CUSTOMER_STATE_ERROR:
                // Removing before posting leaves at most one queued run however many of these
                // events arrive at once.
                handler.removeCallbacks(pickCustomer);
                handler.post(pickCustomer);
                break;
        }
    }

    @Override
    public void recycle() {
        // A pick still queued is dropped so it cannot open a screen after this model is gone.
        handler.removeCallbacks(pickCustomer);
        UserManager.getInstance().unRegisterChanged(this);
        for (ViewModel page : viewModels) {
            // Only the home page is recycled; the other three only have their user-change
            // registration removed.
            if (page instanceof HomePageViewModel) {
                page.recycle();
            }
            if (page instanceof MemberCenterViewModel || page instanceof RegularGoodsViewModel
                    || page instanceof ShoppingTrolleyViewModel) {
                // the pages registered themselves for user changes
                UserManager.getInstance().unRegisterChanged(page);
            }
        }
        super.recycle();
    }
}
