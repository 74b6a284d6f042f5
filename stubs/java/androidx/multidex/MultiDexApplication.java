// Stand-in for androidx.multidex (MultiDexApplication), which no reachable registry serves:
// a plain Application, since a JVM host needs no multidex.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
