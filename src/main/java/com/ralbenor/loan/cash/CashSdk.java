/*
 * Serves the web page's native requests for device info, location and a camera photo, answering
 * each through the JsCallback the page supplied. The constructor registers the instance in
 * JsInterface's static field, so the newest CashSdk receives every bridge call. Location and photo
 * requests store their callback in a field first, because a missing runtime permission ends the
 * call early and the answer comes later from handPermissionsResult or handActivityResult, which
 * the hosting activity must forward. Success is sent as a JSONObject in the first argument with an
 * empty string second, and failure the other way round.
 */
package com.ralbenor.loan.cash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;

import com.ralbenor.loan.data.ResultLocation;
import com.ralbenor.loan.data.ResultPhoto;
import com.ralbenor.loan.data.ResultSystem;
import com.ralbenor.loan.js.JsCallback;
import com.ralbenor.loan.tools.Tools;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.File;
import java.util.Locale;

import org.json.JSONObject;

public class CashSdk {

    /**
     * Request codes shared by requestPermissions, startActivityForResult and the two hand methods;
     * they must stay distinct so each result reaches the right branch.
     */
    public static final int REQUEST_ACCESS_FINE_LOCATION = 100;
    public static final int REQUEST_ACTION_CAMERA = 102;
    public static final int REQUEST_ACCESS_CAMERA = 103;

    /**
     * Package-private so JsInterface can reach the activity for runOnUiThread and finish, and the
     * callback for closeWebView.
     */
    Activity activity;
    Callback callback;
    WebView webView;

    private ResultSystem system;
    private ResultLocation location;
    /**
     * Held between generateLocation and a later permission result; each new request overwrites it,
     * so only the latest page callback is answered.
     */
    private JsCallback locationJsCallback;
    private ResultPhoto photo;
    private JsCallback photoJSCallback;
    /**
     * photoTempPath and photoTempUri must be set by goCamera before a REQUEST_ACTION_CAMERA result
     * arrives, since handActivityResult reads the photo back through them.
     */
    private File photoTempPath;
    private Uri photoTempUri;

    public static CashSdk getInstance(Activity activity, WebView webView, CashSdk.Callback callback) {
        return new CashSdk(activity, webView, callback);
    }

    public CashSdk(Activity activity, WebView webView, Callback callback) {
        this.activity = activity;
        this.webView = webView;
        this.callback = callback;
        // Replaces any earlier instance in the static slot, so bridge calls reach only the most
        // recently constructed CashSdk.
        JsInterface.setCashSdk(this);
    }

    /**
     * Optional wiring for a host that supplies its own WebView; CashWebUI sets the same clients
     * itself.
     */
    public void bindWebChromeClient() {
        VdsAgent.setWebChromeClient(webView, new ChromeClient());
    }

    public void bindWebViewClient() {
        webView.setWebViewClient(new ViewClient());
    }

