package app.pager;

import e.m.b.c0;
import e.m.b.j0;
import e.m.b.m_2;

import app.messages.sync.AbsenceFragment;
import app.messages.sync.LateFragment;

public class AbsenceLatePagerAdapter extends j0 {

    public AbsenceLatePagerAdapter(c0 fm) {
        super(fm);
    }

    @Override
    public int c() {
        return 2;
    }

    @Override
    public m_2 f(int position) {

        switch (position) {
            case 0:
                return new AbsenceFragment();
            case 1:
                return new LateFragment();
        }

        return null;
    }
}
