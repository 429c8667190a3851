/*
 * Shows two tabs backed by a ViewPager and QuizExamPagerAdapter, kept in step both ways: swiping a
 * page selects its tab, and selecting a tab moves the pager. The static selectedTab chooses the
 * opening page before the tab listener is attached.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lanmedex.a3lamalmajd.R;
import com.google.android.material.tabs.TabLayout;

import app.pager.QuizExamPagerAdapter;

public class TestTabsFragment extends Fragment {

    /* Static */
    public static int selectedTab = -1; //Default tab selection is first tab.

    /* Pager & fragments */
    public QuizExamPagerAdapter tabAdapter;
    public FragmentManager fragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_test, container, false);

        /* Tool Bar */
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setElevation(0);

        /* Start Fragment -- */
        fragmentManager = getActivity().getSupportFragmentManager();

        /* Set ViewPager */
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // Tab elevation is set from Lollipop on. On KitKat and older the bar gets the toolbar
        // colour as its background instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tabLayout.setElevation(8);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            tabLayout.setBackgroundColor(getResources().getColor(R.color.toolbar_color));
        }
        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_title_test));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_title_exam));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        /* Start Pager Adapter */
        tabAdapter = new QuizExamPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(tabAdapter);

        /* Set defaultTab */
        viewPager.setCurrentItem((selectedTab == 4) ? 1 : 0);

        // Viewpager on position Selection listener
        TabLayout.OnTabSelectedListener pageListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        // Only onTabSelected acts; unselect and reselect do nothing.
        tabLayout.addOnTabSelectedListener(pageListener);
        return view;
    }
}
