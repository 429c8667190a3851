/*
 * Two tabs: position 0 is a new AbsenceFragment and position 1 a new LateFragment.
 */
package app.pager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import e.m.b.m_2;

import app.messages.sync.AbsenceFragment;
import app.messages.sync.LateFragment;

public class AbsenceLatePagerAdapter extends FragmentPagerAdapter {

    public AbsenceLatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public m_2 getItem(int position) {

        // FragmentPagerAdapter asks for a fragment only when none is attached for that position,
        // and never past getCount.
        switch (position) {
            case 0:
                return new AbsenceFragment();
            case 1:
                return new LateFragment();
        }

        return null;
    }
}
