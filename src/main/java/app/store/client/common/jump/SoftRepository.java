package app.store.client.common.jump;

import android.content.pm.ApplicationInfo;

import app.utils.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps installed on the device, as the PackageManager lists them.
 */
public final class SoftRepository {

    public static final SoftRepository instance = new SoftRepository();

    private SoftRepository() {
    }

    public List<ApplicationInfo> getInstalledApps() {
        return new ArrayList<>(ApplicationUtils.getContext().getPackageManager().getInstalledApplications(0));
    }
}
