// Stands for com.android.volley.toolbox.BasicNetwork (minified name in the recovered code).
package g.a.b.w;

import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;

public class b extends BasicNetwork {

    public b(BaseHttpStack stack) {
        super(stack);
    }
}
