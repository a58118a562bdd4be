package app.voucher.contract;

/**
 * The player's voucher page.
 */
public interface VoucherFetchView {
}
