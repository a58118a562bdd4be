/*
 * Configures the app's message view holder factory: tip messages use MsgViewHolderTip, text
 * messages use MsgViewHolderText, unrecognized ones use MsgViewHolderUnknown, and each custom
 * attachment class is paired with the holder that draws it.
 * MsgViewHolderFactory.getViewHolderClass reads these pairings. When an attachment's exact class
 * has no entry, it walks up the class hierarchy, so a registered parent attachment type also
 * covers its subclasses.
 */
package chat.message.viewfactory;

import chat.message.status.MsgViewHolderBase;

import com.veltevio.chat_v2.module.contact.view.viewholder.MsgViewHolderAsk;
import com.veltevio.chat_v2.module.contact.view.viewholder.MsgViewHolderLocalKouLingRecord;
import com.veltevio.chat_v2.module.contact.view.viewholder.MsgViewHolderNotification;
import com.veltevio.chat_v2.module.contact.view.viewholder.MsgViewHolderOfficialRedPackage;
import com.veltevio.chat_v2.module.contact.view.viewholder.MsgViewHolderPicture;
import com.veltevio.chat_v2.module.contact.view.viewholder.MsgViewHolderPictureText;
import com.veltevio.chat_v2.module.contact.view.viewholder.MsgViewHolderPunch;
import com.veltevio.chat_v2.module.contact.view.viewholder.MsgViewHolderRedPackageReservation;
import com.veltevio.chat_v2.module.contact.view.viewholder.MsgViewHolderReply;
import com.veltevio.chat_v2.module.contact.view.viewholder.MsgViewHolderShareAccount;
import com.veltevio.chat_v2.module.contact.view.viewholder.MsgViewHolderSharePost;
import com.veltevio.chat_v2.module.contact.view.viewholder.MsgViewHolderShareSmallGame;
import com.veltevio.chat_v2.module.contact.view.viewholder.MsgViewHolderText;
import com.veltevio.chat_v2.module.contact.view.viewholder.MsgViewHolderTip;
import com.veltevio.chat_v2.module.contact.view.viewholder.MsgViewHolderUnknown;
import com.veltevio.chat_v2.module.contact.view.viewholder.MsgViewHolderUserRedPackage;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

import app.chat.attachment.AskAttachment;
import app.chat.attachment.LocalKouLingRecordAttachment;
import app.chat.attachment.OfficialRedPackageAttachment;
import app.chat.attachment.PictureAttachment;
import app.chat.attachment.PictureTextAttachment;
import app.chat.attachment.PunchAttachment;
import app.chat.attachment.RedPackageReservationAttachment;
import app.chat.attachment.RedPackageUserAttachment;
import app.chat.attachment.ReplyAttachment;
import app.chat.attachment.ShareAccountAttachment;
import app.chat.attachment.SharePostAttachment;
import app.chat.attachment.SmallGameImageAttachment;

public final class DefaultMsgViewHolderFactory extends MsgViewHolderFactory {

    /**
     * The tip holder is set here in the constructor, so tip messages never fall back to the
     * unknown holder for this factory.
     */
    public DefaultMsgViewHolderFactory() {
        // 添加tip消息Holder
        setTipHolderClass(MsgViewHolderTip.class);

        // important tips：自定义消息类型必须对应一个MsgViewHolderBase以处理自定义消息的绘制

        // add custom holder, 添加自定义消息Holder
        getAttachmentHolderMap().put(NotificationAttachment.class, MsgViewHolderNotification.class);
        // Each put replaces any earlier holder for the same attachment class. A subclass that
        // needs a holder different from its parent's must be registered explicitly, because
        // otherwise the lookup walk hands it the parent's holder.
        getAttachmentHolderMap().put(PictureAttachment.class, MsgViewHolderPicture.class);
        getAttachmentHolderMap().put(OfficialRedPackageAttachment.class, MsgViewHolderOfficialRedPackage.class);
        getAttachmentHolderMap().put(RedPackageReservationAttachment.class, MsgViewHolderRedPackageReservation.class);
        getAttachmentHolderMap().put(ShareAccountAttachment.class, MsgViewHolderShareAccount.class);
        getAttachmentHolderMap().put(RedPackageUserAttachment.class, MsgViewHolderUserRedPackage.class);
        getAttachmentHolderMap().put(LocalKouLingRecordAttachment.class, MsgViewHolderLocalKouLingRecord.class);
        getAttachmentHolderMap().put(PictureTextAttachment.class, MsgViewHolderPictureText.class);
        getAttachmentHolderMap().put(AskAttachment.class, MsgViewHolderAsk.class);
        getAttachmentHolderMap().put(ReplyAttachment.class, MsgViewHolderReply.class);
        getAttachmentHolderMap().put(SharePostAttachment.class, MsgViewHolderSharePost.class);
        getAttachmentHolderMap().put(PunchAttachment.class, MsgViewHolderPunch.class);
        getAttachmentHolderMap().put(SmallGameImageAttachment.class, MsgViewHolderShareSmallGame.class);
    }

    /**
     * Is used both for text messages and in getAllHolderClasses, so changing it changes which text
     * holder is listed and which one renders text.
     */
    @Override
    public Class<? extends MsgViewHolderBase> getTextHolderClass() {
        return MsgViewHolderText.class;
    }

    /**
     * Serves as the fallback for messages whose attachment is null, or whose attachment class and
     * MsgAttachment ancestors are all unmapped.
     */
    @Override
    public Class<? extends MsgViewHolderBase> getUnknownHolderClass() {
        return MsgViewHolderUnknown.class;
    }
}
