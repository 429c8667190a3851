// Stands for com.google.android.material.internal.NavigationMenuPresenter (minified name in the
// recovered code). NavigationView keeps its presenter private, so this is built on the view: k is a
// header layout put in through the real addHeaderView, j the view's menu list.
package g.e.a.c.s;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.navigation.NavigationView;

public class h_2 {
    /** headerLayout. */
    public final LinearLayout k;
    /** menuView. */
    public final ViewGroup j;

    public h_2(NavigationView view) {
        k = new LinearLayout(view.getContext());
        k.setOrientation(LinearLayout.VERTICAL);
        view.addHeaderView(k);
        j = (ViewGroup) view.getChildAt(0);
    }
}
