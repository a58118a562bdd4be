/*
 * Maps MsgStatusEnum ordinals to switch case numbers: fail gives 1, sending gives 2, and every
 * other status stays 0.
 */
package chat.message.status;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

public final class MsgStatusSwitchMap {

    public static final int[] CASE_BY_STATUS_ORDINAL = new int[MsgStatusEnum.values().length];

    static {
        CASE_BY_STATUS_ORDINAL[MsgStatusEnum.fail.ordinal()] = 1;
        CASE_BY_STATUS_ORDINAL[MsgStatusEnum.sending.ordinal()] = 2;
    }
}
