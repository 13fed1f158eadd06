/*
 * Settings screen subclass with no extras, doing three jobs: reporting each content-view change so
 * afterViews runs, forcing showState onto the main thread, and building launch intents. In
 * onCreate the order matters: the instance notifier is made current, init_ registers on it,
 * super.onCreate runs, the previous notifier is restored, and setContentView then triggers
 * afterViews through onViewChanged.
 */
package com.alnonia.masterzuo.app.main.membercenter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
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

public final class SettingActivity_
  extends SettingActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public void onCreate(Bundle bundle)
  {
    // Kept to restore after super.onCreate, so this activity's notifier stays global only during
    // its own setup.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_setting);
  }

  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }

  private void init_(Bundle bundle)
  {
    // Lands on onViewChangedNotifier_, made current just before, so this activity's own
    // setContentView calls are what reach onViewChanged.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Notifies after BaseActivity has wrapped the layout, so afterViews finds mToolbar and the
    // binding set.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    // These overloads skip BaseActivity's wrapping, so mToolbar and the binding stay as they were
    // when afterViews runs.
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

  public void onViewChanged(HasViews hasViews)
  {
    afterViews();
  }

  /**
   * The base call is deferred to a main-thread post even from the UI thread, with posts applied in
   * call order.
   */
  public void showState(final int state)
  {
    // always switch state on the UI thread
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        SettingActivity_.super.showState(state);
      }
    }, 0L);
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
  {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context)
    {
      super(context, SettingActivity_.class);
    }

    public IntentBuilder_(Fragment fragment)
    {
      super(fragment.getActivity(), SettingActivity_.class);
      this.fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
      super(fragment.getActivity(), SettingActivity_.class);
      this.fragmentSupport_ = fragment;
    }

    /**
     * The result goes to the support fragment, else the framework fragment, else an Activity
     * context; a non-Activity context gets a plain start and no result. lastOptions is not passed
     * on the support path.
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

  }
}
