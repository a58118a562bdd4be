/*
 * Base for red-package messages, holding the amount, expiry, text, id, receiver list and a
 * RedPackageInfoModel with status and claim details. The constructor passes the message tag to
 * BaseAttachment, sets packetType and creates a RedPackageInfoModel, so packageInfo starts
 * non-null while receivers starts null. updateReceivers and updateFromResult overwrite this state
 * from RedPackageRecord and RedPackageResult objects. If setPackageInfo(null) has cleared
 * packageInfo, updateFromResult creates a new model.
 */
package app.chat.attachment.base;

import com.veltevio.chat_v2.module.red_package.model.RedPackageInfoModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.frame.RedPackageRecord;
import app.frame.RedPackageResult;
import app.redpackage.model.RedPackageReceiver;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包消息基类
 */
public abstract class RedPackageAttachment extends BaseAttachment {
    //属性
    public ArrayList<RedPackageReceiver> receivers;
    public long expireTime;
    public long totalAmount;
    public String text;
    public RedPackageInfoModel packageInfo;

    /**
     * Stays 0 until setId runs, for instance from a subclass's parseJson.
     */
    public int id;

    /**
     * Set once per subclass at construction, for example 1 for the personal red package.
     */
    public final int packetType;

    public RedPackageAttachment(@NotNull String type, int packetType) {
        super(type);

        this.packetType = packetType;

        //默认值
        text = "";
        // No field initializer assigns packageInfo, so this test always passes at construction and
        // every instance starts with its own model.
        if (packageInfo == null) {
            packageInfo = new RedPackageInfoModel();
        }
    }

    @Nullable
    public final ArrayList<RedPackageReceiver> getReceivers() {
        return receivers;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final long getTotalAmount() {
        return totalAmount;
    }

    @NotNull
    public final String getText() {
        return text;
    }

    @Nullable
    public final RedPackageInfoModel getPackageInfo() {
        return packageInfo;
    }

    public final int getId() {
        return id;
    }

    public final int getPacketType() {
        return packetType;
    }

    public final void setReceivers(@Nullable ArrayList<RedPackageReceiver> receivers) {
        this.receivers = receivers;
    }

    public final void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public final void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public final void setText(@NotNull String text) {
        this.text = text;
    }

    public final void setPackageInfo(@Nullable RedPackageInfoModel packageInfo) {
        this.packageInfo = packageInfo;
    }

    public final void setId(int id) {
        this.id = id;
    }

    /**
     * 更新领取记录
     * @param result 领取记录
     */
    public final void updateReceivers(@NotNull List<RedPackageRecord> result) {
        // Created on first use, so after any call receivers is non-null; an empty result leaves it
        // as an empty list.
        if (receivers == null) {
            receivers = new ArrayList<>();
        }

        //清除历史数据
        receivers.clear();

        //新增数据
        for (RedPackageRecord it : result) {
            // Each record becomes one new receiver with its nickname, icon and award copied, and
            // earlier entries were cleared above; three records, for example, give three receivers
            // in the same order.
            ArrayList<RedPackageReceiver> list = receivers;
            Intrinsics.checkNotNull(list);
            RedPackageReceiver redPackageReceiver = new RedPackageReceiver();

            //加入数据
            redPackageReceiver.setNickName(it.getNickName());

            redPackageReceiver.setUserIcon(it.getUserIcon());

            redPackageReceiver.setGainAward(it.getGainAward());

            list.add(redPackageReceiver);
        }
    }

    /**
     * 更新红包
     * @param statusType 红包状态
     * @param result 红包信息
     */
    public final void updateFromResult(int statusType, @NotNull RedPackageResult result) {
        //初始化红包信息
        if (packageInfo == null) {
            // This branch runs only after setPackageInfo(null); each checkNotNull below then holds
            // because packageInfo is not reassigned in between.
            packageInfo = new RedPackageInfoModel();
        }

        //状态
        {
            RedPackageInfoModel redPackageInfoModel = packageInfo;
            Intrinsics.checkNotNull(redPackageInfoModel);
            // The status comes from the statusType argument; every other value below comes from
            // result.
            redPackageInfoModel.setRedPackageStatus(statusType);
        }

        //金额
        {
            RedPackageInfoModel redPackageInfoModel = packageInfo;
            Intrinsics.checkNotNull(redPackageInfoModel);
            redPackageInfoModel.setRedPackageMoney(result.getMoney());
        }

        //更新回复
        {
            RedPackageInfoModel redPackageInfoModel = packageInfo;
            Intrinsics.checkNotNull(redPackageInfoModel);
            // The result's replies replace the earlier ones.
            redPackageInfoModel.getRedPackageReply().clear();
            redPackageInfoModel.getRedPackageReply().addAll(result.getReplyList());
        }

        //tips
        {
            RedPackageInfoModel redPackageInfoModel = packageInfo;
            Intrinsics.checkNotNull(redPackageInfoModel);
            redPackageInfoModel.setRedPackageTip(result.getTips());
        }

        //红包类型
        {
            RedPackageInfoModel redPackageInfoModel = packageInfo;
            Intrinsics.checkNotNull(redPackageInfoModel);
            // The result's type is stored as the model's reward type, separate from packetType,
            // which stays as set in the constructor.
            redPackageInfoModel.setRedPackageRewardType(result.getType());
        }

        //激活码
        {
            RedPackageInfoModel redPackageInfoModel = packageInfo;
            Intrinsics.checkNotNull(redPackageInfoModel);
            redPackageInfoModel.setRedPackageGiftCode(result.getGiftCode());
        }
    }
}
