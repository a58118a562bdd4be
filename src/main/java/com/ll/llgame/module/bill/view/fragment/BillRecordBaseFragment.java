/*
 * Shows a paged list of bill records. onCreateView inflates the shared list layout, and
 * onViewCreated asks the subclass for its presenter and then builds a BillAdapter whose page
 * requests go to presenter.loadData. The adapter is attached to the list only in onPageLazyStart,
 * which BasePageFragment calls on the first resume after the view exists. Subclasses supply the
 * presenter and the text shown when the list is empty.
 */
package com.ll.llgame.module.bill.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.llgame.databinding.FragmentCommonListBinding;
import com.ll.llgame.module.bill.view.adapter.BillAdapter;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration;

import core.app.main.logic.bill.contract.RecordPresenter;
import core.app.main.logic.bill.contract.RecordView;
import core.frame.base.host.PageHost;
import core.list.adapter.base.paging.OnLoadDataCompleteCallback;
import core.list.adapter.base.paging.OnLoadDataListener;
import core.list.adapter.base.paging.data.ItemData;
import core.list.adapter.base.paging.status.StatusViewConfig;

public abstract class BillRecordBaseFragment extends BasePageFragment implements
    RecordView {

  public FragmentCommonListBinding binding;
  public RecordPresenter presenter;
  public BillAdapter adapter;
  public abstract RecordPresenter createPresenter();
  @Override
  public void onPageLazyStart() {
    super.onPageLazyStart();
    // Attaching the adapter here rather than in setupRecyclerView means the list gets its adapter
    // only when the page is first shown, not when its view is built.
    binding.fragmentCommonList.setAdapter(adapter);
  }

  public int getItemCount() {
    // The adapter is null until onViewCreated has run setupRecyclerView, so the count reads 0
    // before then instead of throwing.
    return adapter != null ? adapter.getData().size() : 0;
  }

  @Override
  public PageHost getPageHost() {
    return this;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentCommonListBinding.inflate(getLayoutInflater(), container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The presenter is created first so it exists before the adapter can ask for any page.
    initPresenter();
    setupRecyclerView();
  }

  public final void setupRecyclerView() {
    binding.fragmentCommonList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    binding.fragmentCommonList.addItemDecoration(new CommonRecyclerViewDecoration(getContext()));

    adapter = new BillAdapter();
    StatusViewConfig emptyView = new StatusViewConfig();
    emptyView.setContext(getContext());
    emptyView.setEmptyText(getEmptyHint());

    adapter.setShowLoadEnd(false);
    adapter.setStatusViewConfig(emptyView);
    // Each page request from the adapter goes unchanged to the presenter, which answers through
    // the given callback.
    adapter.setOnLoadDataListener(new OnLoadDataListener<ItemData>() {
      @Override
      public final void onLoadData(int pageIndex, int pageSize,
      OnLoadDataCompleteCallback<ItemData> onLoadDataCompleteCallback) {
        presenter.loadData(pageIndex, pageSize, onLoadDataCompleteCallback);
      }
    });
  }

  public final void initPresenter() {
    presenter = createPresenter();
  }

  public void refreshData() {
    // Before the view is created there is no adapter, so a refresh at that point does nothing.
    if (adapter != null) {
      adapter.reload();
    }
  }
}
