/*
 * Login response whose data field holds the LocalUser parsed from the payload. It is null when the
 * payload has none.
 */
package com.alnonia.masterzuo.model.membercenter;

import com.alnonia.masterzuo.model.response.BaseResponse;

public class Login extends BaseResponse {
    private LocalUser data;

    public LocalUser getData() {
        return data;
    }

    public void setData(LocalUser data) {
        this.data = data;
    }
}
