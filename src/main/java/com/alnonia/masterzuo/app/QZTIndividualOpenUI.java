/*
 * First step of opening an individual business account: it collects the legal person's name and ID
 * number, uploads photos of both sides of the ID card, then hands the filled QZTIndividual to a
 * second step. bindQZTIndividual fills the form from an item passed in the intent, or starts with
 * an empty one. Picking a photo opens an image chooser whose result arrives in onActivityResult,
 * which shows the picture, marks the field with the placeholder "upload" and replaces that with
 * the server URL when the upload succeeds. dothings validates the form and refuses to continue
 * while either placeholder is still present. The result from step 2 either closes this screen or
 * rebinds the returned item.
 */
package com.alnonia.masterzuo.app;

import abs.Api;
import abs.Callback;
import abs.kit.KitCheck;
import abs.kit.KitIntent;
import abs.ui.AbsUI;
import abs.view.Prompt;
import abs.view.Toast;
import abs.view.Toolbar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.GlideApp;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.QZTIndividual;
import com.alnonia.masterzuo.abs.data.Upload;
import com.alnonia.masterzuo.abs.tools.Tools;
import com.zhihu.matisse.Matisse;

import java.util.List;

/*
 * 個體戶開戶一
 * */
public class QZTIndividualOpenUI extends AbsUI {

    @Bind(R.id.qzt_legal_name)
    EditText qztLegalName;                          //法人姓名
    @Bind(R.id.qzt_legal_certificate)
    EditText qztLegalCertificate;                   //法人证件号码

    @Bind(R.id.qzt_legal_certificate_photo_positive_reset)
    TextView qztLegalCertificatePhotoPositiveReset; //身份证正面重新选择
    @Bind(R.id.qzt_legal_certificate_photo_positive)
    ImageView qztLegalCertificatePhotoPositive;     //身份证正面
    @Bind(R.id.qzt_legal_certificate_photo_reverse_reset)
    TextView qztLegalCertificatePhotoReverseReset;  //身份证背面重新选择
    @Bind(R.id.qzt_legal_certificate_photo_reverse)
    ImageView qztLegalCertificatePhotoReverse;      //身份证背面

    @Bind(R.id.qzt_submit)
    Button qztSubmit;

    /**
     * The single item edited by this screen; the form, the upload callbacks and step 2 all read
     * and write it, and it is never null once bindQZTIndividual has run.
     */
    private QZTIndividual qztIndividual;

