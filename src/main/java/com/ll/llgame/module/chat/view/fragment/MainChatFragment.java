/*
 * Hosts a contact list view: the binding is inflated in onCreateView, the list is initialised once
 * the view exists, and it is released in onDestroy.
 */
package com.ll.llgame.module.chat.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.llgame.databinding.MainChatFragmentBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;

public final class MainChatFragment extends BasePageFragment {
  public MainChatFragmentBinding binding;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = MainChatFragmentBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    binding.contactList.release();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // super.onViewCreated is not called, so BasePageFragment's viewCreated flag stays false and
    // its page start and end callbacks do not fire for this fragment.
    binding.contactList.init();
  }
}
