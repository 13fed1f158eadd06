/*
 * Exercises the browsing screens of the app under Robolectric against the ShopServer that TestShop
 * starts: the home page, banners, categories, goods lists with sorting and a brand filter, search
 * with paging, bar-code scanning, goods detail, trolley adds and photo saving. setUp rebuilds the
 * UserManager singleton so that its client reaches that server. Tests that need customer prices
 * call login, and the others run as a guest. Most tests open an activity, take its view model from
 * the data binding, poll with TestShop.await until the server's answer has filled it, and then
 * check view-model fields or views found by their text. The helpers run the main looper, send
 * touch events and feed the camera shadow the input a user would give.
 */
package com.alnonia.masterzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnonia.masterzuo.abs.data.Brand;
import com.alnonia.masterzuo.abs.tools.PopBuy;
import com.alnonia.masterzuo.abs.ui.BarcodeScannerUI;
import com.alnonia.masterzuo.abs.ui.BrandUI;
import com.alnonia.masterzuo.abs.ui.PromotionGiftGoodsUI;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.WebUI;
import com.alnonia.masterzuo.app.main.HomeActivity_;
import com.alnonia.masterzuo.app.main.homepage.GoodsClassifyActivity_;
import com.alnonia.masterzuo.app.main.homepage.GoodsDetailActivity_;
import com.alnonia.masterzuo.app.main.homepage.GoodsListActivity_;
import com.alnonia.masterzuo.app.main.homepage.SearchGoodsActivity_;
import com.alnonia.masterzuo.app.main.utils.PhotoDetailActivity_;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.databinding.ActivityGoodsClassifyBinding;
import com.alnonia.masterzuo.databinding.ActivityGoodsDetailBinding;
import com.alnonia.masterzuo.databinding.ActivityGoodsListMainBinding;
import com.alnonia.masterzuo.databinding.ActivityMainHomeBinding;
import com.alnonia.masterzuo.databinding.ActivityPhotoDetailBinding;
import com.alnonia.masterzuo.databinding.ActivitySearchGoodsBinding;
import com.alnonia.masterzuo.dialog.SimpleDialog;
import com.alnonia.masterzuo.utils.FileUtils;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.HomePageViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.BrandDetailGroupViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.BrandItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.DetailTagItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsClassifyItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsClassifyViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsDetailViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsListItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsListViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsPriceUnitViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.NewGoodsRecommendItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.RecommendGoodsItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.SearchGoodsItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.SearchGoodsViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.ShoppingTrolleyCountToolViewModel;
import com.alnonia.masterzuo.viewmodel.utils.PhotoDetailViewModel;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;
import com.alnonia.masterzuo.widget.loadMore.LoadMore;

import com.google.gson.Gson;
import com.nineoldandroids.animation.ValueAnimator;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.core.CameraPreview;
import me.dm7.barcodescanner.core.CameraWrapper;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.State;

