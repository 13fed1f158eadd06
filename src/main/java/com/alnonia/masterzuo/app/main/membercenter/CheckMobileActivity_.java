/*
 * Phone-check screen subclass: copies the phoneNumber extra into the inherited field, turns each
 * content-view change into afterViews, and builds launch intents. onCreate makes this instance's
 * notifier the global one just while init_ registers the activity, then restores the previous one
 * and sets the layout, whose notify call reaches onViewChanged and so afterViews. showState is
 * routed to the main thread.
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

/**
 * Subclass that fills phoneNumber from its extra and runs afterViews once a content view is set.
 * Launch it via intent(...) so this class is the one started.
 */
public final class CheckMobileActivity_
  extends CheckMobileActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Key for callers building their own intent; injectExtras_ and the builder's phoneNumber(...)
   * use the same literal.
   */
  public static final String PHONE_NUMBER_EXTRA = "phoneNumber";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public void onCreate(Bundle bundle)
  {
    // replaceNotifier returns the notifier that was current, which is put back after
    // super.onCreate so other screens' registrations keep going to their own notifiers.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This runs after super.onCreate, so afterViews sees phoneNumber already injected.
    setContentView(R.layout.activity_check_mobile);
  }

  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }

  private void init_(Bundle bundle)
  {
    injectExtras_();
    // Registers on whichever notifier is current, which onCreate has just made this instance's
    // own.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public void setContentView(int layoutResId)
  {
    // BaseActivity installs the wrapped layout through its own super call, so this notify runs
    // once per call and each call reruns afterViews.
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
    // A missing key leaves phoneNumber unchanged, which is null on a fresh start.
    Bundle extras = getIntent().getExtras();
    if (extras != null)
      if (extras.containsKey("phoneNumber"))
        this.phoneNumber = extras.getString("phoneNumber");
  }

  /**
   * Extras are re-read so a new intent updates phoneNumber. afterViews is not repeated.
   */
  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    injectExtras_();
  }

  /**
   * Repeats are tolerated: BaseActivity.afterViews unregisters its Messenger entry before
   * registering again.
   */
  public void onViewChanged(HasViews hasViews)
  {
    afterViews();
  }

  /**
   * Posts to the main thread's handler rather than running at once, even from the UI thread; posts
   * keep their order, so the loading state posted by refresh is followed by a screen's later
   * STATE_CONTENT.
   */
  public void showState(final int state)
  {
    // always switch state on the UI thread
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        CheckMobileActivity_.super.showState(state);
      }
    }, 0L);
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
  {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context)
    {
      super(context, CheckMobileActivity_.class);
    }

    public IntentBuilder_(Fragment fragment)
    {
      super(fragment.getActivity(), CheckMobileActivity_.class);
      this.fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
      super(fragment.getActivity(), CheckMobileActivity_.class);
      this.fragmentSupport_ = fragment;
    }

    public PostActivityStarter startForResult(int requestCode)
    {
      // Prefers the most specific caller so the result returns to it: support fragment, then
      // framework fragment, then an Activity context; a plain Context only starts the screen and
      // no result comes back. The support path passes no options.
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
     * Uses the same "phoneNumber" key that injectExtras_ reads.
     */
    public IntentBuilder_ phoneNumber(String phoneNumber)
    {
      return super.extra("phoneNumber", phoneNumber);
    }
  }
}
