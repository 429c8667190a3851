// Stands for androidx.legacy.content.WakefulBroadcastReceiver (minified name in the recovered code);
// extends the real one.
package e.o.a;

import androidx.legacy.content.WakefulBroadcastReceiver;

public abstract class a extends WakefulBroadcastReceiver {
}
