package com.alnonia.masterzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alnonia.masterzuo.abs.ui.AddressUI;
import com.alnonia.masterzuo.abs.ui.PayUI;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.main.HomeActivity_;
import com.alnonia.masterzuo.app.main.homepage.GoodsDetailActivity_;
import com.alnonia.masterzuo.app.main.order.OrderSubmitActivity_;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.databinding.ActivityGoodsDetailBinding;
import com.alnonia.masterzuo.databinding.ActivityMainHomeBinding;
import com.alnonia.masterzuo.databinding.ActivityOrderSubmitBinding;
import com.alnonia.masterzuo.dialog.SimpleDialog;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.MainViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsDetailViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.OrderSubmitViewModel;
import com.alnonia.masterzuo.viewmodel.main.regulargoods.RegularGoodsItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.regulargoods.RegularGoodsViewModel;
import com.alnonia.masterzuo.viewmodel.main.shoppingtrolley.ShoppingGoodsGroupViewModel;
import com.alnonia.masterzuo.viewmodel.main.shoppingtrolley.ShoppingTrolleyItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.shoppingtrolley.ShoppingTrolleyViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.State;

/** C1-C6: goods into the trolley, the trolley tab, checking out, placing the order; C2 regular goods. */
@RunWith(RobolectricTestRunner.class)
public class TrolleyTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();
    private ShopServer server;
    private HomeActivity_ home;
    private MainViewModel main;

    /** Logged in as the given account, on the home screen. */
    private void start(String account) throws Exception {
        server = TestShop.start();
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), account, "123456");
        TestShop.await(() -> UserManager.getInstance().isLogin());
        home = open(HomeActivity_.intent(RuntimeEnvironment.getApplication()).get());
        main = ((ActivityMainHomeBinding) home.getBinding()).getViewModel();
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        UserManager.getInstance().unLogin();
        TestShop.stop();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The confirm button of the last SimpleDialog the screen shows. */
    private static void confirm(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        SimpleDialog last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SimpleDialog) last = (SimpleDialog) f;
        }
        last.getView().findViewById(R.id.b_simple_dialog_confirm).performClick();
    }

    private ShoppingTrolleyViewModel trolley() {
        home.findViewById(R.id.home_menu_shopping_trolley).performClick();
        return (ShoppingTrolleyViewModel) main.viewModels.get(MainViewModel.PAGE_SHOPPING_TROLLEY);
    }

    private static ShoppingTrolleyItemViewModel line(ShoppingTrolleyViewModel trolley, String name) {
        for (ViewModel group : trolley.viewModels) {
            for (ViewModel item : ((ShoppingGoodsGroupViewModel) group).viewModels) {
                ShoppingTrolleyItemViewModel line = (ShoppingTrolleyItemViewModel) item;
                if (line.brandDetailName.get().startsWith(name)) return line;
            }
        }
        return null;
    }

    private State.CartItem cart(String userId, String skuId) {
        for (State.CartItem c : server.state().carts) {
            if (c.userId.equals(userId) && c.skuId.equals(skuId)) return c;
        }
        return null;
    }

    /** The goods detail as a goods list opens it. */
    private GoodsDetailViewModel detail(String goodsId) throws Exception {
        BaseActivity detail = open(GoodsDetailActivity_.intent(home).goodsID(goodsId)
                .cusID(UserManager.getInstance().getLocalUer().getCustomerID()).get());
        GoodsDetailViewModel model = ((ActivityGoodsDetailBinding) detail.getBinding()).getViewModel();
        TestShop.await(() -> model.goodsName.get() != null);
        return model;
    }

    @Test
    public void twoGoodsGoInOneChangesOneGoesAndTheRestIsOrdered() throws Exception {
        start("boss");
        ShoppingTrolleyViewModel trolley = trolley();
        TestShop.await(() -> line(trolley, "可口可乐 330ml") != null);
        detail("G9").onAddShoppingTrolley.execute();
        TestShop.await(() -> line(trolley, "海天生抽") != null);
        detail("G10").onAddShoppingTrolley.execute();
        TestShop.await(() -> line(trolley, "可口可乐零度") != null);

        line(trolley, "海天生抽").shoppingCount.get().countAdd.execute();
        TestShop.await(() -> cart("1", "S901").num == 2);
        line(trolley, "可口可乐零度").onDelete.execute();
        confirm(home);
        TestShop.await(() -> cart("1", "S1001") == null && line(trolley, "可口可乐零度") == null);

        line(trolley, "海天生抽").onGoodsChoose.execute();
        assertEquals("共计2件商品", trolley.orderCount.get());
        assertEquals("¥156.00", trolley.orderPrice.get());
        trolley.onOrderSubmit.execute();
        confirm(home);
        OrderSubmitActivity_ submit = open(TestShop.next(home, OrderSubmitActivity_.class));
        OrderSubmitViewModel order = ((ActivityOrderSubmitBinding) submit.getBinding()).getViewModel();
        assertEquals("共计2件商品", order.orderCount.get());
        TestShop.await(() -> order.addressAddressShow.get());
        assertEquals("北京市北京市朝阳区建国路88号", order.addressAddress.get());

        int before = server.state().orders.size();
        order.onOrderSubmit.execute();
        TestShop.await(() -> shadowOf(submit).peekNextStartedActivity() != null);
        State.Order placed = server.state().orders.get(before);
        assertEquals(7, placed.status);
        assertEquals("S901", placed.lines.get(0).skuId);
        assertEquals(2, placed.lines.get(0).num, 0);
        assertEquals(78, placed.lines.get(0).price, 0);
        assertEquals("北京市北京市朝阳区建国路88号", placed.recAddr);
        // a boss goes on to pay the order; the ordered line leaves the trolley
        assertEquals(placed.id, TestShop.next(submit, PayUI.class).getStringExtra("extra:id"));
        assertNull(cart("1", "S901"));
        TestShop.await(() -> line(trolley, "海天生抽") == null);
    }

    @Test
    public void goodsOfTwoMerchantsAreNotCheckedOutTogether() throws Exception {
        start("boss");
        ShoppingTrolleyViewModel trolley = trolley();
        TestShop.await(() -> line(trolley, "立白洗衣液") != null);
        line(trolley, "可口可乐").onGoodsChoose.execute();
        line(trolley, "立白洗衣液").onGoodsChoose.execute();
        trolley.onOrderSubmit.execute();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择一家商户商品下单", ShadowToast.getTextOfLatestToast());
        assertTrue(home.getSupportFragmentManager().getFragments().isEmpty());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aClerkBuysNowForAnotherAddressAndTheOrderAwaitsConfirmation() throws Exception {
        start("clerk");
        GoodsDetailViewModel goods = detail("G9");
        goods.onOrderSubmit.execute();
        OrderSubmitActivity_ submit = open(TestShop.next(opened.get(opened.size() - 1).get(), OrderSubmitActivity_.class));
        OrderSubmitViewModel order = ((ActivityOrderSubmitBinding) submit.getBinding()).getViewModel();
        TestShop.await(() -> order.addressAddressShow.get());
        // another address picked from the address book
        order.addressClick.execute();
        Intent pick = TestShop.next(submit, AddressUI.class);
        AddressUI book = open(pick);
        TestShop.await(() -> book.rmAdapter().getItemCount() == 2);
        book.onItemClick(null, book.rmAdapter().data().get(1), 1, false);
        shadowOf(submit).receiveResult(pick, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("北京市北京市东城区东直门大街2号", order.addressAddress.get());

        int before = server.state().orders.size();
        order.onOrderSubmit.execute();
        TestShop.await(submit::isFinishing);
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(submit).getNextStartedActivity());
        State.Order placed = server.state().orders.get(before);
        assertEquals(0, placed.status);
        assertEquals("2", placed.userId);
        assertEquals("北京市北京市东城区东直门大街2号", placed.recAddr);
    }

    @Test
    public void regularGoodsGoIntoTheTrolleyInOneBatch() throws Exception {
        start("boss2");
        home.findViewById(R.id.home_menu_regular_goods).performClick();
        RegularGoodsViewModel regular = (RegularGoodsViewModel) main.viewModels.get(MainViewModel.PAGE_REGULAR_GOODS);
        TestShop.await(() -> !regular.viewModels.isEmpty());
        RegularGoodsItemViewModel oreo = (RegularGoodsItemViewModel) regular.viewModels.get(0).viewModels.get(0);
        assertTrue(oreo.brandDetailName.get().startsWith("奥利奥"));
        oreo.onGoodsChoose.execute();
        assertEquals("¥15.90", regular.orderPrice.get());
        regular.onOrderSubmit.execute();
        confirm(home);
        TestShop.await(() -> cart("4", "S301") != null);
        assertEquals(1, cart("4", "S301").num);
        ShoppingTrolleyViewModel trolley = trolley();
        TestShop.await(() -> line(trolley, "奥利奥") != null);
    }
}
