// Stands for the Play Core TaskExecutors (minified name in the recovered code); a is MAIN_THREAD,
// the served play-services-tasks one.
package g.e.a.d.a.h;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public class d_2 {

    public static final Executor a = TaskExecutors.MAIN_THREAD;
}
