/*
 * Two lookup tables for data binding, plus a table of variable names. getDataBinder goes from a
 * layout id to the static bind of that layout's binding class. getLayoutId goes from a root view's
 * tag string to the same layout id, so a tag lookup followed by a binder lookup resolves a bare
 * view. Both switches list the same layouts in the same order; adding a layout means adding a case
 * to each switch and an import. convertBrIdToString turns a BR variable id back into its name by
 * indexing an array whose order must match the BR constants.
 */
package com.alnonia.masterzuo;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.alnonia.masterzuo.databinding.ActivityChangePasswordBinding;
import com.alnonia.masterzuo.databinding.ActivityCheckMobileBinding;
import com.alnonia.masterzuo.databinding.ActivityCustomerBalanceDataBinding;
import com.alnonia.masterzuo.databinding.ActivityCustomerStatementDetailBinding;
import com.alnonia.masterzuo.databinding.ActivityGetUserCustomerBinding;
import com.alnonia.masterzuo.databinding.ActivityGoodsClassifyBinding;
import com.alnonia.masterzuo.databinding.ActivityGoodsDetailBinding;
import com.alnonia.masterzuo.databinding.ActivityGoodsListBinding;
import com.alnonia.masterzuo.databinding.ActivityGoodsListMainBinding;
import com.alnonia.masterzuo.databinding.ActivityLoginBinding;
import com.alnonia.masterzuo.databinding.ActivityMainHomeBinding;
import com.alnonia.masterzuo.databinding.ActivityMessageListBinding;
import com.alnonia.masterzuo.databinding.ActivityNotificationMessageBinding;
import com.alnonia.masterzuo.databinding.ActivityOrderArrearsBinding;
import com.alnonia.masterzuo.databinding.ActivityOrderDetailBinding;
import com.alnonia.masterzuo.databinding.ActivityOrderEditBinding;
import com.alnonia.masterzuo.databinding.ActivityOrderListBinding;
import com.alnonia.masterzuo.databinding.ActivityOrderSubmitBinding;
import com.alnonia.masterzuo.databinding.ActivityPasswordResetBinding;
import com.alnonia.masterzuo.databinding.ActivityPhotoDetailBinding;
import com.alnonia.masterzuo.databinding.ActivitySearchGoodsBinding;
import com.alnonia.masterzuo.databinding.ActivitySettingBinding;
import com.alnonia.masterzuo.databinding.ActivityShippingRecordDetailBinding;
import com.alnonia.masterzuo.databinding.ActivityShippingRecordsBinding;
import com.alnonia.masterzuo.databinding.ActivityWelcomeBinding;
import com.alnonia.masterzuo.databinding.CallBackDialogBinding;
import com.alnonia.masterzuo.databinding.DialogOrderCancelBinding;
import com.alnonia.masterzuo.databinding.DialogSimpleDialogBinding;
import com.alnonia.masterzuo.databinding.DialogSmsCodeBinding;
import com.alnonia.masterzuo.databinding.DialogUpdateBinding;
import com.alnonia.masterzuo.databinding.DialogYearAndMonthSelectedBinding;
import com.alnonia.masterzuo.databinding.HomeGridItemBrandBinding;
import com.alnonia.masterzuo.databinding.ItemCustomerBalanceDataBinding;
import com.alnonia.masterzuo.databinding.ItemCustomerStatementDetailBinding;
import com.alnonia.masterzuo.databinding.ItemCustomerStatementDetailOrderBinding;
import com.alnonia.masterzuo.databinding.ItemCustomerStatementDetailPayBinding;
import com.alnonia.masterzuo.databinding.ItemGetUserCustomerBinding;
import com.alnonia.masterzuo.databinding.ItemGoodsClassifyBinding;
import com.alnonia.masterzuo.databinding.ItemGoodsClassifyBrandBinding;
import com.alnonia.masterzuo.databinding.ItemGoodsClassifyBrandDetailBinding;
import com.alnonia.masterzuo.databinding.ItemGoodsDetailBinding;
import com.alnonia.masterzuo.databinding.ItemGoodsDetailParamsBinding;
import com.alnonia.masterzuo.databinding.ItemGoodsDetailTagBinding;
import com.alnonia.masterzuo.databinding.ItemGoodsListBinding;
import com.alnonia.masterzuo.databinding.ItemGoodsListMainBinding;
import com.alnonia.masterzuo.databinding.ItemHomePageNewGoodsRecommendBinding;
import com.alnonia.masterzuo.databinding.ItemHomePageRecommendGoodsBinding;
import com.alnonia.masterzuo.databinding.ItemItemCustomerBalanceDataBinding;
import com.alnonia.masterzuo.databinding.ItemMemberCenterOrderStatusBinding;
import com.alnonia.masterzuo.databinding.ItemMessageListBinding;
import com.alnonia.masterzuo.databinding.ItemNotificationMessageBinding;
import com.alnonia.masterzuo.databinding.ItemOrderArrearsPagerBinding;
import com.alnonia.masterzuo.databinding.ItemOrderEditBinding;
import com.alnonia.masterzuo.databinding.ItemOrderListPagerBinding;
import com.alnonia.masterzuo.databinding.ItemPhotoDetailBinding;
import com.alnonia.masterzuo.databinding.ItemOrderSubmitBinding;
import com.alnonia.masterzuo.databinding.ItemRegularGoodsBinding;
import com.alnonia.masterzuo.databinding.ItemSearchGoodsBinding;
import com.alnonia.masterzuo.databinding.ItemShippingRecordDetailBinding;
import com.alnonia.masterzuo.databinding.ItemShippingRecordsBinding;
import com.alnonia.masterzuo.databinding.ItemShoppingTrolleyBinding;
import com.alnonia.masterzuo.databinding.LayoutBaseActivityBinding;
import com.alnonia.masterzuo.databinding.LayoutGoodsDetailTagsBinding;
import com.alnonia.masterzuo.databinding.LayoutGoodsPriceUnitBinding;
import com.alnonia.masterzuo.databinding.LayoutGoodsPriceUnit2Binding;
import com.alnonia.masterzuo.databinding.LayoutHomePageModelHeaderBinding;
import com.alnonia.masterzuo.databinding.LayoutMainHomePageBinding;
import com.alnonia.masterzuo.databinding.LayoutMainMemberCenterBinding;
import com.alnonia.masterzuo.databinding.LayoutMainRegularGoodsBinding;
import com.alnonia.masterzuo.databinding.LayoutMainShoppingTrolleyBinding;
import com.alnonia.masterzuo.databinding.LayoutScanSearchTrolleyBinding;
import com.alnonia.masterzuo.databinding.LayoutShoppingTrolleyCountToolBinding;
import com.alnonia.masterzuo.databinding.LayoutToolbarBinding;
import com.alnonia.masterzuo.databinding.LayoutWebViewBinding;
import com.alnonia.masterzuo.databinding.ListItemClassifyGroupBinding;
import com.alnonia.masterzuo.databinding.ListItemRegularGroupBinding;
import com.alnonia.masterzuo.databinding.ListItemShoppingGroupBinding;
import com.alnonia.masterzuo.databinding.MuiltstateviewBinding;
import com.alnonia.masterzuo.databinding.MultiStateLoadingViewBinding;
import com.alnonia.masterzuo.databinding.PagerOrderArrearsBinding;
import com.alnonia.masterzuo.databinding.PagerOrderListBinding;

