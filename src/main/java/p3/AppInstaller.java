package p3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * App 을 설치하거나 App 의 설치 여부 등을 확인하는 class
 */
public final class AppInstaller {

    /**
     * Only INSTALLED and NOT_INSTALLED are returned by getInstallState; NEED_UPDATE is never
     * produced in this class.
     */
    public enum InstallState {
        INSTALLED,      // App 이 설치 되었음
        NOT_INSTALLED,  // App 이 설치 되지 않았음
        NEED_UPDATE,    // App 의 업데이트가 필요함
    }

    /**
     * 해당 app 의 설치 여부를 확인 후에 상태를 반환한다.
     * @param context 실행 context
     * @param appPackage app 의 package name
     * @return app 의 설치 상태
     */
    public static InstallState getInstallState(Context context, String appPackage) {
        // Any lookup failure, including an empty package name or an unknown package, yields null
        // here and is reported as NOT_INSTALLED.
        PackageInfo info = queryPackageInfo(context, appPackage, PackageManager.GET_META_DATA);
        if (info == null) {
            return InstallState.NOT_INSTALLED;
        }

        return InstallState.INSTALLED;
    }

    public static PackageInfo queryPackageInfo(Context context, String packageName, int flags) {
        // Guards the PackageManager call so a null or empty name returns null instead of throwing.
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(packageName, flags);
        } catch (Exception e) {
            Logger.error("AppInstaller", "getPackageInfo", e);
        }

        return info;
    }

    /**
     * 해당 app 의 다운로드 페이지 이동
     * @param activity 실행 activity
     * @param packageName 다운로드 페이지를 여는 store app 의 package name
     * @param productId 다운로드 받을 설치하려는 app 의 productId
     * @throws InstallException productId 가 비어 있을 때
     */
    public static void openStoreDownload(Activity activity, String packageName, String productId)
            throws InstallException {

        // Checked before building the URI, so an empty productId never produces a bare download
        // path.
        if (TextUtils.isEmpty(productId)) {
            throw new InstallException(1003);
        }

        Uri uri = Uri.parse("onestore://common/product/download_seedapp/" + productId);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Needed when the caller context is not an activity task; harmless when starting from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Restricts resolution to the given store package; if that app is absent, startActivity
        // throws ActivityNotFoundException, which this method does not catch.
        intent.setPackage(packageName);

        activity.startActivity(intent);
    }

    /**
     * browser 를 이용하여 해당 url 을 open 하도록 한다.
     * @param activity 실행 activity
     * @param url open 하려는 url
     */
    public static void openBrowser(Activity activity, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Limits the target to activities that accept browsable links.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.warn("AppInstaller", "Not found the browser app.", e);
            ErrorMessages errorMessages = new ErrorMessages();
            // The application context is used so the toast does not depend on the activity's
            // lifetime.
            Toast.makeText(
                    activity.getApplicationContext(),
                    errorMessages.getMessage(101),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

}
