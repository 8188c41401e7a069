// Stand-in for TedPermission 2.x's result class (com.gun0912.tedpermission), made by the
// TedRx2Permission stand-in: granted only when no requested permission is denied.
package com.gun0912.tedpermission;

import java.util.ArrayList;
import java.util.List;

public class TedPermissionResult {
    private final List<String> deniedPermissions;

    public TedPermissionResult(List<String> deniedPermissions) {
        this.deniedPermissions = new ArrayList<>(deniedPermissions);
    }

    public boolean isGranted() {
        return deniedPermissions.isEmpty();
    }

    public List<String> getDeniedPermissions() {
        return deniedPermissions;
    }
}
