/*
 * Runtime exception that carries a server result code and a message. The single-int constructor
 * picks fixed text for codes 100 and 101 and a generic network message for any other code.
 */
package com.alnonia.masterzuo.api;

/**
 * 接口返回错误时使用的异常
 */
public class ApiException extends RuntimeException {
	public static final int USER_NOT_EXIST = 100;
	public static final int WRONG_PASSWORD = 101;

	/**
	 * 根据服务器返回的错误码创建异常
	 * @param resultCode : 服务器返回的错误码
	 */
	public ApiException(int resultCode) {
		this(resultCode, getApiExceptionMessage(resultCode));
	}

	public ApiException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * 服务器拒绝时：保留它的错误码（如 3001 密码错误次数过多）和文字
	 */
	public ApiException(int resultCode, String detailMessage) {
		super(detailMessage);
		this.resultCode = resultCode;
	}

	/**
	 * Stays 0 for the message-only constructor; otherwise it holds the code that was passed in.
	 */
	private int resultCode;

	public int getResultCode() {
		return resultCode;
	}

	/**
	 * 根据错误码返回对应的错误信息
	 */
	private static String getApiExceptionMessage(int resultCode) {

		String message;

		switch (resultCode) {

			// 用户不存在
			case USER_NOT_EXIST:
				message =  "该用户不存在";
				break;

			// 密码错误
			case WRONG_PASSWORD:
				message = "密码错误";
				break;

			default:
				message = "网络开小差啦~";

		}

		return message;
	}

}
