// Stand-in for TedPermission 2.x rx2 (com.tedpark.tedpermission.rx2), which no registry here
// serves. It shows no dialog and asks nobody: the result is the context's current permission state
// (ContextCompat.checkSelfPermission), read when the Single is subscribed to. A null context makes
// the Single fail.
package com.tedpark.tedpermission.rx2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.TedPermissionResult;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

public class TedRx2Permission {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Single<TedPermissionResult> request() {
            final String[] requested = permissions;
            return Single.fromCallable(() -> {
                if (context == null) {
                    throw new IllegalStateException("No context to check permissions with");
                }
                List<String> denied = new ArrayList<>();
                for (String permission : requested) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        denied.add(permission);
                    }
                }
                return new TedPermissionResult(denied);
            });
        }
    }
}
