// Stand-in for the GrowingIO Android SDK (com.growingio.android:vds-android-agent), which is not
// served by Maven Central. Its build plugin marked the methods it had instrumented with this
// annotation; it only marks them and has no effect.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