    /**
     * Must be called from the activity's onRequestPermissionsResult. Location needs its single
     * permission granted; the camera needs both CAMERA and WRITE_EXTERNAL_STORAGE, checked by
     * index in the order generatePhoto requested them. Other request codes are ignored.
     */
    public void handPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ACCESS_FINE_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    assignmentLocation();
                } else {
                    try {
                        // Denial is reported on the error side of the stored callback; any
                        // exception from answering is only printed.
                        locationJsCallback.apply("", new JSONObject(" {\"msg\":\"未授权权限\"}"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_ACCESS_CAMERA:
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Re-enters generatePhoto, which rechecks permissions and now reaches
                    // goCamera; generatePhoto does not read type, so passing null changes nothing.
                    generatePhoto(null, photoJSCallback);
                } else {
                    try {
                        photoJSCallback.apply("", new JSONObject(" {\"msg\":\"未授权权限\"}"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    /**
     * Must be called from the activity's onActivityResult; only the camera request code is
     * handled, and any other code falls through.
     */
    public void handActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_ACTION_CAMERA:
                if (resultCode != Activity.RESULT_OK) {
                    try {
                        photoJSCallback.apply("", new JSONObject(" {\"msg\":\"取消拍摄\"}"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String path;
                    if (Build.VERSION.SDK_INT >= 24) {
                        path = photoTempPath + "";
                    } else {
                        path = photoTempUri.getEncodedPath();
                    }
                    photo = new ResultPhoto();
                    // Decodes the file through Tools.decodeFile with 600 and 800 as its size
                    // arguments and sends it as a data URL string whose body comes from
                    // Tools.bitmapToBase64.
                    photo.src = "data:image/jpeg;base64," + Tools.bitmapToBase64(Tools.decodeFile(path, 600, 800));
                    Log.d("cashsdk", new Gson().toJson(photo));
                    try {
                        // Round-trips through Gson to produce the JSONObject the callback takes.
                        photoJSCallback.apply(new JSONObject(new Gson().toJson(photo)), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Answers at once with no permission step, filling ResultSystem from the secure ANDROID_ID
     * setting, Build fields, default display metrics in pixels, the network state and the default
     * locale's language.
     */
    public void generateSystem(JsCallback jsCallback) {
        system = new ResultSystem();
        system.deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        system.brand = Build.BRAND;
        system.model = Build.MODEL;
        system.osType = "Android";
        system.osVersion = Build.VERSION.RELEASE;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = activity.getWindowManager();
        manager.getDefaultDisplay().getMetrics(dm);
        // Dimensions are sent as strings, e.g. a 1080 by 1920 display gives screenWidth "1080" and
        // screenHeight "1920".
        system.screenHeight = dm.heightPixels + "";
        system.screenWidth = dm.widthPixels + "";
        // Fixed version string reported to the page, independent of the host app's own version.
        system.sdkVersion = "1.0.0";
        system.deviceNetworkType = Tools.getNetworkState(activity);
        system.language = Locale.getDefault().getLanguage();
        Log.d("cashsdk", new Gson().toJson(system));
        try {
            jsCallback.apply(new JSONObject(new Gson().toJson(system)), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void generateLocation(JsCallback jsCallback) {
        locationJsCallback = jsCallback;
        // Runtime permissions exist only from API 23; below that the lookup runs directly. When
        // the permission is missing, the request is made and the answer is deferred to
        // handPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkAccessFineLocation = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (checkAccessFineLocation != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_ACCESS_FINE_LOCATION);
                return;
            }
        }
        assignmentLocation();
    }

    /**
     * Reads a location synchronously from the last-known cache and answers the stored callback
     * once; it never waits for a fresh fix.
     */
    @SuppressLint("MissingPermission")
    private void assignmentLocation() {
        final LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location location;
        // With GPS on, picks the best enabled provider for fine accuracy and low power, which need
        // not be GPS itself, and reads its last known location.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);
            criteria.setCostAllowed(true);
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            String provider = locationManager.getBestProvider(criteria, true);
            location = locationManager.getLastKnownLocation(provider);
            Log.d("cashsdk", "GPS 定位");
        } else {
            // Otherwise starts network updates every 1000 ms with no minimum distance; the
            // listener removes itself on the first fix, but the answer below uses the cached
            // network location read right away, not that fix.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    VdsAgent.onLocationChanged(this, location);
                    locationManager.removeUpdates(this);
                }

                @Override
                public void onStatusChanged(String s, int i, Bundle bundle) {

                }

                @Override
                public void onProviderEnabled(String s) {

                }

                @Override
                public void onProviderDisabled(String s) {

                }
            });
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Log.d("cashsdk", "Network 定位");
        }

        // A null location, such as on a device with no cached fix, is reported as a location error
        // rather than waited for.
        if (location != null) {
            this.location = new ResultLocation();
            // Coordinates are narrowed to float, keeping about seven significant digits, e.g. a
            // latitude of 31.2304167 becomes about 31.230417; altitude keeps double precision.
            this.location.latitude = (float) location.getLatitude();
            this.location.longitude = (float) location.getLongitude();
            this.location.accuracy = (float) location.getAccuracy();
            // The raw provider coordinates are labelled as WGS84.
            this.location.type = "wgs84";
            this.location.speed = (float) location.getSpeed();
            this.location.altitude = location.getAltitude();
            Log.d("cashsdk", new Gson().toJson(this.location));
            try {
                locationJsCallback.apply(new JSONObject(new Gson().toJson(this.location)), "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                locationJsCallback.apply("", new JSONObject(" {\"msg\":\"定位错误\"}"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The type argument is not read. From API 23 both CAMERA and WRITE_EXTERNAL_STORAGE are
     * needed; if either is missing both are requested, and handPermissionsResult calls back in
     * once they are granted.
     */
    public void generatePhoto(String type, JsCallback jsCallback) {
        photoJSCallback = jsCallback;
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                int checkAccessCamera = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA);
                int checkAccessWriteExternalStorage = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkAccessCamera != PackageManager.PERMISSION_GRANTED || checkAccessWriteExternalStorage != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_ACCESS_CAMERA);
                    return;
                }
            }
            goCamera();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                photoJSCallback.apply("", new JSONObject(" {\"msg\":\"拍照失败\"}"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void goCamera() {
        // Names the file by the current millisecond time under the external storage root, so
        // repeated shots get distinct names unless two fall in the same millisecond.
        photoTempPath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            photoTempUri = FileProvider.getUriForFile(activity, activity.getApplication().getPackageName() + ".fileProvider", photoTempPath);
            openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            photoTempUri = Uri.fromFile(photoTempPath);
        }
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoTempUri);
        // The result comes back through the activity's onActivityResult to handActivityResult.
        activity.startActivityForResult(openCameraIntent, REQUEST_ACTION_CAMERA);
    }

    /**
     * Host hook for the page's close request; when null, JsInterface.closeWebview just finishes
     * the activity.
     */
    public interface Callback {
        void closeWebView(String code, String extry, JsCallback callback);
    }
}
