/*
 * Two tabs, with each getItem call making a fresh fragment: QuizFragment at position 0 and
 * ExamFragment at 1.
 */
package app.pager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import e.m.b.m_2;

import app.messages.sync.ExamFragment;
import app.messages.sync.QuizFragment;

public class QuizExamPagerAdapter extends FragmentPagerAdapter {

    public QuizExamPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem; a higher count would ask for a position that has no
        // case.
        return 2;
    }

    @Override
    public m_2 getItem(int position) {

        switch (position) {
            case 0:
                return new QuizFragment();
            case 1:
                return new ExamFragment();
        }

        return null;
    }
}