/**
 * Maps each data-binding layout of the app to its binding class: by layout id when a layout is
 * inflated or bound, and by the root tag "layout/<name>_0" when only the view is known.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Holds no state; every answer comes from the switch tables and the static name array, so one
     * instance can serve any number of calls.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * Returns whatever the matching binding class's bind returns for this view and component. For
     * instance, R.layout.activity_login leads to ActivityLoginBinding.bind(view,
     * bindingComponent).
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each case label must be a distinct compile-time constant. R.layout fields therefore need
        // to be static final ints with different values, or this switch does not compile.
        switch (layoutId) {
            case R.layout.activity_change_password:
                return ActivityChangePasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_check_mobile:
                return ActivityCheckMobileBinding.bind(view, bindingComponent);
            case R.layout.activity_customer_balance_data:
                return ActivityCustomerBalanceDataBinding.bind(view, bindingComponent);
            case R.layout.activity_customer_statement_detail:
                return ActivityCustomerStatementDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_get_user_customer:
                return ActivityGetUserCustomerBinding.bind(view, bindingComponent);
            case R.layout.activity_goods_classify:
                return ActivityGoodsClassifyBinding.bind(view, bindingComponent);
            case R.layout.activity_goods_detail:
                return ActivityGoodsDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_goods_list:
                return ActivityGoodsListBinding.bind(view, bindingComponent);
            case R.layout.activity_goods_list_main:
                return ActivityGoodsListMainBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_main_home:
                return ActivityMainHomeBinding.bind(view, bindingComponent);
            case R.layout.activity_message_list:
                return ActivityMessageListBinding.bind(view, bindingComponent);
            case R.layout.activity_notification_message:
                return ActivityNotificationMessageBinding.bind(view, bindingComponent);
            case R.layout.activity_order_arrears:
                return ActivityOrderArrearsBinding.bind(view, bindingComponent);
            case R.layout.activity_order_detail:
                return ActivityOrderDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_order_edit:
                return ActivityOrderEditBinding.bind(view, bindingComponent);
            case R.layout.activity_order_list:
                return ActivityOrderListBinding.bind(view, bindingComponent);
            case R.layout.activity_order_submit:
                return ActivityOrderSubmitBinding.bind(view, bindingComponent);
            case R.layout.activity_password_reset:
                return ActivityPasswordResetBinding.bind(view, bindingComponent);
            case R.layout.activity_photo_detail:
                return ActivityPhotoDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_search_goods:
                return ActivitySearchGoodsBinding.bind(view, bindingComponent);
            case R.layout.activity_setting:
                return ActivitySettingBinding.bind(view, bindingComponent);
            case R.layout.activity_shipping_record_detail:
                return ActivityShippingRecordDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_shipping_records:
                return ActivityShippingRecordsBinding.bind(view, bindingComponent);
            // The activity layouts come first, then dialogs, then item and other layouts; the
            // order only helps reading, since a switch finds its case by value, not by position.
            case R.layout.activity_welcome:
                return ActivityWelcomeBinding.bind(view, bindingComponent);
            // Dialog layouts are handled the same way as activity layouts: the view passed in is
            // the root of the inflated dialog layout.
            case R.layout.call_back_dialog:
                return CallBackDialogBinding.bind(view, bindingComponent);
            case R.layout.dialog_order_cancel:
                return DialogOrderCancelBinding.bind(view, bindingComponent);
            case R.layout.dialog_simple_dialog:
                return DialogSimpleDialogBinding.bind(view, bindingComponent);
            case R.layout.dialog_sms_code:
                return DialogSmsCodeBinding.bind(view, bindingComponent);
            case R.layout.dialog_update:
                return DialogUpdateBinding.bind(view, bindingComponent);
            case R.layout.dialog_year_and_month_selected:
                return DialogYearAndMonthSelectedBinding.bind(view, bindingComponent);
            case R.layout.home_grid_item_brand:
                return HomeGridItemBrandBinding.bind(view, bindingComponent);
            case R.layout.item_customer_balance_data:
                return ItemCustomerBalanceDataBinding.bind(view, bindingComponent);
            case R.layout.item_customer_statement_detail:
                return ItemCustomerStatementDetailBinding.bind(view, bindingComponent);
            case R.layout.item_customer_statement_detail_order:
                return ItemCustomerStatementDetailOrderBinding.bind(view, bindingComponent);
            case R.layout.item_customer_statement_detail_pay:
                return ItemCustomerStatementDetailPayBinding.bind(view, bindingComponent);
            case R.layout.item_get_user_customer:
                return ItemGetUserCustomerBinding.bind(view, bindingComponent);
            case R.layout.item_goods_classify:
                return ItemGoodsClassifyBinding.bind(view, bindingComponent);
            case R.layout.item_goods_classify_brand:
                return ItemGoodsClassifyBrandBinding.bind(view, bindingComponent);
            case R.layout.item_goods_classify_brand_detail:
                return ItemGoodsClassifyBrandDetailBinding.bind(view, bindingComponent);
            case R.layout.item_goods_detail:
                return ItemGoodsDetailBinding.bind(view, bindingComponent);
            case R.layout.item_goods_detail_params:
                return ItemGoodsDetailParamsBinding.bind(view, bindingComponent);
            case R.layout.item_goods_detail_tag:
                return ItemGoodsDetailTagBinding.bind(view, bindingComponent);
            case R.layout.item_goods_list:
                return ItemGoodsListBinding.bind(view, bindingComponent);
            case R.layout.item_goods_list_main:
                return ItemGoodsListMainBinding.bind(view, bindingComponent);
            case R.layout.item_home_page_new_goods_recommend:
                return ItemHomePageNewGoodsRecommendBinding.bind(view, bindingComponent);
            case R.layout.item_home_page_recommend_goods:
                return ItemHomePageRecommendGoodsBinding.bind(view, bindingComponent);
            // item_item_customer_balance_data is a separate layout from item_customer_balance_data
            // above, with its own binding class; the two must not be merged.
            case R.layout.item_item_customer_balance_data:
                return ItemItemCustomerBalanceDataBinding.bind(view, bindingComponent);
            case R.layout.item_member_center_order_status:
                return ItemMemberCenterOrderStatusBinding.bind(view, bindingComponent);
            case R.layout.item_message_list:
                return ItemMessageListBinding.bind(view, bindingComponent);
            case R.layout.item_notification_message:
                return ItemNotificationMessageBinding.bind(view, bindingComponent);
            case R.layout.item_order_arrears_pager:
                return ItemOrderArrearsPagerBinding.bind(view, bindingComponent);
            case R.layout.item_order_edit:
                return ItemOrderEditBinding.bind(view, bindingComponent);
            case R.layout.item_order_list_pager:
                return ItemOrderListPagerBinding.bind(view, bindingComponent);
            // item_photo_detail comes before item_order_submit, unlike the alphabetical order
            // elsewhere; this has no effect on the lookup.
            case R.layout.item_photo_detail:
                return ItemPhotoDetailBinding.bind(view, bindingComponent);
            case R.layout.item_order_submit:
                return ItemOrderSubmitBinding.bind(view, bindingComponent);
            case R.layout.item_regular_goods:
                return ItemRegularGoodsBinding.bind(view, bindingComponent);
            case R.layout.item_search_goods:
                return ItemSearchGoodsBinding.bind(view, bindingComponent);
            case R.layout.item_shipping_record_detail:
                return ItemShippingRecordDetailBinding.bind(view, bindingComponent);
            case R.layout.item_shipping_records:
                return ItemShippingRecordsBinding.bind(view, bindingComponent);
            case R.layout.item_shopping_trolley:
                return ItemShoppingTrolleyBinding.bind(view, bindingComponent);
            case R.layout.layout_base_activity:
                return LayoutBaseActivityBinding.bind(view, bindingComponent);
            case R.layout.layout_goods_detail_tags:
                return LayoutGoodsDetailTagsBinding.bind(view, bindingComponent);
            case R.layout.layout_goods_price_unit:
                return LayoutGoodsPriceUnitBinding.bind(view, bindingComponent);
            // The binding class name drops the underscore before the trailing digit:
            // layout_goods_price_unit_2 maps to LayoutGoodsPriceUnit2Binding.
            case R.layout.layout_goods_price_unit_2:
                return LayoutGoodsPriceUnit2Binding.bind(view, bindingComponent);
            case R.layout.layout_home_page_model_header:
                return LayoutHomePageModelHeaderBinding.bind(view, bindingComponent);
            case R.layout.layout_main_home_page:
                return LayoutMainHomePageBinding.bind(view, bindingComponent);
            case R.layout.layout_main_member_center:
                return LayoutMainMemberCenterBinding.bind(view, bindingComponent);
            case R.layout.layout_main_regular_goods:
                return LayoutMainRegularGoodsBinding.bind(view, bindingComponent);
            case R.layout.layout_main_shopping_trolley:
                return LayoutMainShoppingTrolleyBinding.bind(view, bindingComponent);
            case R.layout.layout_scan_search_trolley:
                return LayoutScanSearchTrolleyBinding.bind(view, bindingComponent);
            case R.layout.layout_shopping_trolley_count_tool:
                return LayoutShoppingTrolleyCountToolBinding.bind(view, bindingComponent);
            case R.layout.layout_toolbar:
                return LayoutToolbarBinding.bind(view, bindingComponent);
            case R.layout.layout_web_view:
                return LayoutWebViewBinding.bind(view, bindingComponent);
            case R.layout.list_item_classify_group:
                return ListItemClassifyGroupBinding.bind(view, bindingComponent);
            case R.layout.list_item_regular_group:
                return ListItemRegularGroupBinding.bind(view, bindingComponent);
            case R.layout.list_item_shopping_group:
                return ListItemShoppingGroupBinding.bind(view, bindingComponent);
            // muiltstateview and multi_state_loading_view are two different layouts with different
            // binding classes, each matched only by its own id.
            case R.layout.muiltstateview:
                return MuiltstateviewBinding.bind(view, bindingComponent);
            case R.layout.multi_state_loading_view:
                return MultiStateLoadingViewBinding.bind(view, bindingComponent);
            case R.layout.pager_order_arrears:
                return PagerOrderArrearsBinding.bind(view, bindingComponent);
            case R.layout.pager_order_list:
                return PagerOrderListBinding.bind(view, bindingComponent);
        }
        // Any layout id not listed, including layouts without data binding, falls through to null.
        return null;
    }

    /**
     * No layout of the app has a merge root, so there is never more than one root view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Every layout id gives null here, including ids that the single-view overload knows.
        return null;
    }

    /**
     * Returns the layout id for a root tag, or 0 when there is no match; 0 is never a valid
     * Android resource id, so it cannot be mistaken for a real layout.
     */
    @Override
    public int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so null is turned into the "not
        // found" 0 first.
        if (tag == null) {
            return 0;
        }
        // A String switch compares by hashCode and then equals, so a match needs the exact text,
        // including case and the trailing "_0".
        switch (tag) {
            // Each tag is "layout/", then the layout file name, then "_0":
            // activity_change_password becomes "layout/activity_change_password_0".
            case "layout/activity_change_password_0":
                return R.layout.activity_change_password;
            case "layout/activity_check_mobile_0":
                return R.layout.activity_check_mobile;
            case "layout/activity_customer_balance_data_0":
                return R.layout.activity_customer_balance_data;
            case "layout/activity_customer_statement_detail_0":
                return R.layout.activity_customer_statement_detail;
            case "layout/activity_get_user_customer_0":
                return R.layout.activity_get_user_customer;
            case "layout/activity_goods_classify_0":
                return R.layout.activity_goods_classify;
            case "layout/activity_goods_detail_0":
                return R.layout.activity_goods_detail;
            case "layout/activity_goods_list_0":
                return R.layout.activity_goods_list;
            case "layout/activity_goods_list_main_0":
                return R.layout.activity_goods_list_main;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_main_home_0":
                return R.layout.activity_main_home;
            case "layout/activity_message_list_0":
                return R.layout.activity_message_list;
            case "layout/activity_notification_message_0":
                return R.layout.activity_notification_message;
            case "layout/activity_order_arrears_0":
                return R.layout.activity_order_arrears;
            case "layout/activity_order_detail_0":
                return R.layout.activity_order_detail;
            case "layout/activity_order_edit_0":
                return R.layout.activity_order_edit;
            case "layout/activity_order_list_0":
                return R.layout.activity_order_list;
            case "layout/activity_order_submit_0":
                return R.layout.activity_order_submit;
            case "layout/activity_password_reset_0":
                return R.layout.activity_password_reset;
            case "layout/activity_photo_detail_0":
                return R.layout.activity_photo_detail;
            case "layout/activity_search_goods_0":
                return R.layout.activity_search_goods;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/activity_shipping_record_detail_0":
                return R.layout.activity_shipping_record_detail;
            case "layout/activity_shipping_records_0":
                return R.layout.activity_shipping_records;
            case "layout/activity_welcome_0":
                return R.layout.activity_welcome;
            case "layout/call_back_dialog_0":
                return R.layout.call_back_dialog;
            case "layout/dialog_order_cancel_0":
                return R.layout.dialog_order_cancel;
            case "layout/dialog_simple_dialog_0":
                return R.layout.dialog_simple_dialog;
            case "layout/dialog_sms_code_0":
                return R.layout.dialog_sms_code;
            case "layout/dialog_update_0":
                return R.layout.dialog_update;
            case "layout/dialog_year_and_month_selected_0":
                return R.layout.dialog_year_and_month_selected;
            case "layout/home_grid_item_brand_0":
                return R.layout.home_grid_item_brand;
            case "layout/item_customer_balance_data_0":
                return R.layout.item_customer_balance_data;
            case "layout/item_customer_statement_detail_0":
                return R.layout.item_customer_statement_detail;
            case "layout/item_customer_statement_detail_order_0":
                return R.layout.item_customer_statement_detail_order;
            case "layout/item_customer_statement_detail_pay_0":
                return R.layout.item_customer_statement_detail_pay;
            case "layout/item_get_user_customer_0":
                return R.layout.item_get_user_customer;
            case "layout/item_goods_classify_0":
                return R.layout.item_goods_classify;
            case "layout/item_goods_classify_brand_0":
                return R.layout.item_goods_classify_brand;
            case "layout/item_goods_classify_brand_detail_0":
                return R.layout.item_goods_classify_brand_detail;
            case "layout/item_goods_detail_0":
                return R.layout.item_goods_detail;
            case "layout/item_goods_detail_params_0":
                return R.layout.item_goods_detail_params;
            case "layout/item_goods_detail_tag_0":
                return R.layout.item_goods_detail_tag;
            case "layout/item_goods_list_0":
                return R.layout.item_goods_list;
            case "layout/item_goods_list_main_0":
                return R.layout.item_goods_list_main;
            case "layout/item_home_page_new_goods_recommend_0":
                return R.layout.item_home_page_new_goods_recommend;
            case "layout/item_home_page_recommend_goods_0":
                return R.layout.item_home_page_recommend_goods;
            case "layout/item_item_customer_balance_data_0":
                return R.layout.item_item_customer_balance_data;
            case "layout/item_member_center_order_status_0":
                return R.layout.item_member_center_order_status;
            case "layout/item_message_list_0":
                return R.layout.item_message_list;
            case "layout/item_notification_message_0":
                return R.layout.item_notification_message;
            case "layout/item_order_arrears_pager_0":
                return R.layout.item_order_arrears_pager;
            case "layout/item_order_edit_0":
                return R.layout.item_order_edit;
            case "layout/item_order_list_pager_0":
                return R.layout.item_order_list_pager;
            case "layout/item_photo_detail_0":
                return R.layout.item_photo_detail;
            case "layout/item_order_submit_0":
                return R.layout.item_order_submit;
            case "layout/item_regular_goods_0":
                return R.layout.item_regular_goods;
            case "layout/item_search_goods_0":
                return R.layout.item_search_goods;
            case "layout/item_shipping_record_detail_0":
                return R.layout.item_shipping_record_detail;
            case "layout/item_shipping_records_0":
                return R.layout.item_shipping_records;
            case "layout/item_shopping_trolley_0":
                return R.layout.item_shopping_trolley;
            case "layout/layout_base_activity_0":
                return R.layout.layout_base_activity;
            case "layout/layout_goods_detail_tags_0":
                return R.layout.layout_goods_detail_tags;
            case "layout/layout_goods_price_unit_0":
                return R.layout.layout_goods_price_unit;
            // The "_0" is appended even when the name already ends in a digit:
            // layout_goods_price_unit_2 becomes "layout/layout_goods_price_unit_2_0", which is
            // distinct from "layout/layout_goods_price_unit_0" just above.
            case "layout/layout_goods_price_unit_2_0":
                return R.layout.layout_goods_price_unit_2;
            case "layout/layout_home_page_model_header_0":
                return R.layout.layout_home_page_model_header;
            case "layout/layout_main_home_page_0":
                return R.layout.layout_main_home_page;
            case "layout/layout_main_member_center_0":
                return R.layout.layout_main_member_center;
            case "layout/layout_main_regular_goods_0":
                return R.layout.layout_main_regular_goods;
            case "layout/layout_main_shopping_trolley_0":
                return R.layout.layout_main_shopping_trolley;
            case "layout/layout_scan_search_trolley_0":
                return R.layout.layout_scan_search_trolley;
            case "layout/layout_shopping_trolley_count_tool_0":
                return R.layout.layout_shopping_trolley_count_tool;
            case "layout/layout_toolbar_0":
                return R.layout.layout_toolbar;
            case "layout/layout_web_view_0":
                return R.layout.layout_web_view;
            case "layout/list_item_classify_group_0":
                return R.layout.list_item_classify_group;
            case "layout/list_item_regular_group_0":
                return R.layout.list_item_regular_group;
            case "layout/list_item_shopping_group_0":
                return R.layout.list_item_shopping_group;
            case "layout/muiltstateview_0":
                return R.layout.muiltstateview;
            case "layout/multi_state_loading_view_0":
                return R.layout.multi_state_loading_view;
            case "layout/pager_order_arrears_0":
                return R.layout.pager_order_arrears;
            case "layout/pager_order_list_0":
                return R.layout.pager_order_list;
        }
        // Unknown tags, and tags in any other format, end here with 0.
        return 0;
    }

    /**
     * Turns a BR variable id into its name. With BR._all = 0 and BR.viewModel = 1, id 1 gives
     * "viewModel".
     */
    @Override
    public String convertBrIdToString(int id) {
        // Out-of-range ids give null instead of an ArrayIndexOutOfBoundsException; for example,
        // both 2 and -1 give null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * The nested class defers creating the name array until the class is first used, which is the
     * first convertBrIdToString call that passes the range check.
     */
    private static class InnerBrLookup {
        /**
         * Indexed by BR id, so position 0 must stay "_all" and position 1 "viewModel"; a new BR
         * constant needs its name added at the index equal to its value.
         */
        static String[] sKeys = new String[] {
                "_all",
                "viewModel"};
    }
}