    @Override
    public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder) {
        return builder.title("个体账户开户").build();
    }

    @Override
    public void bindUIValue(Bundle savedInstanceState) {
        // Binding has to happen before bindQZTIndividual, which writes into the bound views.
        ButterKnife.bind(this);
        bindQZTIndividual(getIntent());
    }

    public void bindQZTIndividual(Intent intent) {
        // With no item in the intent, a fresh QZTIndividual is used and the form stays blank;
        // otherwise its name, certificate number and both photo URLs are shown.
        qztIndividual = intent.getParcelableExtra("extra:item");
        if (qztIndividual == null) {
            qztIndividual = new QZTIndividual();
        } else {
            qztLegalName.setText(qztIndividual.legalName);
            qztLegalCertificate.setText(qztIndividual.legalCertificate);
            Glide.with(this).load(qztIndividual.legalCertificatePositive).into(qztLegalCertificatePhotoPositive);
            Glide.with(this).load(qztIndividual.legalCertificateReverse).into(qztLegalCertificatePhotoReverse);
            // A non-empty refusal message is shown once in a prompt and then cleared, so it is not
            // shown again when the same item comes back from step 2.
            if (!KitCheck.isEmpty(qztIndividual.refused)) {
                Prompt.with(this).hint(qztIndividual.refused).button("确定").show();
                qztIndividual.refused = "";
            }
        }
    }

    @OnClick({R.id.qzt_legal_certificate_photo_positive, R.id.qzt_legal_certificate_photo_positive_reset,
            R.id.qzt_legal_certificate_photo_reverse, R.id.qzt_legal_certificate_photo_reverse_reset, R.id.qzt_submit})
    void dothings(View view) {
        // Each image shares a case with its reset link, so both open the chooser again; the
        // request code (101 for the front, 102 for the reverse) tells onActivityResult which side
        // the picked photo belongs to.
        switch (view.getId()) {
            case R.id.qzt_legal_certificate_photo_positive:
            case R.id.qzt_legal_certificate_photo_positive_reset:
                Tools.matisse(this, 1, 101);
                break;
            case R.id.qzt_legal_certificate_photo_reverse:
            case R.id.qzt_legal_certificate_photo_reverse_reset:
                Tools.matisse(this, 1, 102);
                break;
            // Checks run in this order and stop at the first failure with a hint: name,
            // certificate number, ID format, then each photo being both set and finished
            // uploading.
            case R.id.qzt_submit:
                qztIndividual.legalName = qztLegalName.getText() + "";
                if (KitCheck.isEmpty(qztIndividual.legalName)) {
                    Toast.hint(qztLegalName.getHint() + "");
                    return;
                }
                qztIndividual.legalCertificate = qztLegalCertificate.getText() + "";
                if (KitCheck.isEmpty(qztIndividual.legalCertificate)) {
                    Toast.hint(qztLegalCertificate.getHint() + "");
                    return;
                }
                // The number is uppercased before the ID check, so a lower-case final letter such
                // as a trailing x is validated and stored as X.
                qztIndividual.legalCertificate = qztIndividual.legalCertificate.toUpperCase();
                if (!KitCheck.isIdCard(qztIndividual.legalCertificate)) {
                    Toast.hint("请输入正确的身份证");
                    return;
                }
                if (KitCheck.isEmpty(qztIndividual.legalCertificatePositive)) {
                    Toast.hint("请上传身份证正面");
                    return;
                }
                // "upload" is the placeholder written while a photo is in flight; submitting now
                // would pass it to step 2 instead of a URL.
                if ("upload".equals(qztIndividual.legalCertificatePositive)) {
                    Toast.hint("身份证正面正在上传，请稍后");
                    return;
                }
                if (KitCheck.isEmpty(qztIndividual.legalCertificateReverse)) {
                    Toast.hint("请上传身份证反面");
                    return;
                }
                if ("upload".equals(qztIndividual.legalCertificateReverse)) {
                    Toast.hint("身份证反面正在上传，请稍后");
                    return;
                }
                // Request code 100 routes step 2's result back to onActivityResult.
                KitIntent.get(this).put("extra:item", qztIndividual).activity(QZTIndividualOpenStep2UI.class, 100);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked URI is used, and the picture is shown from the local path at once,
        // before the upload finishes.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris != null && uris.size() > 0) {
                String path = Tools.getUriToFilePath(getUI(), "com.alnonia.masterzuo.fileProvider", uris.get(0));
                GlideApp.with(this).load(path).into(qztLegalCertificatePhotoPositive);
                qztIndividual.legalCertificatePositive = "upload";
                Api.self(OSAsk.class).upload(path).enqueue(new Callback<Upload>() {
                    @Override
                    public void success(Upload result) {
                        Toast.success("身份证正面上传成功");
                        // On success the placeholder becomes the server URL, the image stops
                        // reacting to clicks and the reset link appears, so choosing again goes
                        // through the link.
                        qztIndividual.legalCertificatePositive = result.url;
                        qztLegalCertificatePhotoPositive.setEnabled(false);
                        qztLegalCertificatePhotoPositiveReset.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void failure(int status, String message) {
                        Toast.error("身份证正面上传失败");
                        // On failure the field goes back to null and the preview is cleared, so
                        // submit asks for the photo again.
                        qztIndividual.legalCertificatePositive = null;
                        qztLegalCertificatePhotoPositive.setImageBitmap(null);
                    }
                });
            }
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris != null && uris.size() > 0) {
                String path = Tools.getUriToFilePath(getUI(), "com.alnonia.masterzuo.fileProvider", uris.get(0));
                GlideApp.with(this).load(path).into(qztLegalCertificatePhotoReverse);
                qztIndividual.legalCertificateReverse = "upload";
                Api.self(OSAsk.class).upload(path).enqueue(new Callback<Upload>() {
                    @Override
                    public void success(Upload result) {
                        Toast.success("身份证反面上传成功");
                        qztIndividual.legalCertificateReverse = result.url;
                        qztLegalCertificatePhotoReverse.setEnabled(false);
                        qztLegalCertificatePhotoReverseReset.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void failure(int status, String message) {
                        Toast.error("身份证反面上传失败");
                        qztIndividual.legalCertificateReverse = null;
                        qztLegalCertificatePhotoReverse.setImageBitmap(null);
                    }
                });
            }
        } else if (requestCode == 100) {
            if (resultCode == RESULT_OK) finish();
            else bindQZTIndividual(data);
        }
    }

    @Override
    public int bindUILayout() {
        return R.layout.ui_qzt_individual_open;
    }

}
