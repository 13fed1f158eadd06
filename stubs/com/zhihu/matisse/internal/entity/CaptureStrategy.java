// Stand-in for Matisse (com.zhihu.android:matisse), which is not served by Maven Central. Written
// from the app's callers. The real library is an in-app image picker; this stand-in hands the pick
// to the system picker (Intent.ACTION_GET_CONTENT for the chosen MIME types, several items when
// more than one may be chosen) and reads the picked Uris back from its result.
// CaptureStrategy says where the real picker's camera capture stores its photo (a FileProvider
// authority, public or app-private storage). The system picker offers no capture, so it is kept.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
