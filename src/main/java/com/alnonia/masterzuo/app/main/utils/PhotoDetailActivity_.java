/*
 * Extends PhotoDetailActivity with intent handling and view-change callbacks. onCreate copies the
 * intent extras into imageUrls and position and registers this activity as a view-change listener.
 * After that, each setContentView makes the notifier call back into afterViews. The nested
 * IntentBuilder_ is the launching side: it writes the same two extra keys that injectExtras_
 * reads, and it starts the activity from a context, a platform fragment or a support fragment.
 * showState is rerouted through the UI thread executor.
 */
package com.alnonia.masterzuo.app.main.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.alnonia.masterzuo.R;

import java.util.ArrayList;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhotoDetailActivity_
    extends PhotoDetailActivity
    implements HasViews, OnViewChangedListener
{


    /**
     * This notifier belongs to this instance. The listener registered during init_ lands here and
     * is told of each content view change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener is static and adds to whichever notifier is current. This
        // one is therefore swapped in around init_ and super.onCreate, and the previous one is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so imageUrls and position are already set
        // while the base class runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires notifyViewChanged, which reaches onViewChanged and then
        // afterViews.
        setContentView(R.layout.activity_photo_detail);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so afterViews runs again whenever the content is
        // replaced.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final static String IMAGE_URLS_EXTRA = "IMAGE_URLS";
    public final static String POSITION_EXTRA = "POSITION";

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static PhotoDetailActivity_.IntentBuilder_ intent(Context context) {
        return new PhotoDetailActivity_.IntentBuilder_(context);
    }

    public static PhotoDetailActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new PhotoDetailActivity_.IntentBuilder_(fragment);
    }

    public static PhotoDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PhotoDetailActivity_.IntentBuilder_(supportFragment);
    }

    private void injectExtras_() {
        // A key missing from the bundle leaves its field as it was, so a launch without extras
        // gives a null list and position 0. A null bundle skips both reads.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(IMAGE_URLS_EXTRA)) {
                imageUrls = extras_.getStringArrayList(IMAGE_URLS_EXTRA);
            }
            if (extras_.containsKey(POSITION_EXTRA)) {
                position = extras_.getInt(POSITION_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras keeps imageUrls and position in step with the replacement intent.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    @Override
    public void showState(final int state) {
        // The call to super.showState is handed to UiThreadExecutor with no delay, so it runs on
        // the UI thread whichever thread calls showState.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PhotoDetailActivity_.super.showState(state);
            }

        }, 0L);
    }

    /**
     * Builds the launch intent. Each fragment constructor records at most one fragment, and
     * startForResult uses it to choose how to launch.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<PhotoDetailActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, PhotoDetailActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), PhotoDetailActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PhotoDetailActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The order of preference is support fragment, then platform fragment, then an
            // Activity context, and the result goes back to whichever of these started it. A
            // non-Activity context falls back to startActivity, where requestCode is dropped and
            // no result comes back.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public PhotoDetailActivity_.IntentBuilder_ imageUrls(ArrayList<String> imageUrls) {
            // Stored under IMAGE_URLS_EXTRA, the key injectExtras_ reads with getStringArrayList.
            return super.extra(IMAGE_URLS_EXTRA, imageUrls);
        }

        public PhotoDetailActivity_.IntentBuilder_ position(int position) {
            // Stored under POSITION_EXTRA and read back in injectExtras_ with getInt.
            return super.extra(POSITION_EXTRA, position);
        }

    }

}
