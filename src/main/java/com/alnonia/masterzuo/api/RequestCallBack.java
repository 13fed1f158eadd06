package com.alnonia.masterzuo.api;

import com.alnonia.masterzuo.model.response.BaseResponse;

import rx.functions.Func1;

public class RequestCallBack<T extends BaseResponse> implements Func1<T, T> {
	@Override
	public T call(T t) {
		if (t != null  && !t.getSuccess()) {
			// A null reply passes through unchanged. The text is msg and message joined; the
			// answer's code goes along.
			throw new ApiException(t.code, t.getMsg() + t.getMessage());
		}
		return t;
	}
}
