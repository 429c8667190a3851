// Stands for androidx.multidex.MultiDexApplication (minified name in the recovered code); extends the
// real one.
package e.s;

import androidx.multidex.MultiDexApplication;

public class f_2 extends MultiDexApplication {
}
