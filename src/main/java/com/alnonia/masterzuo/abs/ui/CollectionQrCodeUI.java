/*
 * Displays a payment order's amount and a scannable code for it. bindUIValue reads the order from
 * the intent, binds the views, then picks a hint by payment channel. The code image is either
 * loaded from a URL with Glide or drawn locally by createQRImage, which encodes a string into a
 * black-and-white bitmap. The done button only closes the screen.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.kit.KitSystem;
import abs.ui.AbsUI;
import abs.view.Toast;
import abs.view.Toolbar;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.GlideApp;
import com.alnonia.masterzuo.abs.data.CollectionOrder;

import java.util.Hashtable;

public class CollectionQrCodeUI extends AbsUI {
    @Bind(R.id.collection_money)
    TextView collectionMoney;
    @Bind(R.id.collection_qr_code)
    ImageView collectionQrCode;
    @Bind(R.id.collection_hint)
    TextView collectionHint;
    @Bind(R.id.collection_done)
    TextView collectionDone;

    private CollectionOrder order;

    @Override
    public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder) {
        return builder.title("二维码收款").build();
    }

    @Override
    public int bindUILayout() {
        return R.layout.ui_collection_qr_code;
    }

    @Override
    public void bindUIValue(Bundle savedInstanceState) {
        // The order comes from the "extra:item" intent extra, and every step below reads it.
        order = getIntent().getParcelableExtra("extra:item");

        ButterKnife.bind(this);
        collectionMoney.setText(order.payAmount);
        if (order.payChannel == 5) {//支付宝
            collectionHint.setText("请使用支付宝扫描");
        } else if (order.payChannel == 4) {//微信
            collectionHint.setText("请使用微信扫描");
        } else if (order.payChannel == 6) {//POS机
            collectionHint.setText("请使用POS机扫描");
        } else if (order.payChannel == 8) {//车云卡
            // Channel 8 returns early after drawing the code locally, so it skips the URL check
            // below and its failures show no toast. Channels 4, 5, 6 and any other value fall
            // through, and for other values the hint keeps the layout's text.
            collectionHint.setText("该二维码只能扫一次，不能重复扫描；该订单不能重复生成车云卡分期二维码");
            collectionQrCode.setImageBitmap(createQRImage(order.qrCodeUrl, KitSystem.dip2px(250), KitSystem.dip2px(250)));
            return;
        }

        try {
            // A value starting with "http" is loaded as an image, and anything else is encoded as
            // QR content. Exceptions are logged and reported to the user, and the image stays empty.
            if (order.qrCodeUrl.startsWith("http")) {
                GlideApp.with(this).load(order.qrCodeUrl).into(collectionQrCode);
            } else {
                collectionQrCode.setImageBitmap(createQRImage(order.qrCodeUrl, KitSystem.dip2px(250), KitSystem.dip2px(250)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.error("二维码加载失败");
        }
    }

    public static Bitmap createQRImage(String url, int width, int height) {
        try {
            // Null or empty content yields null instead of a bitmap, and so does a WriterException
            // during encoding.
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // The UTF-8 hint makes non-ASCII text, such as the Chinese in this app, encode as
            // UTF-8.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix bitMatrix = new QRCodeWriter().encode(url,
                    BarcodeFormat.QR_CODE, width, height, hst);

            // Each matrix bit becomes one ARGB pixel in row-major order, with set bits opaque
            // black and clear bits opaque white. For width 250, the point x=3, y=2 lands at index
            // 2*250+3 = 503.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    @OnClick(R.id.collection_done)
    @Instrumented
    void onClick(View view) {
        // The click is reported to VdsAgent before finish closes the screen.
        VdsAgent.onClick(this, view);
        finish();
    }
}