/** The home page and its pictures, categories, goods lists and their brand filter, search, scan, goods detail and its pieces. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    /**
     * The server from TestShop.start. trolley() reads its state, and the paging test adds goods to
     * it directly.
     */
    private ShopServer server;
    /**
     * The server's base URL, the expected prefix of the picture and web URLs that the screens
     * build.
     */
    private String base;
    /**
     * Set by home(), so that tests can find views and started intents on the home screen.
     */
    private Activity homeActivity;

    @Before
    public void setUp() throws Exception {
        server = TestShop.start();
        base = server.baseUrl();
        // The Application made UserManager before the stand-in started: it is made anew, so that its
        // client (login) reaches this stand-in.
        Field instance = UserManager.class.getDeclaredField("userManager");
        instance.setAccessible(true);
        // A null receiver is what Field.set takes for a static field; it clears the singleton so
        // that init builds a new one.
        instance.set(null, null);
        UserManager.init(RuntimeEnvironment.getApplication());
        // Animations that earlier tests left running lost their frames with the main looper, and
        // would keep the list's footer from springing back (nineoldandroids keeps them in statics).
        ValueAnimator.clearAllAnimations();
    }

    @After
    public void tearDown() {
        TestShop.close();
        TestShop.stop();
    }

    private HomePageViewModel home() {
        HomeActivity_ home = TestShop.open(HomeActivity_.intent(RuntimeEnvironment.getApplication()).get());
        homeActivity = home;
        // The home page is the first child view model of the home screen's binding.
        HomePageViewModel page = (HomePageViewModel) ((ActivityMainHomeBinding) home.getBinding()).getViewModel().viewModels.get(0);
        // The counts are those of the seed: 4 banners, 3 categories, 5 recommended brands and 4
        // new goods. If the seed changes, this wait is not met.
        TestShop.await(() -> page.viewModels.size() == 4 && page.goodsClassifyViewModels.size() == 3
                && page.brandRecommendViewModels.size() == 5 && page.newGoodsRecommendViewModels.size() == 4);
        return page;
    }

    private void login() {
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), "boss", "123456");
        TestShop.await(() -> UserManager.getInstance().isLogin());
    }

    private GoodsDetailViewModel detail(Intent intent) {
        BaseActivity activity = TestShop.open(intent);
        GoodsDetailViewModel model = ((ActivityGoodsDetailBinding) activity.getBinding()).getViewModel();
        // The detail counts as loaded once both its price and its name are set, since both come
        // from the server's answer.
        TestShop.await(() -> model.priceAndUnit.get() != null && model.goodsName.get() != null);
        return model;
    }

    /**
     * Reads the shown goods name from each of the three row types that lists hold. Any other type
     * is cast to NewGoodsRecommendItemViewModel and throws ClassCastException.
     */
    private static List<String> names(List<ViewModel> items) {
        List<String> names = new ArrayList<>();
        for (ViewModel item : items) {
            if (item instanceof GoodsListItemViewModel) {
                names.add(((GoodsListItemViewModel) item).brandDetailName.get());
            } else if (item instanceof SearchGoodsItemViewModel) {
                names.add(((SearchGoodsItemViewModel) item).brandDetailName.get());
            } else {
                names.add(((NewGoodsRecommendItemViewModel) item).brandDetailName.get());
            }
        }
        return names;
    }

    @Test
    public void homePageShowsTheShopsBannerCategoriesBrandsAndNewGoods() {
        HomePageViewModel page = home();
        ViewPager banner = homeActivity.findViewById(R.id.vp_home_page_top_pager);
        assertEquals(4, banner.getAdapter().getCount());
        // Banner pictures are absolute URLs on the test server, built from base and the picture
        // path.
        assertEquals(base + "pic/banner-1_720x300.png", ((RecommendGoodsItemViewModel) page.viewModels.get(0)).image.get().toString());
        assertEquals("食品饮料", ((GoodsClassifyItemViewModel) page.goodsClassifyViewModels.get(0)).classifyName.get());
        assertEquals("[可口可乐, 金龙鱼花生油, 海天生抽, 可口可乐零度]", names(page.newGoodsRecommendViewModels).toString());
        // a guest sees no prices and no trolley count
        assertEquals("无权限", ((NewGoodsRecommendItemViewModel) page.newGoodsRecommendViewModels.get(0)).priceAndUnit.get().pricePointBefore.get());
        assertFalse(page.scanSearchTrolley.get().showTrolley.get());

        // a login reloads the page with the customer's prices and trolley
        login();
        // The login reloads the same page object, so the test waits on its fields instead of
        // opening the screen again.
        TestShop.await(() -> page.scanSearchTrolley.get().showTrolley.get());
        assertEquals("3", page.scanSearchTrolley.get().trolleyCount.get());
        TestShop.await(() -> "52".equals(((NewGoodsRecommendItemViewModel) page.newGoodsRecommendViewModels.get(0)).priceAndUnit.get().pricePointBefore.get()));
    }

    /**
     * Joins the two parts of a shown price into one string, as the assertions compare it, for
     * example "15.90".
     */
    private static String price(GoodsPriceUnitViewModel price) {
        return price.pricePointBefore.get() + price.pricePointAfter.get();
    }

    private Activity last() {
        return TestShop.last();
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the button (the nearest parent with a click handler) that shows the words. */
    private static void tapButton(View root, String words) {
        View view = TestShop.text(root, words);
        // The words usually sit in a child TextView, so the loop climbs until a view with a click
        // listener is found.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        TestShop.tap(view);
    }

    /** The shown box of the search bar, which holds its hint until something is typed. */
    private static View searchBox(View view) {
        // Hidden subtrees are skipped, so a hidden copy of the search bar is never returned.
        if (!view.isShown()) {
            return null;
        }
        // The search bar is recognised by its hint, and the box is the hint's parent; the search
        // is depth-first, so the first shown match wins, and null means there is none.
        if (view instanceof TextView && "商品名称、编号、条形码".equals(String.valueOf(((TextView) view).getHint()))) {
            return (View) view.getParent();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View box = searchBox(((ViewGroup) view).getChildAt(i));
            if (box != null) {
                return box;
            }
        }
        return null;
    }

    /** Types the words into the search box and presses the keyboard's search key. */
    private static void search(Activity activity, String words) {
        EditText box = TestShop.find(screen(activity), EditText.class);
        // setText alone starts no search; onEditorAction with IME_ACTION_SEARCH runs the box's
        // editor-action listener, as the keyboard's search key would.
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The page that a pager shows, after a swipe to it. */
    private static View page(ViewPager pager, int item) {
        // The jump is not animated, so after a layout pass the new page already sits at the
        // pager's scroll offset.
        pager.setCurrentItem(item, false);
        layout();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages are matched by their left edge against scrollX rather than by child index,
            // because the order of a pager's children need not follow the item order.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the item of a grid or list (whose own click goes to the list) that shows the words. */
    private static void tapItem(AbsListView list, String words) {
        View item = TestShop.row(list, words);
        // The row must really be on screen with a height, so the tap matches what a user could
        // reach.
        assertTrue(item.isShown() && item.getHeight() > 0 && item.getGlobalVisibleRect(new Rect()));
        // performItemClick sends the click to the list's OnItemClickListener, where the row's own
        // click would not go; idle then runs the work that the click posted.
        list.performItemClick(item, list.getPositionForView(item), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a list to its end and pulls it further up, as a user asks for more. */
    private static void pullUp(LoadMore more) {
        // the footer's spring back after the last page (300 ms) ends first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The LoadMore wraps a NestedScrollView, which must be at its end before a pull counts as
        // asking for more.
        NestedScrollView list = TestShop.find(more, NestedScrollView.class);
        // Each scroll may make more rows and lengthen the content, so it is repeated, at most 10
        // times, until the list can no longer scroll down.
        for (int i = 0; i < 10 && list.canScrollVertically(1); i++) {
            list.scrollTo(0, list.getChildAt(0).getHeight());
            layout();
        }
        long t = SystemClock.uptimeMillis();
        float x = more.getWidth() / 2f;
        // The drag starts three quarters of the way down, so that it has room to move up.
        float y = more.getHeight() * 3 / 4f;
        more.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // 30 moves of 40 px each, 10 ms apart, take the finger 1200 px up in 300 ms, matching the
        // UP event at y - 1200 and t + 400.
        for (int i = 1; i <= 30; i++) {
            more.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        more.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y - 1200, 0));
        // Runs what the release posted, so that the load of the next page starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the screens out, so that lists make their rows. */
    private static void layout() {
        // 200 ms of looper time lets the pending layout passes and short delayed posts run, so
        // that recycler and list rows exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void eachBannerOpensItsTarget() {
        home();
        ViewPager banner = homeActivity.findViewById(R.id.vp_home_page_top_pager);
        // Banner 0 opens the goods detail of G10; the intent is only taken, not launched.
        TestShop.tap(page(banner, 0));
        assertEquals("G10", TestShop.next(homeActivity, GoodsDetailActivity_.class).getStringExtra("GoodsID"));
        TestShop.tap(page(banner, 1));
        // Banner 1 opens a goods list for promotion P1 of activity type 1.
        Intent promotion = TestShop.next(homeActivity, GoodsListActivity_.class);
        assertEquals("P1", promotion.getStringExtra("activityId"));
        assertEquals("1", promotion.getStringExtra("activityType"));
        TestShop.tap(page(banner, 2));
        // Banner 2 opens the web screen on a notice page of the server; only the prefix is
        // checked.
        assertTrue(TestShop.next(homeActivity, WebUI.class).getStringExtra(WebUI.IN_URL).startsWith(base + "h5/notice/N3"));
    }

    @Test
    public void aCategoryOpensItsGoodsSortedBySalesBothWaysAndAShopsByPrice() {
        home();
        TestShop.tap(TestShop.row(screen(homeActivity), "食品饮料"));
        BaseActivity classify = TestShop.open(TestShop.next(homeActivity, GoodsClassifyActivity_.class));
        GoodsClassifyViewModel tree = ((ActivityGoodsClassifyBinding) classify.getBinding()).getViewModel();
        // The first category is selected on opening, and its two second-level groups must have
        // arrived.
        TestShop.await(() -> tree.brandDetailViewModels.size() == 2);
        View top = classify.findViewById(R.id.rv_content);
        View below = classify.findViewById(R.id.brand_detail_recycler_view);
        assertEquals(3, tree.brandViewModels.size());
        assertTrue(((BrandItemViewModel) tree.brandViewModels.get(0)).isSelected.get());
        TestShop.text(below, "饮料");
        // another top category shows what lies below it instead
        TestShop.tap(TestShop.row(top, "日化百货"));
        // Tapping another top category replaces the groups below with its own and clears the first
        // one's mark.
        TestShop.await(() -> "清洁用品".equals(((BrandDetailGroupViewModel) tree.brandDetailViewModels.get(0)).name.get()));
        assertFalse(((BrandItemViewModel) tree.brandViewModels.get(0)).isSelected.get());
        TestShop.text(below, "清洁用品");

        TestShop.tap(TestShop.row(top, "食品饮料"));
        TestShop.await(() -> "饮料".equals(((BrandDetailGroupViewModel) tree.brandDetailViewModels.get(0)).name.get()));
        // The lower list was rebuilt, so it is laid out again before one of its rows is tapped.
        layout();
        TestShop.tap(TestShop.row(below, "碳酸饮料"));
        BaseActivity screen = TestShop.open(TestShop.next(classify, GoodsListActivity_.class));
        GoodsListViewModel list = ((ActivityGoodsListMainBinding) screen.getBinding()).getViewModel();
        // Before any sort is chosen, the two goods of the sub-category come in the server's
        // default order.
        TestShop.await(() -> !list.loading.get() && list.viewModels.size() == 2);
        assertEquals("[可口可乐零度, 可口可乐]", names(list.viewModels).toString());
        View sorts = screen.findViewById(R.id.screen_tab);
        // The first tap on the sales sort reverses that order, and a second tap flips it back, so
        // the sort goes both ways.
        tapButton(sorts, "销量");
        TestShop.await(() -> !list.loading.get() && "可口可乐".equals(names(list.viewModels).get(0)));
        assertEquals("[可口可乐, 可口可乐零度]", names(list.viewModels).toString());
        tapButton(sorts, "销量");
        TestShop.await(() -> !list.loading.get() && "可口可乐零度".equals(names(list.viewModels).get(0)));

        // price comes as a sort only in a merchant's goods, as the trolley's merchant opens them
        BaseActivity shop = TestShop.open(GoodsListActivity_.intent(RuntimeEnvironment.getApplication()).shopId("M1").shopName("左师傅自营").get());
        GoodsListViewModel goods = ((ActivityGoodsListMainBinding) shop.getBinding()).getViewModel();
        TestShop.await(() -> !goods.loading.get() && goods.viewModels.size() == 5);
        List<String> dearFirst = names(goods.viewModels);
        tapButton(shop.findViewById(R.id.screen_tab), "价格");
        // The test waits for any change of order, then requires that the change be an exact
        // reversal of the five goods.
        TestShop.await(() -> !goods.loading.get() && !dearFirst.equals(names(goods.viewModels)));
        Collections.reverse(dearFirst);
        assertEquals(dearFirst, names(goods.viewModels));
    }

    @Test
    public void aSearchFindsGoodsByNameAndAnEmptySearchIsAnswered() {
        home();
        // Tapping the search bar of the home page opens the search screen, whose intent is then
        // launched.
        TestShop.tap(searchBox(screen(homeActivity)));
        BaseActivity screen = TestShop.open(TestShop.next(homeActivity, SearchGoodsActivity_.class));
        SearchGoodsViewModel search = ((ActivitySearchGoodsBinding) screen.getBinding()).getViewModel();
        search(screen, "可乐");
        TestShop.await(() -> !search.loading.get() && search.viewModels.size() == 2);
        assertEquals("[可口可乐, 可口可乐零度]", names(search.viewModels).toString());
        TestShop.text(screen(screen), "可口可乐零度");
        search(screen, "");
        // An empty search is still answered: it returns 10 goods rather than nothing.
        TestShop.await(() -> !search.loading.get() && search.viewModels.size() == 10);
        search(screen, "没有这种商品");
        // A name that matches nothing ends loading with an empty list.
        TestShop.await(() -> !search.loading.get() && search.viewModels.isEmpty());
    }

    /** Shows the scanner's camera a frame with the bar code, as the camera hands its frames over. */
    private void scan(BarcodeScannerUI scanner, String code) throws Exception {
        ZXingScannerView view = TestShop.find(scanner.getWindow().getDecorView(), ZXingScannerView.class);
        // The scanner builds its CameraPreview only after it has opened the camera, so the test
        // waits for it first.
        TestShop.await(() -> TestShop.find(view, CameraPreview.class) != null);
        layout();
        TestShop.find(view, CameraPreview.class).showCameraPreview();
        // The Camera that the scanner uses is private to BarcodeScannerView, so it is read by
        // reflection; its shadow is what hands frames to the preview callback.
        Field wrapper = BarcodeScannerView.class.getDeclaredField("mCameraWrapper");
        wrapper.setAccessible(true);
        Camera camera = ((CameraWrapper) wrapper.get(view)).mCamera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // An EAN-13 row asked for a third of the preview width and one pixel high; bars.get(x, 0)
        // is true for each dark module.
        BitMatrix bars = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, size.width / 3, 1);
        // The frame has the NV21 size: a luma plane of width x height bytes, then half as much
        // again for the chroma.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 0xff in the luma plane is white, so only the bars drawn next are dark.
        Arrays.fill(frame, (byte) 0xff);
        // Centres the code: for example, a 640-pixel preview asks for 213 pixels, so the bars
        // start at (640 - 213) / 2 = 213.
        int left = (size.width - bars.getWidth()) / 2;
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                if (bars.get(x, 0)) {
                    // Each luma row gets the same bars, so the decoder finds the code at any
                    // height it samples.
                    frame[y * size.width + left + x] = 0;
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // The scanner finishes once it has handled a code, which is when the started intent can be
        // read.
        TestShop.await(scanner::isFinishing);
    }

    @Test
    public void aScannedBarCodeOpensItsGoodsAndAnUnknownOneIsTurnedAway() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Robolectric reports no cameras by default; a back-facing camera is registered and the
        // permission granted so that the scanner can open one.
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        login();
        home();
        TestShop.tap(screen(homeActivity), R.id.sdv_scan);
        BarcodeScannerUI scanner = TestShop.open(TestShop.next(homeActivity, BarcodeScannerUI.class));
        scan(scanner, "6901234500028");
        Intent found = TestShop.next(scanner, GoodsDetailActivity_.class);
        // A scanned code opens the detail by sku rather than by goods id.
        assertTrue(found.getBooleanExtra("bySku", false));
        GoodsDetailViewModel goods = detail(found);
        assertEquals("500ml*24瓶", goods.goodsName.get());
        // As the boss, the scanned item shows its price, and its stock comes from the server.
        assertEquals("60.00", price(goods.priceAndUnit.get()));
        assertEquals("库存：300", goods.stock.get());

        TestShop.tap(screen(homeActivity), R.id.sdv_scan);
        scanner = TestShop.open(TestShop.next(homeActivity, BarcodeScannerUI.class));
        scan(scanner, "6900000000007");
        // An unknown code still opens the detail screen, which finishes itself and explains why in
        // a toast.
        Activity unknown = TestShop.open(TestShop.next(scanner, GoodsDetailActivity_.class));
        TestShop.await(unknown::isFinishing);
        assertEquals("暂无此商品，请联系商家！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsDetailShowsSpecsParamsAndPriceAndASpecChangesThem() {
        login();
        GoodsDetailViewModel goods = detail(GoodsDetailActivity_.intent(RuntimeEnvironment.getApplication())
                .goodsID("G3").cusID("1001").get());
        View promotions = last().findViewById(R.id.detail_promotion_layout);
        List<DetailTagItemViewModel> tags = goods.tagViewModel.get().itemViewModels;
        assertEquals(2, tags.size());
        // The first of the two specs is chosen on opening and decides the shown name, price and
        // promotions.
        assertTrue(tags.get(0).checked.get());
        assertEquals("原味 388g", goods.goodsName.get());
        assertEquals("15.90", price(goods.priceAndUnit.get()));
        assertEquals(1, goods.paramsViewModels.size());
        // The description is shown as web content, which must contain the goods' name.
        assertTrue(goods.webViewModel.get().content.get().contains("奥利奥夹心饼干"));
        TestShop.await(() -> promotions.getVisibility() == View.VISIBLE);

        // Choosing the second spec moves the check mark, changes the name and price, and hides the
        // promotions, which belong to the first spec only.
        TestShop.tap(TestShop.text(last().findViewById(R.id.tag_layout), "巧克力味"));
        assertTrue(tags.get(1).checked.get());
        assertFalse(tags.get(0).checked.get());
        assertEquals("巧克力味 388g", goods.goodsName.get());
        assertEquals("19.50", price(goods.priceAndUnit.get()));
        TestShop.await(() -> promotions.getVisibility() == View.GONE);
    }

    @Test
    public void aGoodsPhotoOpensFullScreenAtItsPage() {
        GoodsDetailViewModel goods = detail(GoodsDetailActivity_.intent(RuntimeEnvironment.getApplication())
                .goodsID("G1").get());
        Activity detail = last();
        // The photo indicator counts from 1, so the first of two photos shows 1/2.
        assertEquals("1/2", goods.indexOfTopImg.get());
        View photo = page(TestShop.find(screen(detail), ViewPager.class), 1);
        TestShop.text(screen(detail), "2/2");
        TestShop.tap(photo);
        BaseActivity photos = TestShop.open(TestShop.next(detail, PhotoDetailActivity_.class));
        PhotoDetailViewModel model = ((ActivityPhotoDetailBinding) photos.getBinding()).getViewModel();
        // The photo screen opens at index 1, the photo that was tapped, and shows its page as "2 /
        // 2".
        assertEquals("2 / 2", model.pageInfo.get());
        assertEquals(1, model.page.get());
    }

    @Test
    public void aPromotionListsItsGoodsAndItsGifts() {
        login();
        detail(GoodsDetailActivity_.intent(RuntimeEnvironment.getApplication()).goodsID("G1").cusID("1001").get());
        Activity detail = last();
        ListView promotions = detail.findViewById(R.id.detail_promotion);
        // The promotion list gets its adapter only after the server's answer, and a layout pass is
        // then needed before its rows exist.
        TestShop.await(() -> promotions.getAdapter() != null);
        layout();
        TestShop.tap(TestShop.row(promotions, "满10赠1"));
        BaseActivity screen = TestShop.open(TestShop.next(detail, GoodsListActivity_.class));
        GoodsListViewModel list = ((ActivityGoodsListMainBinding) screen.getBinding()).getViewModel();
        // The promotion's goods list holds just the one goods that it applies to, and it offers a
        // gifts button.
        TestShop.await(() -> !list.loading.get() && list.viewModels.size() == 1);
        assertEquals("[可口可乐]", names(list.viewModels).toString());
        assertTrue(list.giftShow.get());

        TestShop.tap(screen(screen), "查看赠品");
        PromotionGiftGoodsUI gifts = TestShop.open(TestShop.next(screen, PromotionGiftGoodsUI.class));
        layout();
        RecyclerView rows = TestShop.find(gifts.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(1, rows.getAdapter().getItemCount());
        // A gift row opens the detail of its sku by sku id, as a scan does.
        TestShop.tap(TestShop.row(rows, "农夫山泉饮用天然水 550ml*24瓶"));
        Intent gift = TestShop.next(gifts, GoodsDetailActivity_.class);
        assertEquals("S201", gift.getStringExtra("GoodsID"));
        assertTrue(gift.getBooleanExtra("bySku", false));
    }

    @Test
    public void theBrandHeaderOpensTheBrandWallAndABrandItsGoods() {
        home();
        // The more link is found inside the parent of the brand section's header, so a more link
        // of another section is not tapped.
        TestShop.tap((View) TestShop.text(screen(homeActivity), "品牌推荐").getParent(), "更多");
        BrandUI wall = TestShop.open(TestShop.next(homeActivity, BrandUI.class));
        RecyclerView grid = wall.findViewById(R.id.brand_recycler);
        // The brand wall lists 9 brands; after layout, the sixth grid child (index 5) is the brand
        // that the next assertion names.
        TestShop.await(() -> grid.getAdapter().getItemCount() == 9);
        layout();
        TestShop.tap(grid.getChildAt(5));
        Intent brand = TestShop.next(wall, GoodsListActivity_.class);
        assertEquals("立白", brand.getStringExtra("GoodsBrandName"));
        // The brand's goods list is filtered by the brand name passed in the intent and shows its
        // two goods.
        BaseActivity screen = TestShop.open(brand);
        GoodsListViewModel list = ((ActivityGoodsListMainBinding) screen.getBinding()).getViewModel();
        TestShop.await(() -> !list.loading.get() && list.viewModels.size() == 2);
        assertEquals("[立白洗衣液, 立白洗洁精]", names(list.viewModels).toString());
    }

    @Test
    public void theCounterKeepsToTheLeastOrder() {
        GoodsDetailViewModel goods = detail(GoodsDetailActivity_.intent(RuntimeEnvironment.getApplication())
                .goodsID("G4").get());
        ShoppingTrolleyCountToolViewModel count = goods.shoppingCount.get();
        View plus = TestShop.text(screen(last()), "+");
        EditText shown = (EditText) ((ViewGroup) plus.getParent()).getChildAt(1);
        // G4's least order is 2, so the counter starts at 2, and the minus button leaves it there.
        assertEquals("2", shown.getText().toString());
        TestShop.tap(screen(last()), "−");
        assertEquals("2", count.count.get());
        TestShop.tap(plus);
        assertEquals("3", shown.getText().toString());
        assertTrue(count.canDown.get());
        // A typed value below the least is not rejected at once: after the main looper has run 6
        // seconds of delayed work, the count is back at 2.
        shown.setText("1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("2", count.count.get());
    }

    @Test
    public void popBuyHandsOverTheChosenVariant() {
        home();
        // An array, because the lambda cannot assign local variables: slot 0 records that the
        // callback ran, slot 1 the value it received.
        boolean[] chosen = new boolean[2];
        PopBuy pop = new PopBuy(homeActivity, 3, 5, zy -> {
            chosen[0] = true;
            chosen[1] = zy;
        });
        pop.show();
        View view = pop.getContentView();
        assertEquals("5件", ((TextView) view.findViewById(R.id.pop_ty_count)).getText().toString());
        layout();
        // Buying before a variant has been picked neither calls back nor closes the popup.
        TestShop.tap(view, R.id.pop_buy);
        assertFalse(chosen[0]);
        TestShop.tap(view, R.id.pop_ty_layout);
        TestShop.tap(view, R.id.pop_buy);
        assertTrue(chosen[0]);
        // After the variant row has been chosen, the callback gets false and the popup is
        // dismissed.
        assertFalse(chosen[1]);
        assertFalse(pop.isShowing());
    }

    @Test
    public void aGuestWithoutPricesCanNeitherBuyNorAddToTheTrolley() {
        GoodsDetailViewModel goods = detail(GoodsDetailActivity_.intent(RuntimeEnvironment.getApplication())
                .goodsID("G9").get());
        TestShop.tap(screen(last()), "加入购物车");
        // A guest is refused both ways with the same dialog; the dialog shadow is reset between
        // the two taps, so the second check cannot pass on the first dialog.
        assertEquals("您暂不具备该商品购买权限,请联系左师傅", ((CallBackDialog) ShadowDialog.getLatestDialog()).getTitle());
        ShadowDialog.reset();
        TestShop.tap(screen(last()), "立即下单");
        assertEquals("您暂不具备该商品购买权限,请联系左师傅", ((CallBackDialog) ShadowDialog.getLatestDialog()).getTitle());
        assertNull(shadowOf(last()).getNextStartedActivity());
    }

    @Test
    public void aLongSearchComesTwentyAtATimeAndItsLastPageEndsIt() {
        Gson gson = new Gson();
        for (int i = 0; i < 25; i++) {
            // A Gson round trip gives a separate copy of G1, so editing it leaves the original
            // untouched.
            State.Goods copy = gson.fromJson(gson.toJson(server.state().goods("G1")), State.Goods.class);
            copy.id = "T" + i;
            copy.name = "样品" + i;
            for (State.Sku sku : copy.skus) {
                // Each sku id gets the copy's id as a prefix (T0..., T24...) and points back to
                // its own copy, so the 25 copies do not share skus.
                sku.id = copy.id + sku.id;
                sku.goods = copy;
            }
            server.state().goods.add(copy);
        }
        BaseActivity screen = TestShop.open(SearchGoodsActivity_.intent(RuntimeEnvironment.getApplication()).get());
        SearchGoodsViewModel search = ((ActivitySearchGoodsBinding) screen.getBinding()).getViewModel();
        search(screen, "样品");
        // A page holds 20 results, so 25 matches give a full first page and report that more
        // exist.
        TestShop.await(() -> !search.loading.get() && search.viewModels.size() == 20);
        assertTrue(search.loadMoreHasMore.get());
        // The pull loads the remaining 25 - 20 = 5, and the short page ends the paging.
        pullUp(TestShop.find(screen(screen), LoadMore.class));
        TestShop.await(() -> !search.loading.get() && search.viewModels.size() == 25);
        assertFalse(search.loadMoreHasMore.get());
    }

    @Test
    public void theBrandFilterNarrowsTheListAndItsResetWidensItAgain() {
        BaseActivity screen = TestShop.open(GoodsListActivity_.intent(RuntimeEnvironment.getApplication()).get());
        GoodsListViewModel list = ((ActivityGoodsListMainBinding) screen.getBinding()).getViewModel();
        // The brand filter reads its choices from Brand, so the test also waits until all 8 brands
        // have arrived.
        TestShop.await(() -> !list.loading.get() && list.viewModels.size() == 10 && Brand.count() == 8);
        View sorts = screen.findViewById(R.id.screen_tab);
        tapButton(sorts, "品牌");
        // While the brand popup is open, the tab is not yet marked as filtering.
        assertFalse(list.brandEnabled.get());
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layout();
        // A brand row in the popup is picked, and the filter is applied only by the confirm
        // button.
        tapItem(pop.findViewById(R.id.pop_recycler), "立白");
        TestShop.tap(pop, R.id.pop_sure);
        TestShop.await(() -> !list.loading.get() && list.viewModels.size() == 2);
        assertEquals("[立白洗衣液, 立白洗洁精]", names(list.viewModels).toString());
        assertEquals("立白", list.brandName.get());
        assertTrue(list.brandEnabled.get());

        // The brand tab now shows the chosen brand's name, so it is found by that name.
        tapButton(sorts, "立白");
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layout();
        // Reset in the popup clears the brand, restores the full list of 10 and the tab's own
        // label.
        TestShop.tap(pop, R.id.pop_reset);
        TestShop.await(() -> !list.loading.get() && list.viewModels.size() == 10);
        assertEquals("品牌", list.brandName.get());
    }

    /** The stand-in's trolley lines (sku and count), in the order they were put in. */
    private String trolley() {
        // Holds the state's lock while reading, since the server changes the carts from its own
        // threads.
        synchronized (server.state()) {
            StringBuilder lines = new StringBuilder();
            for (State.CartItem line : server.state().carts) {
                lines.append(line.skuId).append('x').append(line.num).append(' ');
            }
            return lines.toString().trim();
        }
    }

    @Test
    public void aHomeNewGoodsAGoodsListRowAndASearchResultGoIntoTheTrolleyFromTheirRows() {
        HomePageViewModel page = home();
        View homeScreen = homeActivity.getWindow().getDecorView();
        // a guest sees no price, and is turned away as the goods detail turns him away
        TestShop.tap(TestShop.row(homeScreen, "海天生抽"), "加入购物车");
        assertEquals("您暂不具备该商品购买权限,请联系左师傅", ((CallBackDialog) ShadowDialog.getLatestDialog()).getTitle());
        assertNull(shadowOf(homeActivity).getNextStartedActivity());

        login();
        // Both the trolley count and the customer's price must be reloaded before the add, or the
        // add would still be refused as a guest.
        TestShop.await(() -> "3".equals(page.scanSearchTrolley.get().trolleyCount.get())
                && "320".equals(((NewGoodsRecommendItemViewModel) page.newGoodsRecommendViewModels.get(1)).priceAndUnit.get().pricePointBefore.get()));
        TestShop.tap(TestShop.row(homeScreen, "海天生抽"), "加入购物车");
        // The count is of trolley lines, not units: 3 seeded lines plus this one make 4.
        TestShop.await(() -> "4".equals(page.scanSearchTrolley.get().trolleyCount.get()));

        // two of a goods list row, by its own counter
        BaseActivity list = TestShop.open(GoodsListActivity_.intent(RuntimeEnvironment.getApplication()).get());
        GoodsListViewModel goods = ((ActivityGoodsListMainBinding) list.getBinding()).getViewModel();
        TestShop.await(() -> !goods.loading.get() && goods.viewModels.size() == 10);
        View row = TestShop.row(list.getWindow().getDecorView(), "金龙鱼花生油");
        // The row's own counter is set to 2, so this line goes in with a count of 2 but raises the
        // line count by one, to 5.
        TestShop.find(row, EditText.class).setText("2");
        TestShop.tap(row, "加入购物车");
        TestShop.await(() -> "5".equals(page.scanSearchTrolley.get().trolleyCount.get()));

        BaseActivity search = TestShop.open(SearchGoodsActivity_.intent(RuntimeEnvironment.getApplication()).get());
        SearchGoodsViewModel found = ((ActivitySearchGoodsBinding) search.getBinding()).getViewModel();
        EditText box = TestShop.find(search.getWindow().getDecorView(), EditText.class);
        box.setText("农夫");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestShop.await(() -> !found.loading.get() && found.viewModels.size() == 1);
        TestShop.tap(TestShop.row(search.getWindow().getDecorView(), "农夫山泉"), "加入购物车");
        TestShop.await(() -> "6".equals(page.scanSearchTrolley.get().trolleyCount.get()));
        // The three seeded lines come first, then the home row's sku x1, the list row's x2 and the
        // search result's x1, in the order they were added.
        assertEquals("S101x2 S501x1 S701x1 S901x1 S801x2 S201x1", trolley());
    }

    @Test
    public void aLongPressOnAPhotoAsksAndSavesItToTheGallery() {
        // The gallery folder is made first, and it must be empty, since the test expects exactly
        // one file there afterwards.
        File gallery = new File(FileUtils.PIC);
        gallery.mkdirs();
        saveByLongPress(base + "pic/banner-1_720x300.png");
        // Saving runs off the main thread, so the test waits for one non-empty file.
        TestShop.await(() -> gallery.listFiles().length == 1 && gallery.listFiles()[0].length() > 0);
        assertEquals("成功保存到相册.", ((CallBackDialog) ShadowDialog.getLatestDialog()).getTitle());
        // and the gallery is told of it
        Uri saved = Uri.fromFile(gallery.listFiles()[0]);
        // The save is followed by a media-scanner broadcast for exactly the saved file.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && saved.equals(i.getData())));
    }

    @Test
    public void aPhotoTheServerDoesNotHaveIsNotReportedAsSaved() {
        // The server answers 404 for this path, so the save must report failure.
        saveByLongPress(base + "upload/missing.jpg");
        // the stand-in answers 404
        TestShop.await(() -> ShadowDialog.getLatestDialog() instanceof CallBackDialog);
        assertEquals("保存失败!", ((CallBackDialog) ShadowDialog.getLatestDialog()).getTitle());
    }

    /** The photo screen on url, its photo long-pressed and the save confirmed. */
    private void saveByLongPress(String url) {
        // Opens the photo screen on a one-picture list at position 0.
        BaseActivity photos = TestShop.open(PhotoDetailActivity_.intent(RuntimeEnvironment.getApplication())
                .imageUrls(new ArrayList<>(Arrays.asList(url))).position(0).get());
        layout();
        // The photo is the first ImageView inside the pager of the content view, and it must be on
        // screen for the long press to count.
        ImageView photo = TestShop.find(TestShop.find(photos.findViewById(android.R.id.content), ViewPager.class), ImageView.class);
        assertTrue(photo.isShown());
        photo.performLongClick();
        // The long press posts the dialog; idle runs it so the fragment exists.
        shadowOf(Looper.getMainLooper()).idle();
        SimpleDialog ask = null;
        // The last SimpleDialog among the fragments is the one just shown.
        for (Fragment f : photos.getSupportFragmentManager().getFragments()) {
            ask = f instanceof SimpleDialog ? (SimpleDialog) f : ask;
        }
        TestShop.tap(ask.getView(), R.id.b_simple_dialog_confirm);
    }

    @Test
    public void aBannerPictureIsLoadedFromTheServerIntoItsView() {
        home();
        layout();
        ImageView picture = TestShop.find(homeActivity.findViewById(R.id.vp_home_page_top_pager), ImageView.class);
        // The picture loads asynchronously, so the test waits until the ImageView holds a bitmap.
        TestShop.await(() -> picture.getDrawable() instanceof BitmapDrawable);
        // the one colour the stand-in paints banner-1_720x300.png with
        assertEquals(0xff8c97bc, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0));
    }
}
