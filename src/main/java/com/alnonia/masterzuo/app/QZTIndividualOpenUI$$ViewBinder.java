/*
 * Connects QZTIndividualOpenUI's view fields to the views of its layout, and wires its clickable
 * views to the activity's single click handler. bind looks up each of the seven views by id, casts
 * it to the field's declared type and stores it on the target. The two certificate images, their
 * two reset links and the submit button also get a listener that forwards to dothings. unbind
 * clears the same fields afterwards.
 */
package com.alnonia.masterzuo.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonia.masterzuo.R;

public class QZTIndividualOpenUI$$ViewBinder<T extends QZTIndividualOpenUI> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, with the quoted description in its message, when the id is absent
   * from source. A layout lacking any of these ids therefore fails at bind time instead of leaving
   * a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qzt_legal_name, "field 'qztLegalName'");
    target.qztLegalName = finder.castView(view, R.id.qzt_legal_name, "field 'qztLegalName'");
    view = finder.findRequiredView(source, R.id.qzt_legal_certificate, "field 'qztLegalCertificate'");
    target.qztLegalCertificate = finder.castView(view, R.id.qzt_legal_certificate, "field 'qztLegalCertificate'");
    view = finder.findRequiredView(source, R.id.qzt_legal_certificate_photo_positive_reset, "field 'qztLegalCertificatePhotoPositiveReset' and method 'dothings'");
    target.qztLegalCertificatePhotoPositiveReset = finder.castView(view, R.id.qzt_legal_certificate_photo_positive_reset, "field 'qztLegalCertificatePhotoPositiveReset'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a quick double tap on, for example, the submit button runs dothings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.dothings(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.qzt_legal_certificate_photo_positive, "field 'qztLegalCertificatePhotoPositive' and method 'dothings'");
    target.qztLegalCertificatePhotoPositive = finder.castView(view, R.id.qzt_legal_certificate_photo_positive, "field 'qztLegalCertificatePhotoPositive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.dothings(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.qzt_legal_certificate_photo_reverse_reset, "field 'qztLegalCertificatePhotoReverseReset' and method 'dothings'");
    target.qztLegalCertificatePhotoReverseReset = finder.castView(view, R.id.qzt_legal_certificate_photo_reverse_reset, "field 'qztLegalCertificatePhotoReverseReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.dothings(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.qzt_legal_certificate_photo_reverse, "field 'qztLegalCertificatePhotoReverse' and method 'dothings'");
    target.qztLegalCertificatePhotoReverse = finder.castView(view, R.id.qzt_legal_certificate_photo_reverse, "field 'qztLegalCertificatePhotoReverse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.dothings(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.qzt_submit, "field 'qztSubmit' and method 'dothings'");
    target.qztSubmit = finder.castView(view, R.id.qzt_submit, "field 'qztSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.dothings(clicked);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.qztLegalName = null;
    target.qztLegalCertificate = null;
    target.qztLegalCertificatePhotoPositiveReset = null;
    target.qztLegalCertificatePhotoPositive = null;
    target.qztLegalCertificatePhotoReverseReset = null;
    target.qztLegalCertificatePhotoReverse = null;
    target.qztSubmit = null;
  }
}
