// Stand-in for androidx.appcompat (AppCompatActivity), which no reachable registry serves:
// the app uses only what android.app.Activity already has.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
