// Stands for androidx.fragment.app.FragmentPagerAdapter (minified name in the recovered code);
// extends the real one: c() = getCount(), f(int) = getItem(int).
package e.m.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class j0 extends FragmentPagerAdapter {
    public j0(c0 fm) {
        super(fm.manager);
    }

    public abstract int c();

    public abstract Fragment f(int position);

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public Fragment getItem(int position) {
        return f(position);
    }
}
