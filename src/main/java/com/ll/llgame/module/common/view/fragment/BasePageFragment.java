/*
 * Turns fragment resume and pause into page callbacks that fire only while a view exists.
 * onViewCreated sets viewCreated; the first onResume after that calls onPageLazyStart and later
 * ones call onPageStart, and onPause calls onPageEnd. onDestroyView resets both flags, so a
 * recreated view gets a lazy start again. Subclasses that override onViewCreated must call super,
 * or none of these callbacks run.
 */
package com.ll.llgame.module.common.view.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import core.frame.base.host.PageHost;
import lib.utils.core.log.LogUtils;

public class BasePageFragment extends Fragment implements PageHost {
  public boolean logEnabled;
  public boolean firstShow = true;
  public boolean viewCreated;

  public final boolean isFirstShow() {
    return firstShow;
  }

  @Override
  public void onDestroyView() {
    if (logEnabled) {
      LogUtils.e("BasePageFragment", getClass().getSimpleName() + " onDestroyView");
    }
    super.onDestroyView();
    // When a view is destroyed and later rebuilt, for example through the back stack, firstShow is
    // true again and the next resume calls onPageLazyStart.
    firstShow = true;
    viewCreated = false;
  }

  @Override
  public void onPause() {
    super.onPause();
    // A pause with no view skips onPageEnd, just as onResume skips the start callbacks in that
    // state.
    if (!viewCreated) {
      return;
    }
    onPageEnd();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!viewCreated) {
      return;
    }
    // the first resume after the view is created triggers the lazy start
    if (firstShow) {
      onPageLazyStart();
    } else {
      onPageStart();
    }
    firstShow = false;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    if (logEnabled) {
      LogUtils.e("BasePageFragment", getClass().getSimpleName() + " onViewCreated");
    }
    super.onViewCreated(view, savedInstanceState);
    viewCreated = true;
  }

  @Override
  public boolean isActive() {
    Activity activity = getActivity();
    // Activity.isDestroyed exists only from API 17, so older devices check isFinishing alone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
        return true;
      }
    } else if (activity != null && !activity.isFinishing()) {
      return true;
    }
    return false;
  }

  public boolean shouldLazyLoad() {
    return false;
  }

  public void onPageDestroy() {
  }

  public void onPageStart() {
    if (logEnabled) {
      LogUtils.e("BasePageFragment", getClass().getSimpleName() + " onPageStart");
    }

  }

  public void onPageLazyStart() {
    if (logEnabled) {
      LogUtils.e("BasePageFragment", getClass().getSimpleName() + " onPageLazyStart");
    }
  }


  public void onPageEnd() {
    if (logEnabled) {
      LogUtils.e("BasePageFragment", getClass().getSimpleName() + " onPageEnd");
    }
  }
}
