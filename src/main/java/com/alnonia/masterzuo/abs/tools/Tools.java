/*
 * Static helpers: float arithmetic routed through BigDecimal, two entry points to the Matisse JPEG
 * picker, conversion of a content, file or FileProvider Uri into a file path, and appending the
 * local user's SYSUSER_ID to a URL. No state is kept. Each helper works only from its arguments,
 * the given Context and, for addSystemId, the user held by UserManager.
 */
package com.alnonia.masterzuo.abs.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.api.UserManager;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

public class Tools {
	/**
	 * 两个Double数相加
	 */
	public static float add(double v1, double v2) {
		// new BigDecimal(double) keeps each argument's exact binary value, unlike sub and mul,
		// which go through Double.toString; add(0.1, 0.2) still rounds to 0.3f. NaN or infinite
		// input throws NumberFormatException in all four arithmetic methods.
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		return b1.add(b2).floatValue();
	}

	public static float sub(double v1, double v2) {
		// Double.toString gives the short decimal form, so sub(0.3, 0.1) is exactly 0.2 before it
		// is rounded to float.
		BigDecimal b1 = new BigDecimal(v1 + "");
		BigDecimal b2 = new BigDecimal(v2 + "");
		return b1.subtract(b2).floatValue();
	}

	// 进行乘法运算
	public static float mul(double a, double b) {
		// mul(1.1, 3) multiplies 1.1 by 3.0 to get 3.30, which is returned as 3.3f.
		BigDecimal c1 = new BigDecimal(a + "");
		BigDecimal c2 = new BigDecimal(b + "");
		return c1.multiply(c2).floatValue();
	}

	/**
	 * 提供（相对）精确的除法运算，当发生除不尽的情况时，由DIV_SCALE指定精度，以后的数字四舍五入
	 *
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @return 两个参数的商
	 */
	private static final int DIV_SCALE = 10;

	public static float div(double v1, double v2) {
		// The quotient is cut to DIV_SCALE decimal places with half-up rounding before the float
		// conversion, so div(1, 3) gives 0.3333333333 and then about 0.33333334f; a zero divisor
		// throws ArithmeticException.
		return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), DIV_SCALE, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	public static void matisse(Activity activity, int maxSelectable, int requestCode) {
		// The picker shows only JPEG images, numbers each pick up to maxSelectable, locks the
		// screen to portrait and offers a camera entry that uses the named FileProvider authority;
		// results reach onActivityResult under requestCode.
		Matisse.from(activity)
				.choose(MimeType.of(MimeType.JPEG))
				.countable(true)
				.maxSelectable(maxSelectable)
				.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				.imageEngine(new ImageEngine())
				.thumbnailScale(0.85f)
				.theme(R.style.Matisse_Zhihu)
				.captureStrategy(new CaptureStrategy(true, "com.alnonia.masterzuo.fileProvider"))
				.forResult(requestCode);
	}

	public static void matisse(Fragment fragment, int maxSelectable, int requestCode) {
		Matisse.from(fragment)
				.choose(MimeType.of(MimeType.JPEG))
				.countable(true)
				.maxSelectable(maxSelectable)
				.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
				.imageEngine(new ImageEngine())
				.thumbnailScale(0.85f)
				.theme(R.style.Matisse_Zhihu)
				.captureStrategy(new CaptureStrategy(true, "com.alnonia.masterzuo.fileProvider"))
				.forResult(requestCode);
	}

	@SuppressLint("PrivateApi")
	public static String getUriToFilePath(Context context, String authority, Uri uri) {

		String filePath = null;
		if (uri == null) {
			return null;
		}

		// A uri of the given authority is mapped back through its FileProvider: for an installed
		// provider with that authority whose class is the support FileProvider, the private
		// getPathStrategy and PathStrategy.getFileForUri are called by reflection. Failures are
		// printed and give null, and the scheme checks below are not tried.
		if (TextUtils.equals(uri.getAuthority(), authority)) {
			try {
				List<PackageInfo> apps = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
				if (apps != null) {
					String className = FileProvider.class.getName();
					for (PackageInfo info : apps) {
						if (info.providers != null) {
							for (ProviderInfo provider : info.providers) {
								if (uri.getAuthority().equals(provider.authority)) {
									if (provider.name.equalsIgnoreCase(className)) {
										try {
											Method getPathStrategy = FileProvider.class
													.getDeclaredMethod("getPathStrategy", Context.class, String.class);
											getPathStrategy.setAccessible(true);
											Object pathStrategy = getPathStrategy.invoke(null, context, uri.getAuthority());
											if (pathStrategy != null) {
												Class<?> clazz = Class.forName(FileProvider.class.getName() + "$PathStrategy");
												Method getFileForUri = clazz.getDeclaredMethod("getFileForUri", Uri.class);
												getFileForUri.setAccessible(true);
												Object file = getFileForUri.invoke(pathStrategy, uri);
												if (file instanceof File) {
													return ((File) file).getAbsolutePath();
												}
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
									// Only the first provider with a matching authority in each
									// package is examined; if it yields no File, the search moves
									// on to the next package.
									break;
								}
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		String scheme = uri.getScheme();
		if (scheme == null) {
			filePath = uri.getPath();
		} else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
			filePath = uri.getPath();
		} else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
			Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					if (index > -1) {
						filePath = cursor.getString(index);
					}
				}
				cursor.close();
			}
		}
		return filePath;
	}

	public static String addSystemId(String url) {
		// A url that already contains SYSUSER_ID anywhere is returned untouched, so calling this
		// twice adds the parameter only once. Otherwise "?" or "&" is chosen by whether a query
		// exists, so list?page=2 becomes list?page=2&SYSUSER_ID= followed by the id. If reading
		// the local user throws, the original url comes back.
		if(url.indexOf("SYSUSER_ID") != -1) return url;
		String prefix = url + (url.indexOf("?") == -1 ? "?" : "&");
		try {
			url = prefix + "SYSUSER_ID=" + UserManager.getInstance().getLocalUer().getSYSUSER_ID();
		} catch (Exception ignored) {}
		return url;
	}
}
