/*
 * loadData builds a protobuf request from the signed-in user's uin and login key, the record type
 * and the page, and wraps it under COMMAND with buildRequest from BaseLoader. It then sends the
 * request to NetManager. The reply is either converted to rows or replaced by an empty page, and
 * both paths check the page host first. Subclasses only fix the record type.
 */
package core.app.main.logic.bill.presenter;

import com.ll.llgame.model.UserInfo;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chat.packet.ChatMessage;
import app.common.jump.UserInfoManager;
import app.config.UrlConfig;
import app.frame.net.NetManager;
import app.frame.net.Response;
import app.frame.net.ResponseCallback;
import app.init.BaseLoader;
import app.proto.model.BillRecord;
import app.proto.model.BillRecordReply;
import app.proto.model.BillRecordRequest;
import base.utils.ToastUtil;
import core.app.main.logic.bill.contract.RecordPresenter;
import core.app.main.logic.bill.contract.RecordView;
import core.app.main.logic.bill.model.BillRecordData;
import core.list.adapter.base.paging.OnLoadDataCompleteCallback;
import core.list.adapter.base.paging.data.ItemData;
import lib.utils.core.log.LogUtils;

/**
 * Requests the signed-in player's bill records of one kind from the backend (command
 * {@link #COMMAND} to UrlConfig.payInfoUrl), a page at a time, and hands each page back as
 * {@link BillRecordData} rows. A failed request ends the list where it is (an empty page) and
 * says so in a toast; a reply for a page that is gone is dropped.
 */
public abstract class BillRecordPresenter extends BaseLoader implements RecordPresenter {

    /**
     * TYPE_INCOME and TYPE_OUTLAY are the recordType values the server receives. Only TYPE_INCOME
     * marks rows as income.
     */
    public static final int COMMAND = 1810;
    public static final int TYPE_INCOME = 1;
    public static final int TYPE_OUTLAY = 2;

    private static final String TAG = "BillRecordPresenter";

    private final RecordView view;
    private final int recordType;

    protected BillRecordPresenter(RecordView view, int recordType) {
        this.view = view;
        this.recordType = recordType;
    }

    @Override
    public void loadData(int pageIndex, int pageSize, OnLoadDataCompleteCallback<ItemData> callback) {
        // The credentials are those of the user signed in when this call is made.
        UserInfo user = UserInfoManager.getUserInfo();
        BillRecordRequest request = BillRecordRequest.newBuilder()
                .setUin(user.getUin())
                .setLoginKey(user.getLoginKey())
                .setRecordType(recordType)
                .setPageIndex(pageIndex)
                .setPageSize(pageSize)
                .build();
        ChatMessage message = buildRequest(COMMAND, request.toByteArray());
        boolean sent = NetManager.getInstance().sendRequest(UrlConfig.payInfoUrl, message.toByteArray(),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        // Once the page is inactive the reply is ignored and callback is never
                        // called, so the adapter gets no page at all.
                        if (!view.getPageHost().isActive()) {
                            return;
                        }
                        BillRecordReply reply = (BillRecordReply) response.getData();
                        // A nonzero retCode takes the same path as a transport error, through
                        // onError with the same response.
                        if (reply.getRetCode() != 0) {
                            onError(response);
                            return;
                        }
                        List<ItemData> rows = new ArrayList<>();
                        for (BillRecord record : reply.getRecordList()) {
                            // Every row on a page gets the same flag. For example, an outlay
                            // presenter (type 2) makes rows whose isIncome is false.
                            rows.add(new BillRecordData(record, recordType == TYPE_INCOME));
                        }
                        // A page shorter than pageSize is the last one; for example, 7 records for
                        // a pageSize of 20 ends the list.
                        callback.onLoadDataComplete(rows);
                    }

                    @Override
                    public void onError(Response response) {
                        if (!view.getPageHost().isActive()) {
                            return;
                        }
                        // Logs the type, page and response code, so a failed page can be traced.
                        LogUtils.e(TAG, "bill records type " + recordType + " page " + pageIndex
                                + " failed, code " + response.getCode());
                        ToastUtil.showRes(R.string.bill_load_failed);
                        callback.onLoadDataComplete(Collections.emptyList());
                    }
                });
        // When the request could not be sent, the list gets an empty page at once, with no toast
        // and no check on the page host.
        if (!sent) {
            callback.onLoadDataComplete(Collections.emptyList());
        }
    }
}
