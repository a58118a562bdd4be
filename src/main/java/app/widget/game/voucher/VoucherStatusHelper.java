package app.widget.game.voucher;

import android.content.pm.PackageManager;

import app.frame.AppInfoWrapper;
import app.utils.ApplicationUtils;

/**
 * The voucher status of a game for the voucher page: 1 when the game's package is installed on
 * this device, 0 when it is not or when there is no game.
 */
public class VoucherStatusHelper {

    private final AppInfoWrapper gameData;

    public VoucherStatusHelper(AppInfoWrapper gameData) {
        this.gameData = gameData;
    }

    public int getStatus() {
        if (gameData == null || gameData.getBase().getPkgName().isEmpty()) {
            return 0;
        }
        try {
            ApplicationUtils.getContext().getPackageManager().getPackageInfo(gameData.getBase().getPkgName(), 0);
            return 1;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
