package com.alnonia.masterzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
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
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.HomePageViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.BrandDetailGroupViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.BrandDetailItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.BrandItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.DetailTagItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsClassifyItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsClassifyViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsDetailItemViewModel;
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

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.core.CameraPreview;
import me.dm7.barcodescanner.core.CameraWrapper;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.State;

/** B2-B14, I8, I9: the home page and its pictures, categories, goods lists and their brand filter, search, scan, goods detail and its pieces. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();
    private ShopServer server;
    private String base;
    private Activity homeActivity;

    @Before
    public void setUp() throws Exception {
        server = TestShop.start();
        base = server.baseUrl();
        // The Application made UserManager before the stand-in started: it is made anew, so that its
        // client (login) reaches this stand-in.
        Field instance = UserManager.class.getDeclaredField("userManager");
        instance.setAccessible(true);
        instance.set(null, null);
        UserManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        UserManager.getInstance().unLogin();
        TestShop.stop();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
            opened.add(c);
            shadowOf(Looper.getMainLooper()).idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private HomePageViewModel home() {
        HomeActivity_ home = open(HomeActivity_.intent(RuntimeEnvironment.getApplication()).get());
        homeActivity = home;
        HomePageViewModel page = (HomePageViewModel) ((ActivityMainHomeBinding) home.getBinding()).getViewModel().viewModels.get(0);
        TestShop.await(() -> page.viewModels.size() == 4 && page.goodsClassifyViewModels.size() == 3
                && page.brandRecommendViewModels.size() == 5 && page.newGoodsRecommendViewModels.size() == 4);
        return page;
    }

    private void login() {
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), "boss", "123456");
        TestShop.await(() -> UserManager.getInstance().isLogin());
    }

    private GoodsDetailViewModel detail(Intent intent) {
        BaseActivity activity = open(intent);
        GoodsDetailViewModel model = ((ActivityGoodsDetailBinding) activity.getBinding()).getViewModel();
        TestShop.await(() -> model.priceAndUnit.get() != null && model.goodsName.get() != null);
        return model;
    }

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
        assertEquals(base + "pic/banner-1_720x300.png", ((RecommendGoodsItemViewModel) page.viewModels.get(0)).image.get().toString());
        assertEquals("食品饮料", ((GoodsClassifyItemViewModel) page.goodsClassifyViewModels.get(0)).classifyName.get());
        assertEquals("[可口可乐, 金龙鱼花生油, 海天生抽, 可口可乐零度]", names(page.newGoodsRecommendViewModels).toString());
        // a guest sees no prices and no trolley count
        assertEquals("无权限", ((NewGoodsRecommendItemViewModel) page.newGoodsRecommendViewModels.get(0)).priceAndUnit.get().pricePointBefore.get());
        assertFalse(page.scanSearchTrolley.get().showTrolley.get());

        // a login reloads the page with the customer's prices and trolley
        login();
        TestShop.await(() -> page.scanSearchTrolley.get().showTrolley.get());
        assertEquals("3", page.scanSearchTrolley.get().trolleyCount.get());
        TestShop.await(() -> "52".equals(((NewGoodsRecommendItemViewModel) page.newGoodsRecommendViewModels.get(0)).priceAndUnit.get().pricePointBefore.get()));
    }

    private static RecommendGoodsItemViewModel banner(HomePageViewModel page, int i) {
        return (RecommendGoodsItemViewModel) page.viewModels.get(i);
    }

    private static String price(GoodsPriceUnitViewModel price) {
        return price.pricePointBefore.get() + price.pricePointAfter.get();
    }

    private Activity last() {
        return opened.get(opened.size() - 1).get();
    }

    /** Lays the screens out, so that lists make their rows. */
    private static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void eachBannerOpensItsTarget() {
        HomePageViewModel page = home();
        banner(page, 0).onItemClick.execute();
        assertEquals("G10", TestShop.next(homeActivity, GoodsDetailActivity_.class).getStringExtra("GoodsID"));
        banner(page, 1).onItemClick.execute();
        Intent promotion = TestShop.next(homeActivity, GoodsListActivity_.class);
        assertEquals("P1", promotion.getStringExtra("activityId"));
        assertEquals("1", promotion.getStringExtra("activityType"));
        banner(page, 2).onItemClick.execute();
        assertTrue(TestShop.next(homeActivity, WebUI.class).getStringExtra(WebUI.IN_URL).startsWith(base + "h5/notice/N3"));
    }

    @Test
    public void aCategoryOpensItsGoodsSortedByPriceBothWays() {
        HomePageViewModel page = home();
        ((GoodsClassifyItemViewModel) page.goodsClassifyViewModels.get(0)).onItemClick.execute();
        BaseActivity classify = open(TestShop.next(homeActivity, GoodsClassifyActivity_.class));
        GoodsClassifyViewModel tree = ((ActivityGoodsClassifyBinding) classify.getBinding()).getViewModel();
        TestShop.await(() -> tree.brandDetailViewModels.size() == 2);
        assertEquals(3, tree.brandViewModels.size());
        assertTrue(((BrandItemViewModel) tree.brandViewModels.get(0)).isSelected.get());
        BrandDetailGroupViewModel drinks = (BrandDetailGroupViewModel) tree.brandDetailViewModels.get(0);
        assertEquals("饮料", drinks.name.get());
        // another top category shows what lies below it instead
        ((BrandItemViewModel) tree.brandViewModels.get(1)).onSelect.execute();
        TestShop.await(() -> "清洁用品".equals(((BrandDetailGroupViewModel) tree.brandDetailViewModels.get(0)).name.get()));
        assertFalse(((BrandItemViewModel) tree.brandViewModels.get(0)).isSelected.get());

        ((BrandDetailItemViewModel) drinks.viewModels.get(0)).onClick.execute();
        BaseActivity screen = open(TestShop.next(classify, GoodsListActivity_.class));
        GoodsListViewModel list = ((ActivityGoodsListMainBinding) screen.getBinding()).getViewModel();
        TestShop.await(() -> !list.loading.get() && list.viewModels.size() == 2);
        assertEquals("[可口可乐零度, 可口可乐]", names(list.viewModels).toString());
        list.onPriceOrder.execute();
        TestShop.await(() -> !list.loading.get() && "可口可乐".equals(names(list.viewModels).get(0)));
        assertEquals("[可口可乐, 可口可乐零度]", names(list.viewModels).toString());
    }

    @Test
    public void aSearchFindsGoodsByNameAndAnEmptySearchIsAnswered() {
        HomePageViewModel page = home();
        page.scanSearchTrolley.get().onClick.execute();
        BaseActivity screen = open(TestShop.next(homeActivity, SearchGoodsActivity_.class));
        SearchGoodsViewModel search = ((ActivitySearchGoodsBinding) screen.getBinding()).getViewModel();
        search.scanSearchTrolley.get().onSearch.execute("可乐");
        TestShop.await(() -> !search.loading.get() && search.viewModels.size() == 2);
        assertEquals("[可口可乐, 可口可乐零度]", names(search.viewModels).toString());
        search.scanSearchTrolley.get().onSearch.execute("");
        TestShop.await(() -> !search.loading.get() && search.viewModels.size() == 10);
        search.scanSearchTrolley.get().onSearch.execute("没有这种商品");
        TestShop.await(() -> !search.loading.get() && search.viewModels.isEmpty());
    }

    /** Shows the scanner's camera a frame with the bar code, as the camera hands its frames over. */
    private void scan(BarcodeScannerUI scanner, String code) throws Exception {
        ZXingScannerView view = TestShop.find(scanner.getWindow().getDecorView(), ZXingScannerView.class);
        TestShop.await(() -> TestShop.find(view, CameraPreview.class) != null);
        layout();
        TestShop.find(view, CameraPreview.class).showCameraPreview();
        Field wrapper = BarcodeScannerView.class.getDeclaredField("mCameraWrapper");
        wrapper.setAccessible(true);
        Camera camera = ((CameraWrapper) wrapper.get(view)).mCamera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix bars = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, size.width / 3, 1);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 0xff);
        int left = (size.width - bars.getWidth()) / 2;
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                if (bars.get(x, 0)) {
                    frame[y * size.width + left + x] = 0;
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        TestShop.await(scanner::isFinishing);
    }

    @Test
    public void aScannedBarCodeOpensItsGoodsAndAnUnknownOneIsTurnedAway() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        login();
        HomePageViewModel page = home();
        page.scanSearchTrolley.get().onScan.execute();
        BarcodeScannerUI scanner = open(TestShop.next(homeActivity, BarcodeScannerUI.class));
        scan(scanner, "6901234500028");
        Intent found = TestShop.next(scanner, GoodsDetailActivity_.class);
        assertTrue(found.getBooleanExtra("bySku", false));
        GoodsDetailViewModel goods = detail(found);
        assertEquals("500ml*24瓶", goods.goodsName.get());
        assertEquals("60.00", price(goods.priceAndUnit.get()));
        assertEquals("库存：300", goods.stock.get());

        page.scanSearchTrolley.get().onScan.execute();
        scanner = open(TestShop.next(homeActivity, BarcodeScannerUI.class));
        scan(scanner, "6900000000007");
        Activity unknown = open(TestShop.next(scanner, GoodsDetailActivity_.class));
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
        assertTrue(tags.get(0).checked.get());
        assertEquals("原味 388g", goods.goodsName.get());
        assertEquals("15.90", price(goods.priceAndUnit.get()));
        assertEquals(1, goods.paramsViewModels.size());
        assertTrue(goods.webViewModel.get().content.get().contains("奥利奥夹心饼干"));
        TestShop.await(() -> promotions.getVisibility() == View.VISIBLE);

        tags.get(1).onClick.execute();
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
        assertEquals("1/2", goods.indexOfTopImg.get());
        goods.onPageSelected.execute(1);
        assertEquals("2/2", goods.indexOfTopImg.get());
        ((GoodsDetailItemViewModel) goods.viewModels.get(1)).onItemClick.execute();
        BaseActivity photos = open(TestShop.next(detail, PhotoDetailActivity_.class));
        PhotoDetailViewModel model = ((ActivityPhotoDetailBinding) photos.getBinding()).getViewModel();
        assertEquals("2 / 2", model.pageInfo.get());
        assertEquals(1, model.page.get());
    }

    @Test
    public void aPromotionListsItsGoodsAndItsGifts() {
        login();
        detail(GoodsDetailActivity_.intent(RuntimeEnvironment.getApplication()).goodsID("G1").cusID("1001").get());
        Activity detail = last();
        ListView promotions = detail.findViewById(R.id.detail_promotion);
        TestShop.await(() -> promotions.getAdapter() != null);
        promotions.getAdapter().getView(0, null, promotions).performClick();
        BaseActivity screen = open(TestShop.next(detail, GoodsListActivity_.class));
        GoodsListViewModel list = ((ActivityGoodsListMainBinding) screen.getBinding()).getViewModel();
        TestShop.await(() -> !list.loading.get() && list.viewModels.size() == 1);
        assertEquals("[可口可乐]", names(list.viewModels).toString());
        assertTrue(list.giftShow.get());

        list.onGift.execute();
        PromotionGiftGoodsUI gifts = open(TestShop.next(screen, PromotionGiftGoodsUI.class));
        layout();
        RecyclerView rows = TestShop.find(gifts.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("农夫山泉饮用天然水 550ml*24瓶", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
        row.performClick();
        Intent gift = TestShop.next(gifts, GoodsDetailActivity_.class);
        assertEquals("S201", gift.getStringExtra("GoodsID"));
        assertTrue(gift.getBooleanExtra("bySku", false));
    }

    @Test
    public void theBrandHeaderOpensTheBrandWallAndABrandItsGoods() {
        HomePageViewModel page = home();
        page.brandRecommend.get().onMore.execute();
        BrandUI wall = open(TestShop.next(homeActivity, BrandUI.class));
        RecyclerView grid = wall.findViewById(R.id.brand_recycler);
        TestShop.await(() -> grid.getAdapter().getItemCount() == 9);
        layout();
        grid.getChildAt(5).performClick();
        Intent brand = TestShop.next(wall, GoodsListActivity_.class);
        assertEquals("立白", brand.getStringExtra("GoodsBrandName"));
        BaseActivity screen = open(brand);
        GoodsListViewModel list = ((ActivityGoodsListMainBinding) screen.getBinding()).getViewModel();
        TestShop.await(() -> !list.loading.get() && list.viewModels.size() == 2);
        assertEquals("[立白洗衣液, 立白洗洁精]", names(list.viewModels).toString());
    }

    @Test
    public void theCounterKeepsToTheLeastOrder() {
        GoodsDetailViewModel goods = detail(GoodsDetailActivity_.intent(RuntimeEnvironment.getApplication())
                .goodsID("G4").get());
        ShoppingTrolleyCountToolViewModel count = goods.shoppingCount.get();
        assertEquals("2", count.count.get());
        count.countDown.execute();
        assertEquals("2", count.count.get());
        count.countAdd.execute();
        assertEquals("3", count.count.get());
        assertTrue(count.canDown.get());
        count.onCountChange.execute("1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("2", count.count.get());
    }

    @Test
    public void popBuyHandsOverTheChosenVariant() {
        home();
        boolean[] chosen = new boolean[2];
        PopBuy pop = new PopBuy(homeActivity, 3, 5, zy -> {
            chosen[0] = true;
            chosen[1] = zy;
        });
        pop.show();
        View view = pop.getContentView();
        assertEquals("5件", ((TextView) view.findViewById(R.id.pop_ty_count)).getText().toString());
        view.findViewById(R.id.pop_buy).performClick();
        assertFalse(chosen[0]);
        view.findViewById(R.id.pop_ty_layout).performClick();
        view.findViewById(R.id.pop_buy).performClick();
        assertTrue(chosen[0]);
        assertFalse(chosen[1]);
        assertFalse(pop.isShowing());
    }

    @Test
    public void aGuestWithoutPricesCanNeitherBuyNorAddToTheTrolley() {
        GoodsDetailViewModel goods = detail(GoodsDetailActivity_.intent(RuntimeEnvironment.getApplication())
                .goodsID("G9").get());
        goods.onAddShoppingTrolley.execute();
        assertEquals("您暂不具备该商品购买权限,请联系左师傅", ((CallBackDialog) ShadowDialog.getLatestDialog()).getTitle());
        ShadowDialog.reset();
        goods.onOrderSubmit.execute();
        assertEquals("您暂不具备该商品购买权限,请联系左师傅", ((CallBackDialog) ShadowDialog.getLatestDialog()).getTitle());
        assertNull(shadowOf(last()).getNextStartedActivity());
    }

    @Test
    public void aLongSearchComesTwentyAtATimeAndItsLastPageEndsIt() {
        Gson gson = new Gson();
        for (int i = 0; i < 25; i++) {
            State.Goods copy = gson.fromJson(gson.toJson(server.state().goods("G1")), State.Goods.class);
            copy.id = "T" + i;
            copy.name = "样品" + i;
            for (State.Sku sku : copy.skus) {
                sku.id = copy.id + sku.id;
                sku.goods = copy;
            }
            server.state().goods.add(copy);
        }
        BaseActivity screen = open(SearchGoodsActivity_.intent(RuntimeEnvironment.getApplication()).get());
        SearchGoodsViewModel search = ((ActivitySearchGoodsBinding) screen.getBinding()).getViewModel();
        search.scanSearchTrolley.get().onSearch.execute("样品");
        TestShop.await(() -> !search.loading.get() && search.viewModels.size() == 20);
        assertTrue(search.loadMoreHasMore.get());
        search.onLoadMore.execute();
        TestShop.await(() -> !search.loading.get() && search.viewModels.size() == 25);
        assertFalse(search.loadMoreHasMore.get());
    }

    @Test
    public void theBrandFilterNarrowsTheListAndItsResetWidensItAgain() {
        BaseActivity screen = open(GoodsListActivity_.intent(RuntimeEnvironment.getApplication()).get());
        GoodsListViewModel list = ((ActivityGoodsListMainBinding) screen.getBinding()).getViewModel();
        TestShop.await(() -> !list.loading.get() && list.viewModels.size() == 10 && Brand.count() == 8);
        list.onBrand.execute();
        assertFalse(list.brandEnabled.get());
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView grid = pop.findViewById(R.id.pop_recycler);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("立白".equals(((Brand) grid.getAdapter().getItem(i)).name)) {
                grid.performItemClick(null, i, 0);
            }
        }
        pop.findViewById(R.id.pop_sure).performClick();
        TestShop.await(() -> !list.loading.get() && list.viewModels.size() == 2);
        assertEquals("[立白洗衣液, 立白洗洁精]", names(list.viewModels).toString());
        assertEquals("立白", list.brandName.get());
        assertTrue(list.brandEnabled.get());

        list.onBrand.execute();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_reset).performClick();
        TestShop.await(() -> !list.loading.get() && list.viewModels.size() == 10);
        assertEquals("品牌", list.brandName.get());
    }

    @Test
    public void aBannerPictureIsLoadedFromTheServerIntoItsView() {
        home();
        layout();
        ImageView picture = TestShop.find(homeActivity.findViewById(R.id.vp_home_page_top_pager), ImageView.class);
        TestShop.await(() -> picture.getDrawable() instanceof BitmapDrawable);
        // the one colour the stand-in paints banner-1_720x300.png with
        assertEquals(0xff8c97bc, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0));
    }
}
