/*
 * Chooses which view holder class renders each message. Text messages get getTextHolderClass, and
 * tip messages get the configured tip holder or the unknown holder. All others are resolved by
 * looking up the attachment's runtime class in attachmentHolderMap, then its MsgAttachment
 * superclass or interface, repeating until a match is found or no ancestor remains. The unknown
 * holder is the final fallback. Subclasses fill the map, set the tip holder and supply the text
 * and unknown holders.
 */
package chat.message.viewfactory;

import chat.message.status.MsgViewHolderBase;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class MsgViewHolderFactory {

    public HashMap<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>>
        attachmentHolderMap = new HashMap<>();

    public Class<? extends MsgViewHolderBase> tipHolderClass;

    public MsgViewHolderFactory() {
    }

    /**
     * Lists mapped holders first, with one entry per mapping so a holder shared by several
     * attachment types repeats, then the tip holder if set, then the unknown and text holders;
     * duplicates are kept.
     */
    public final List<Class<? extends MsgViewHolderBase>> getAllHolderClasses() {
        List<Class<? extends MsgViewHolderBase>> holdList = new ArrayList<>(attachmentHolderMap.values());

        if (tipHolderClass != null) {
            holdList.add(tipHolderClass);
        }

        // 添加UnknownHolder
        holdList.add(getUnknownHolderClass());

        // 添加文本消息Holder
        holdList.add(getTextHolderClass());

        return holdList;
    }

    public final Class<? extends MsgAttachment> getParentAttachmentClass(
            Class<? extends MsgAttachment> attachmentType) {
        // Prefers the superclass when it is itself a MsgAttachment; otherwise returns the first
        // directly declared interface that extends MsgAttachment, in getInterfaces order, or null.
        Class<?> superclass = attachmentType.getSuperclass();
        if (superclass != null && MsgAttachment.class.isAssignableFrom(superclass)) {
            return (Class<? extends MsgAttachment>) superclass;  // 当前类的父类
        }

        // 找接口
        Class<?>[] interfaces = attachmentType.getInterfaces();
        for (int i = 0; i < interfaces.length; i++) {
            if (MsgAttachment.class.isAssignableFrom(interfaces[i])) {
                return (Class<? extends MsgAttachment>) interfaces[i]; // 当前类的接口类
            }
        }

        return null; // 未找到
    }

    public Class<? extends MsgViewHolderBase> getViewHolderClass(IMMessage message) {
        Class<? extends MsgViewHolderBase> holderClass = null;

        if (message.getMsgType() == MsgTypeEnum.text) {
            // 文本消息
            holderClass = getTextHolderClass();

        } else if (message.getMsgType() == MsgTypeEnum.tip) {
            // tip消息
            holderClass = tipHolderClass != null ? tipHolderClass : getUnknownHolderClass();

        } else {
            if (message.getAttachment() != null) {
                // 自定义消息
                Class<? extends MsgAttachment> attachType = message.getAttachment().getClass();
                // Climbs one ancestor per pass until a mapping is found or no ancestor is left;
                // for example, with C extends B, B implements MsgAttachment and only B mapped, C
                // misses and B hits.
                for (;holderClass == null && attachType != null;) {
                    holderClass = attachmentHolderMap.get(attachType);
                    if (holderClass == null) {
                        attachType = getParentAttachmentClass(attachType);
                    }
                }
            }

            // 未知消息
            if (holderClass == null) {
                holderClass = getUnknownHolderClass();
            }
        }

        return holderClass;
    }

    public final HashMap<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>>
    getAttachmentHolderMap() {
        return attachmentHolderMap;
    }

    public final void setTipHolderClass(Class<? extends MsgViewHolderBase> tipHolderClass) {
        this.tipHolderClass = tipHolderClass;
    }

    public abstract Class<? extends MsgViewHolderBase> getTextHolderClass();

    public abstract Class<? extends MsgViewHolderBase> getUnknownHolderClass();
}
