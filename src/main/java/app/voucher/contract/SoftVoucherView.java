package app.voucher.contract;

import app.frame.net.RequestOwner;

/**
 * The page listing the games a voucher can be used in.
 */
public interface SoftVoucherView {

    RequestOwner getState();
}
