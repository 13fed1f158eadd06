/*
 * Subclass that fills the bill id from the launch intent, runs afterViews once a layout is set,
 * moves showState onto the UI thread and offers a builder for launching this screen. onCreate
 * makes this instance's notifier current, lets init_ read the "BillID" extra and register the
 * activity, restores the earlier notifier after super.onCreate, then sets the layout. Each
 * setContentView overload then fires the notifier, whose listener callback onViewChanged runs
 * afterViews. IntentBuilder_.billID writes the same key that injectExtras_ reads, so a screen
 * launched through the builder gets its id.
 */
package com.alnonia.masterzuo.app.main.membercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.alnonia.masterzuo.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomerStatementDetailActivity_
  extends CustomerStatementDetailActivity
  implements HasViews, OnViewChangedListener
{
  public static final String BILL_ID_EXTRA = "BillID";
  /**
   * Per-instance notifier: listeners registered while it is current are attached here, and every
   * setContentView overload fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public void onCreate(Bundle bundle)
  {
    // The swap must come before init_, or the registration would land on whatever notifier was
    // current. Restoring it after super.onCreate leaves the shared current notifier as it was.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here triggers afterViews, and only after the base onCreate has finished.
    setContentView(R.layout.activity_customer_statement_detail);
  }

  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }

  private void init_(Bundle bundle)
  {
    injectExtras_();
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static IntentBuilder_ intent(Context context)
  {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ intent(Fragment fragment)
  {
    return new IntentBuilder_(fragment);
  }

  public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new IntentBuilder_(fragment);
  }

  private void injectExtras_()
  {
    // With no extras at all, or extras without the key, billID keeps whatever value it already
    // had.
    Bundle extras = getIntent().getExtras();
    if (extras != null)
      if (extras.containsKey("BillID"))
        this.billID = extras.getString("BillID");
  }

  public void setIntent(Intent intent)
  {
    // Re-reading extras lets a replacement intent overwrite billID, but only when that intent
    // carries the key.
    super.setIntent(intent);
    injectExtras_();
  }

  public void onViewChanged(HasViews hasViews)
  {
    afterViews();
  }

  public void showState(final int state)
  {
    // always switch state on the UI thread
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        CustomerStatementDetailActivity_.super.showState(state);
      }
    }, 0L);
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
  {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context)
    {
      super(context, CustomerStatementDetailActivity_.class);
    }

    public IntentBuilder_(Fragment fragment)
    {
      super(fragment.getActivity(), CustomerStatementDetailActivity_.class);
      this.fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
      super(fragment.getActivity(), CustomerStatementDetailActivity_.class);
      this.fragmentSupport_ = fragment;
    }

    /**
     * Picks the launcher in order: support fragment (without options), platform fragment, then an
     * Activity context through ActivityCompat. Any other context gets a plain startActivity, so
     * requestCode is ignored and no result comes back.
     */
    public PostActivityStarter startForResult(int requestCode)
    {
      if (this.fragmentSupport_ != null)
        this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
      else if (this.fragment_ != null)
        this.fragment_.startActivityForResult(this.intent, requestCode, this.lastOptions);
      else if ((this.context instanceof Activity))
        ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      else
        this.context.startActivity(this.intent, this.lastOptions);
      return new PostActivityStarter(this.context);
    }

    /**
     * Stores under "BillID", the value of BILL_ID_EXTRA, which is the key injectExtras_ reads
     * back.
     */
    public IntentBuilder_ billID(String billID)
    {
      return super.extra("BillID", billID);
    }
  }
}
