/*
 * Builds the row lists for the two red-package pages from one RedPackageRsp, and turns each
 * RedPackageBrief into a chat attachment. groupList and gameList both walk games, then each game's
 * groups, then each group's briefs, and hand every brief to toAttachment. toAttachment picks the
 * attachment class and then calls applyState to copy the player's status, result and records onto
 * it. RedPackageStates.open also calls applyState, so the brief from an open reply updates the
 * same attachment object the row already holds. Every call builds its rows fresh, and nothing is
 * kept between calls.
 */
package com.veltevio.chat_v2.module.red_package.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.chat.attachment.OfficialRedPackageAttachment;
import app.chat.attachment.RedPackageUserAttachment;
import app.chat.attachment.base.RedPackageAttachment;
import app.frame.RedPackageBrief;
import app.frame.RedPackageGame;
import app.frame.RedPackageGroupInfo;
import app.frame.RedPackageRsp;

/**
 * Turns a red-package reply into the rows of the red-package lists, each red package into the
 * attachment its chat message carries, with the player's state (status, what they got, who opened
 * it) applied from the reply's result and records.
 */
public final class RedPackageListBuilder {

    /**
     * How many red packages of a group groupList shows before the rest go behind a collapse row.
     * With 2, a group of 5 shows 2 rows plus one collapse row holding 3, and a group of 2 or fewer
     * gets no collapse row.
     */
    public static final int FOLDED_COUNT = 2;

    private RedPackageListBuilder() {
    }

    /**
     * Rows for the grouped page, in this order: the tip if it is non-empty; for each game with at
     * least one red package, a game card; for each non-empty group, a header, its first
     * FOLDED_COUNT items and, if more remain, one collapse row. Games and groups with no red
     * packages add no rows.
     */
    public static List<MultiItemEntity> groupList(RedPackageRsp reply) {
        List<MultiItemEntity> items = new ArrayList<>();
        if (!TextUtils.isEmpty(reply.getTip())) {
            items.add(new RedPackageTopTipData(reply.getTip()));
        }
        // Stays false unless some game has red packages, so a reply that holds only a tip still
        // gets the no-data row after it.
        boolean any = false;
        for (RedPackageGame game : reply.getGamesList()) {
            int count = count(game);
            if (count == 0) {
                continue;
            }
            any = true;
            items.add(new RedPackageGameData(game.getGameId(), game.getName(), game.getIcon(), count));
            for (RedPackageGroupInfo group : game.getGroupsList()) {
                if (group.getRedPackagesCount() == 0) {
                    continue;
                }
                items.add(new RedPackageGroupData(group.getTeamId(), group.getName()));
                // Items past FOLDED_COUNT are collected here rather than added to the list, so the
                // collapse row can later insert them above itself.
                List<RedPackageItemData> hidden = new ArrayList<>();
                List<RedPackageBrief> redPackages = group.getRedPackagesList();
                for (int i = 0; i < redPackages.size(); i++) {
                    RedPackageItemData item = new RedPackageItemData(RedPackageViewType.ITEM,
                            toAttachment(redPackages.get(i)), group.getTeamId(), group.getName());
                    if (i < FOLDED_COUNT) {
                        items.add(item);
                    } else {
                        hidden.add(item);
                    }
                }
                if (!hidden.isEmpty()) {
                    items.add(new RedPackageCollapseData(hidden));
                }
            }
        }
        if (!any) {
            items.add(new RedPackageNoData());
        }
        return items;
    }

    /**
     * Flat rows for one game's page: every red package of every group of each game whose id equals
     * gameId, in reply order, each tagged with its group's team id and name. When no game matches,
     * or the matching games have no red packages, the list is the single no-data row.
     */
    public static List<MultiItemEntity> gameList(RedPackageRsp reply, long gameId) {
        List<MultiItemEntity> items = new ArrayList<>();
        for (RedPackageGame game : reply.getGamesList()) {
            if (game.getGameId() != gameId) {
                continue;
            }
            for (RedPackageGroupInfo group : game.getGroupsList()) {
                for (RedPackageBrief brief : group.getRedPackagesList()) {
                    items.add(new RedPackageItemData(RedPackageViewType.GAME_RED_PACKAGE, toAttachment(brief),
                            group.getTeamId(), group.getName()));
                }
            }
        }
        if (items.isEmpty()) {
            items.add(new RedPackageNoData());
        }
        return items;
    }

    public static RedPackageAttachment toAttachment(RedPackageBrief brief) {
        RedPackageAttachment redPackage;
        // Packet type 1 is a player's red package and carries greeting, description, nickname and
        // icon. Any other value makes an official one, and only the official one gets the total
        // amount.
        if (brief.getPacketType() == 1) {
            RedPackageUserAttachment user = new RedPackageUserAttachment();
            user.greetings = brief.getText();
            user.description = brief.getDescription();
            user.nickName = brief.getNickName();
            user.userIcon = brief.getUserIcon();
            redPackage = user;
        } else {
            redPackage = new OfficialRedPackageAttachment();
            redPackage.setTotalAmount(brief.getTotalAmount());
        }
        redPackage.setId(brief.getId());
        redPackage.setText(brief.getText());
        redPackage.setExpireTime(brief.getExpireTime());
        applyState(redPackage, brief);
        return redPackage;
    }

    /**
     * A brief with status 0 (not opened) leaves the attachment's result untouched, and any other
     * status is applied together with the brief's result. The records go to updateReceivers in
     * every case, so even an unopened package gets its list of openers.
     */
    public static void applyState(RedPackageAttachment redPackage, RedPackageBrief brief) {
        if (brief.getStatus() != RedPackageStates.STATUS_NOT_OPENED) {
            redPackage.updateFromResult(brief.getStatus(), brief.getResult());
        }
        redPackage.updateReceivers(brief.getRecordsList());
    }

    /**
     * Sums the red packages over all of the game's groups; groupList skips any game whose total is
     * 0.
     */
    private static int count(RedPackageGame game) {
        int count = 0;
        for (RedPackageGroupInfo group : game.getGroupsList()) {
            count += group.getRedPackagesCount();
        }
        return count;
    }
}
