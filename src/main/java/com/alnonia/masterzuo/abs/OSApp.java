/*
 * Holds the app's shared string constants: the file provider authority, the payment method codes,
 * a server path, banner link prefixes, agreement page addresses and storage keys. No state or
 * logic lives here; callers only read these values.
 */
package com.alnonia.masterzuo.abs;

/**
 * @desc com.alnonia.masterzuo.abs.OSApp
 */
public class OSApp {

    /**
     * With Android's FileProvider, this string must match the authority declared for the provider,
     * or URIs for shared files cannot be built.
     */
    public static final String FILE_PROVIDER = "com.alnonia.masterzuo.fileProvider";

    public static final String PAYWAY_DELIVERY = "COD_PAYMENT"; // 货到付款
    public static final String PAYWAY_WEHCAT = "WECHAT_PAYMENT"; // 微信支付
    /**
     * The variants ending in _Y send a shorter code than the plain ones, and the trailing comments
     * mark them as the points-earning form.
     */
    public static final String PAYWAY_WECHAT_Y = "WECHAT"; // 微信支付有积分
    public static final String PAYWAY_ALIPAY = "ALIPAY_PAYMENT"; // 支付宝付款
    public static final String PAYWAY_ALIPAY_Y = "ALIPAY"; // 支付宝付款有积分
    public static final String PAYWAY_QZT_BALLANCE = "QZT_BALANCE_PAYMENT"; // 去赚头余额

    public static final String PAYWAY_QZT_OFFLINE = "QZT_OFFLINE_PAYMENT"; // 去赚头线下付款
    public static final String PAYWAY_CREDIT = "CREDIT_PAYMENT"; // 信用付款

    /**
     * Ends with "SYSUSER_ID=", so a user id is appended to complete the query.
     */
    public static final String WEALTH_MARKET = "/system/UserMobileTran.do?supermarket&SYSUSER_ID="; //去赚钱
    public static final String BANNER_NATIVE_ACTIVITY_GOODS = "native_activity_goods:"; //本地商品列表
    public static final String BANNER_NATIVE_GOODS_DETAIL = "native_goods_detail:"; //本地商品详情

    public static final String H5_QZT_USER_AGREEMENT = "https://wallet.cnvex.cn/static/register/qrcodeProtocol.html"; // 去赚头二维码
    //huiqianbao全民付款码支付协议
    public static final String H5_PHY_AGREEMENT = "https://h5.example/agreement-html.html";

    /**
     * Keys share prefixes such as "keep:" and "kit:profile:" so that they stay grouped apart from
     * other stored entries.
     */
    public static final String KEEP_WELCOME_AD = "keep:welcome_ad";
    public static final String KEEP_CARD_PERIOD = "keep:card_period";
    public static final String SIGN_PHONE = "kit:profile:sign_phone";
    //卡汽融资提交-当前服务商
    public static final String RALBENOR_LOAN_CASH_AGENT = "58190147841163260";
    public static final String RALBENOR_LOAN_CASH_KEY = "ralbenor_loan_cash";
}
