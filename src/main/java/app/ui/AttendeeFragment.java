/*
 * Hosts two tabs, absence and late, over a ViewPager whose pages come from
 * AbsenceLatePagerAdapter. The page-change listener moves the selected tab when the user swipes,
 * and the tab-selected listener moves the pager when a tab is tapped. The static selectedTab,
 * shared by all instances, picks the page shown first.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.pager.AbsenceLatePagerAdapter;

import com.lanmedex.a3lamalmajd.R;
import com.google.android.material.tabs.TabLayout;

public class AttendeeFragment extends e.m.b.m_2 {
    /**
     * -1 means unset. Only the value 2 opens the late page; any other value opens absence.
     */
    public static int selectedTab = -1;
    public e.m.b.c0 fragmentManager;
    public AbsenceLatePagerAdapter pagerAdapter;

    @Override
    public View P(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_attendee, container, false);
        //Initialize fragmentManager
        fragmentManager = f().o();
        fragmentManager.K();
        //Initialize tab view
        ((e.b.c.j_2) f()).t().setElevation(0.0F);
        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        ViewPager mViewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        TabLayout.Tab absenceTab = tabLayout.newTab();
        absenceTab.setText(R.string.tab_title_absence);
        // The third argument selects the tab only while the strip is empty. Absence, added at
        // count 0, is selected; late, added at count 1, is not.
        tabLayout.addTab(absenceTab, 0, tabLayout.getTabCount() == 0);
        TabLayout.Tab lateTab = tabLayout.newTab();
        lateTab.setText(R.string.tab_title_late);
        tabLayout.addTab(lateTab, 1, tabLayout.getTabCount() == 0);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Elevation is applied only from Lollipop up. KitKat and older instead get the toolbar
        // color painted as the tab background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tabLayout.setElevation(8.0F);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            tabLayout.setBackgroundColor(x().getColor(R.color.toolbar_color));
        }
        //Initialize pager adapter
        pagerAdapter = new AbsenceLatePagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Example: selectedTab 2 gives page 1 (late), while -1 or 1 gives page 0 (absence).
        mViewPager.setCurrentItem(selectedTab==2 ? 1 : 0);
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        return rootView;
    }
}
