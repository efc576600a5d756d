/*
 * Supplies a ViewPager with tab fragments, each built fresh with a "category" string argument
 * chosen by page position, while page titles and the page count come from constructor values.
 * FragmentStatePagerAdapter calls getItem only when a page is needed, so it can recreate
 * fragments.
 */
package com.calranex.app.Tabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {


    CharSequence Titles[];
    int NumbOfTabs;

    // Constructor
    public ViewPagerAdapter(FragmentManager fm, CharSequence mTitles[], int mNumbOfTabsumb){
        super(fm);
        Titles = mTitles;
        NumbOfTabs = mNumbOfTabsumb;
    }

    @Override
    public Fragment getItem(int position) {
        Log.w("getItem position: ", Integer.toString(position));
        Fragment frag;

        if(position == 0) {
            Bundle args = new Bundle();
            args.putString("category", "editors-pick");
            frag = new Tab1();
            frag.setArguments(args);
        } else if (position == 1) {
            Bundle args = new Bundle();
            args.putString("category", "the-techy");
            frag = new Tab2();
            frag.setArguments(args);
        } else if (position == 2) {
            Bundle args = new Bundle();
            args.putString("category", "the-pretty");
            frag = new Tab3();
            frag.setArguments(args);
        } else {
            // Any position other than 0 to 2 lands here, so with a count above four every extra
            // page is also a Tab4 with "the-trendy".
            Bundle args = new Bundle();
            args.putString("category", "the-trendy");
            frag = new Tab4();
            frag.setArguments(args);
        }


        return frag;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must hold at least getCount() entries, or a later position throws
        // ArrayIndexOutOfBoundsException.
        return Titles[position];
    }


    @Override
    public int getCount() {
        return NumbOfTabs;
    }
}
