/*
 * A shared instance runs the whole update path: update sends the installed version code and name,
 * compares the returned code with the installed one and offers a dialog; accepting it downloads
 * the package to the cache directory and opens it through a FileProvider content URI. The loading
 * view is shown and cancelled around both the check and the download, and failures end in a toast.
 */
package com.belvivia.baoli.feature.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.belvivia.baoli.model.req.CheckVersionReq;
import com.belvivia.baoli.model.res.AppUpdateRes;
import com.belvivia.baoli.net.CustomDasObserver;
import com.belvivia.baoli.net.DasSystemApi;
import com.belvivia.baoli.util.RxUtils;
import com.belvivia.baoli.util.SystemUtil;
import com.belvivia.baoli.util.ToastUtils;
import com.belvivia.baoli.view.LoadingView;
import com.belvivia.baoli.view.dialog.DasConfirmDialog;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The update check: asks the backend for the newest version and tells the user whether it is
 * newer than the installed one. Where it is, the package is fetched and handed to Android's
 * installer.
 */
public class UpdateUtil {
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    /**
     * Made lazily on the first getInstance; it holds no state between calls.
     */
    private static UpdateUtil instance;

    public static UpdateUtil getInstance() {
        if (instance == null) {
            instance = new UpdateUtil();
        }
        return instance;
    }

    /**
     * @param isAuto        a check the app starts by itself: no loading view and no failure toast
     * @param showLatestTip tells the user when the installed version is already the newest
     */
    public void update(Activity activity, boolean isAuto, boolean showLatestTip) {
        // Read once and kept for the comparison: with 12 installed, a reply of 13 opens the
        // dialog, and a reply of 12 only shows a toast when showLatestTip is set.
        int versionCode = getVersionCode(activity);
        if (!isAuto) {
            LoadingView.getInstance(activity).showLoading();
        }
        DasSystemApi.getInstance().getService()
                .checkVersion(new CheckVersionReq(versionCode, SystemUtil.getVersionName(activity)))
                .compose(RxUtils.io2Main())
                .subscribe(new CustomDasObserver<AppUpdateRes>() {
                    @Override
                    public void onResult(AppUpdateRes res) {
                        // Cancelled on every path, including automatic checks that showed no
                        // loading view.
                        LoadingView.getInstance(activity).cancel();
                        if (res.getVersionCode() > versionCode) {
                            showUpdateDialog(activity, res);
                        } else if (showLatestTip) {
                            ToastUtils.showCustomTxtToast("已是最新版本");
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        LoadingView.getInstance(activity).cancel();
                        if (!isAuto) {
                            ToastUtils.showCustomTxtToast(msg);
                        }
                    }
                });
    }

    private void showUpdateDialog(Activity activity, AppUpdateRes res) {
        DasConfirmDialog dialog = new DasConfirmDialog(activity);
        dialog.showDialog(0.8f);
        // A null release note is replaced with an empty string, so the text does not read "null".
        dialog.setContent("发现新版本 " + res.getVersionName() + "\n" + (res.getContent() == null ? "" : res.getContent()));
        dialog.setLeftTxt("取消");
        dialog.setRightTxt("更新");
        dialog.setListener(new DasConfirmDialog.OnClickListeners() {
            @Override
            public void onLeft() {
                dialog.dismiss();
            }

            @Override
            public void onRight() {
                dialog.dismiss();
                download(activity, res.getDownloadUrl());
            }
        });
    }

    /**
     * Fetches the package into the cache directory, then opens the installer on it.
     */
    private void download(Activity activity, String url) {
        LoadingView.getInstance(activity).showLoading("下载中");
        // A fixed file name, so each download replaces the package from the last one.
        File apk = new File(activity.getCacheDir(), "update.apk");
        Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(url).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // A non-2xx status throws, which sends the chain to the error handler and its
                // download-failed toast.
                if (!response.isSuccessful()) {
                    throw new IllegalStateException("HTTP " + response.code());
                }
                // Both streams and the response close even when copying fails; the loop copies in
                // 8 KiB chunks until read returns -1 at the end of the body.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) > 0) {
                        out.write(buffer, 0, length);
                    }
                }
            }
            return apk;
        }).compose(RxUtils.io2Main()).subscribe(file -> {
            LoadingView.getInstance(activity).cancel();
            install(activity, file);
        }, e -> {
            LoadingView.getInstance(activity).cancel();
            ToastUtils.showCustomTxtToast("下载失败");
        });
    }

    private void install(Activity activity, File apk) {
        // The authority must match a FileProvider declared by the app, or getUriForFile throws;
        // the read grant lets the installer open the content URI.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_TYPE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    private int getVersionCode(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // With no package info the installed code counts as 0, so any reply above 0 offers the
            // update.
            return 0;
        }
    }
}
