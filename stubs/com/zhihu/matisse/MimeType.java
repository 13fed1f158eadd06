// Stand-in for Matisse (com.zhihu.android:matisse), which is not served by Maven Central. Written
// from the app's callers. The real library is an in-app image picker; this stand-in hands the pick
// to the system picker (Intent.ACTION_GET_CONTENT for the chosen MIME types, several items when
// more than one may be chosen) and reads the picked Uris back from its result.
// MimeType names the file types a pick may return.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }

    static String[] toStrings(Set<MimeType> types) {
        String[] names = new String[types.size()];
        int i = 0;
        for (MimeType type : types) {
            names[i++] = type.mimeTypeName;
        }
        return names;
    }
}
