/*
 * Wraps the default EventBus. Registration and unregistration do nothing when the subscriber is
 * already in the requested state, so lifecycle code can call them repeatedly.
 */
package abs.kit;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 默认总线的简单包装。
 */
public class KitEvent {

    private KitEvent() {
    }

    /**
     * 发送普通事件。
     */
    public static void normal(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 订阅者须有 @Subscribe 方法；重复注册被忽略。
     */
    public static void register(Object subscriber) {
        // EventBus throws if the same subscriber registers twice, and this check avoids that.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
