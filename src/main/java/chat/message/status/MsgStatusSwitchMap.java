package chat.message.status;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

/**
 * Lookup table indexed by MsgStatusEnum ordinal: fail gives 1, sending gives 2, every other status
 * 0.
 */
public final class MsgStatusSwitchMap {

    public static final int[] $SwitchMap$com$netease$nimlib$sdk$msg$constant$MsgStatusEnum = new int[MsgStatusEnum.values().length];

    static {
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$MsgStatusEnum[MsgStatusEnum.fail.ordinal()] = 1;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$MsgStatusEnum[MsgStatusEnum.sending.ordinal()] = 2;
    }
}
