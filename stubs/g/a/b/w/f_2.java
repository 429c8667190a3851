// Stands for com.android.volley.toolbox.HurlStack (minified name in the recovered code).
package g.a.b.w;

import com.android.volley.toolbox.HurlStack;

public class f_2 extends HurlStack {
}
