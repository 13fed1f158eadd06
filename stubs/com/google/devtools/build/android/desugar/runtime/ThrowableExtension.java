// Stand-in for the desugar runtime's ThrowableExtension, which is not a published artifact (the
// Android build's desugaring puts it into APKs) and so not served by Maven Central. The desugared
// code calls it in place of Throwable methods; on a Java 8 runtime it just calls them.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
