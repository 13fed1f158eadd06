// Stand-in for com.kelin.mvvmlight:library (MVVMLight for Android), which is not served by Maven
// Central. Written from the app's generated *Binding classes: hands a ViewPager's page events to
// ReplyCommands of its view model and moves the pager to the page the view model names.
package com.kelin.mvvmlight.bindingadapter.viewpager;

import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.Map;
import java.util.WeakHashMap;

public final class ViewBindingAdapter {

    // The listener each pager got from the last call, so that a rebinding replaces it instead of
    // adding a second one.
    private static final Map<ViewPager, ViewPager.OnPageChangeListener> LISTENERS = new WeakHashMap<>();

    private ViewBindingAdapter() {
    }

    /**
     * What onPageScrolledCommand receives while the pager scrolls.
     */
    public static class ViewPagerDataWrapper {
        public final int position;
        public final float positionOffset;
        public final int positionOffsetPixels;

        public ViewPagerDataWrapper(int position, float positionOffset, int positionOffsetPixels) {
            this.position = position;
            this.positionOffset = positionOffset;
            this.positionOffsetPixels = positionOffsetPixels;
        }
    }

    /**
     * onPageSelectedCommand runs with the index of each newly selected page; onPageScrolledCommand
     * with a ViewPagerDataWrapper while scrolling; onPageScrollStateChangedCommand with the new
     * scroll state (ViewPager.SCROLL_STATE_*). Null commands are skipped.
     */
    @SuppressWarnings("unchecked")
    public static void onScrollChangeCommand(ViewPager viewPager,
                                             final ReplyCommand<?> onPageScrolledCommand,
                                             final ReplyCommand<Integer> onPageSelectedCommand,
                                             final ReplyCommand<?> onPageScrollStateChangedCommand) {
        ViewPager.OnPageChangeListener old = LISTENERS.remove(viewPager);
        if (old != null) {
            viewPager.removeOnPageChangeListener(old);
        }
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageScrolledCommand != null) {
                    ((ReplyCommand<Object>) onPageScrolledCommand).execute(
                            new ViewPagerDataWrapper(position, positionOffset, positionOffsetPixels));
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageSelectedCommand != null) {
                    onPageSelectedCommand.execute(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageScrollStateChangedCommand != null) {
                    ((ReplyCommand<Object>) onPageScrollStateChangedCommand).execute(state);
                }
            }
        };
        LISTENERS.put(viewPager, listener);
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * Moves the pager to page item with the smooth scroll.
     */
    public static void setCurrentItem(ViewPager viewPager, int item) {
        moveTo(viewPager, item, true);
    }

    /**
     * Moves the pager to page item at once, without the smooth scroll.
     */
    public static void setCurrentItemNow(ViewPager viewPager, int item) {
        moveTo(viewPager, item, false);
    }

    // The page each pager was asked for before it had that many pages (the bindings set the page
    // before the adapter, and lists may fill later). It is taken as soon as the page exists.
    private static final Map<ViewPager, Integer> PENDING = new WeakHashMap<>();
    private static final Map<ViewPager, Boolean> WATCHED = new WeakHashMap<>();

    private static void moveTo(final ViewPager viewPager, int item, boolean smooth) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null && item >= 0 && item < adapter.getCount()) {
            PENDING.remove(viewPager);
            if (viewPager.getCurrentItem() != item) {
                viewPager.setCurrentItem(item, smooth);
            }
            return;
        }
        PENDING.put(viewPager, item);
        if (WATCHED.put(viewPager, Boolean.TRUE) != null) {
            return;
        }
        final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                takePending(viewPager);
            }
        };
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        viewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                if (oldAdapter != null) {
                    oldAdapter.unregisterDataSetObserver(observer);
                }
                if (newAdapter != null) {
                    newAdapter.registerDataSetObserver(observer);
                }
                takePending(pager);
            }
        });
    }

    private static void takePending(ViewPager viewPager) {
        Integer item = PENDING.get(viewPager);
        PagerAdapter adapter = viewPager.getAdapter();
        if (item != null && adapter != null && item < adapter.getCount()) {
            PENDING.remove(viewPager);
            if (viewPager.getCurrentItem() != item) {
                viewPager.setCurrentItem(item, false);
            }
        }
    }
}
