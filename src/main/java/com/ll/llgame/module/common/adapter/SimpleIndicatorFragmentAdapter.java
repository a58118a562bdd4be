/*
 * Supplies a ViewPager's pages from a list of fragments: getCount is the list size and getItem
 * returns the fragment at that position.
 */
package com.ll.llgame.module.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class SimpleIndicatorFragmentAdapter extends FragmentPagerAdapter {

  @NotNull
  public ArrayList<Fragment> fragments;

  @Override
  public int getCount() {
    return fragments.size();
  }

  @NotNull
  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  public SimpleIndicatorFragmentAdapter( @NotNull FragmentManager fm, int behavior,
      @NotNull ArrayList<Fragment> fragments) {
    super(fm, behavior);
    // The caller's list is kept, not copied.
    this.fragments = fragments;
  }
}
