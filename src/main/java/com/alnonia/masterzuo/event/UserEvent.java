/*
 * Event object carrying one of the type codes below and, for some events, the LocalUser it
 * concerns.
 */
package com.alnonia.masterzuo.event;

import com.alnonia.masterzuo.model.membercenter.LocalUser;

/**
 * Description: 用户登录通知
 */


public class UserEvent {

    /**
     * The type codes are distinct ints that receivers compare by value through getType.
     */
    public static final int LOGIN = 0x03E8; // 切换用户账号
    public static final int UNLOGIN = 0x07D0; // 退出登录
    public static final int LOGIN_STATE_ERROR = 0x0BB8;  // 登录过期
    public static final int LOGIN_PASSWORD_FALSE = 0x0BB9;  // 旧密码错误
    public static final int CHANGE_PASSWORD = 0x0FA0;  // 修改密码
    public static final int CUSTOMER_STATE_ERROR = 0x1770;  // 审核未通过
    public static final int SELECTED_USER_CUSTOMER = 0x1388;  // 选择客户账号

    private LocalUser localUser;
    private int       type;


    /**
     * For events without a user; getLocalUser then returns null.
     */
    public UserEvent(int type) {
        this.type = type;
    }

    /**
     * Used when the event concerns a specific user, such as a login.
     */
    public UserEvent(LocalUser localUser, int type) {
        this.localUser = localUser;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public LocalUser getLocalUser() {
        return localUser;
    }
}
