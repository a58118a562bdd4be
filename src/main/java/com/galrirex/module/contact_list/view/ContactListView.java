/*
 * init wires the list and buttons, registers loginListener, sets started and calls refresh;
 * release clears started and unregisters. refresh switches between the signed-out prompt and the
 * group list. When signed in, it queries the IM team list asynchronously, and showGroups displays
 * the result only if the view is still started and signed in. refresh runs on init, on every login
 * change and whenever onVisibilityChanged finds the view shown. A caller may replace the group
 * click listener after init, since init sets openGroup.
 */
package com.galrirex.module.contact_list.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galrirex.module.contact.view.ContactActivity;
import com.galrirex.module.contact_list.adapter.ContactGroupAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.databinding.ViewContactListBinding;
import com.veltevio.chat_v2.module.red_package.view.RedPackageGroupActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.jump.UserInfoManager;
import app.common.login.LoginListener;
import app.common.login.LoginManager;

/**
 * The chat tab's page: for a signed-in player the chat groups (IM teams) they are in, a tap opening
 * the group's chat, with the entrance to the red-package page; signed out, a prompt that signs in.
 * {@link #init()} starts it (and follows sign-ins from then on), {@link #release()} stops it. The
 * list is read again each time the page is shown.
 */
public class ContactListView extends FrameLayout {

    private final ViewContactListBinding binding;

    private final ContactGroupAdapter adapter = new ContactGroupAdapter();

    /**
     * Kept in a field so release removes the same listener object that init added.
     */
    private final LoginListener loginListener = state -> refresh();

    /**
     * Makes refresh a no-op before init and after release, for example when onVisibilityChanged
     * fires on a view that is attached but not yet started.
     */
    private boolean started;

    public ContactListView(@NonNull Context context) {
        this(context, null);
    }

    public ContactListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewContactListBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ViewContactListBinding getBinding() {
        return binding;
    }

    public ContactGroupAdapter getAdapter() {
        return adapter;
    }

    public void init() {
        binding.rvGroupChatList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvGroupChatList.setAdapter(adapter);
        adapter.setOnGroupClickListener(this::openGroup);
        // The tap only starts sign-in; the page updates through loginListener.
        binding.tvGroupLogin.setOnClickListener(v -> LoginManager.getInstance().login(getContext(), null));
        binding.tvRedPackageEntrance.setOnClickListener(
                v -> getContext().startActivity(new Intent(getContext(), RedPackageGroupActivity.class)));
        LoginManager.getInstance().addLoginListener(loginListener);
        started = true;
        refresh();
    }

    public void release() {
        started = false;
        LoginManager.getInstance().removeLoginListener(loginListener);
    }

    public void refresh() {
        if (!started) {
            return;
        }
        boolean signedIn = UserInfoManager.getUserInfo().isLogined();
        binding.groupNoLogin.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        binding.groupListRoot.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        if (!signedIn) {
            // When signed out, the list is emptied at once without any query.
            adapter.setNewData(new ArrayList<>());
            return;
        }
        // Until the query returns, the title shows the count already in the adapter: with 3 groups
        // on screen it says 3, then showGroups sets the new size.
        binding.tvGroupChat.setText(getContext().getString(R.string.contact_group_title, adapter.getItemCount()));
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallback<List<Team>>() {
            @Override
            public void onSuccess(List<Team> teams) {
                // Checked again because the result arrives later; a release or sign-out in between
                // drops it.
                if (started && UserInfoManager.getUserInfo().isLogined()) {
                    showGroups(teams);
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    private void showGroups(List<Team> teams) {
        binding.tvGroupChat.setText(getContext().getString(R.string.contact_group_title, teams.size()));
        // The adapter gets its own copy of the SDK's list.
        adapter.setNewData(new ArrayList<>(teams));
    }

    private void openGroup(Team team) {
        Intent intent = new Intent(getContext(), ContactActivity.class);
        // Only the team ID is passed; ContactActivity opens the chat from EXTRA_SESSION_ID.
        intent.putExtra(ContactActivity.EXTRA_SESSION_ID, team.getId());
        getContext().startActivity(intent);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged also fires when an ancestor's visibility changes, so changedView may
        // be a parent. isShown checks this view and every ancestor, so the list reloads each time
        // the page actually becomes visible.
        if (visibility == VISIBLE && isShown()) {
            refresh();
        }
    }
}
