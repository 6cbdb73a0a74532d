package cn.com.oblenex.star.cloudtalk.general.cloud.server;

import android.os.Handler;
import android.os.Looper;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BaseRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.MachineListRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.RecodeRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.RegisterAppUserRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.UnlockPwdRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.UserHouseRet;
import cn.com.oblenex.star.cloudtalk.general.configuration.ConfigManage;
import cn.com.oblenex.star.cloudtalk.general.utils.DebugLog;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the intercom SDK's cloud requests (the vendor SDK is not served): each request
 * posts a JSON object to the intercom cloud (ConfigManage's address) on a worker thread and hands
 * the reply, parsed as the request's bean, to the callback on the main thread. Requests after
 * log-in carry the token of CloudServerManage.
 */
public class CloudServerRequest {
    public static final String CODE_OK = "10000";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Gson gson = new Gson();

    public static void registerAppUser(String appId, String appSecret, String phone, String pwd, ICloudServerRequestCallBack callBack) {
        request("app/register", callBack, RegisterAppUserRet.class, "appId", appId, "appSecret", appSecret, "phone", phone, "pwd", pwd);
    }

    public static void getHouseList(ICloudServerRequestCallBack callBack) {
        request("house/list", callBack, UserHouseRet.class);
    }

    public static void getDeviceList(ICloudServerRequestCallBack callBack) {
        request("device/list", callBack, MachineListRet.class);
    }

    public static void getDeviceInfo(String deviceId, ICloudServerRequestCallBack callBack) {
        request("device/info", callBack, BaseRet.class, "deviceId", deviceId);
    }

    public static void requestHouseListByDevice(String deviceId, ICloudServerRequestCallBack callBack) {
        request("house/listByDevice", callBack, UserHouseRet.class, "deviceId", deviceId);
    }

    public static void requestUnlockQRCode(String deviceId, String count, String hours, String houseId, ICloudServerRequestCallBack callBack) {
        request("password/qrcode", callBack, UnlockPwdRet.class, "deviceId", deviceId, "count", count, "hours", hours, "houseId", houseId);
    }

    public static void requestRandomPassword(String deviceId, String count, String hours, String houseId, ICloudServerRequestCallBack callBack) {
        request("password/random", callBack, UnlockPwdRet.class, "deviceId", deviceId, "count", count, "hours", hours, "houseId", houseId);
    }

    public static void requestAlarmRecord(String begin, String end, ICloudServerRequestCallBack callBack) {
        request("record/alarm", callBack, RecodeRet.class, "begin", begin, "end", end);
    }

    public static void requestCallRecord(String begin, String end, ICloudServerRequestCallBack callBack) {
        request("record/call", callBack, RecodeRet.class, "begin", begin, "end", end);
    }

    public static void requestUnlockRecord(String begin, String end, ICloudServerRequestCallBack callBack) {
        request("record/unlock", callBack, RecodeRet.class, "begin", begin, "end", end);
    }

    private static <T extends BaseRet> void request(String path, ICloudServerRequestCallBack callBack, Class<T> type, String... keyValues) {
        Map<String, String> body = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            body.put(keyValues[i], keyValues[i + 1]);
        }
        executor.execute(() -> {
            T ret = send(path, body, type);
            new Handler(Looper.getMainLooper()).post(() -> callBack.onResult(ret != null && CODE_OK.equals(ret.getResultCode()), ret));
        });
    }

    /** Posts body (with the log-in token) to the cloud and parses the reply; null if the cloud can't be reached. */
    public static <T extends BaseRet> T send(String path, Map<String, String> body, Class<T> type) {
        body.put("token", CloudServerManage.getInstance().getToken());
        Request request = new Request.Builder().url(ConfigManage.getCloudAddress() + path)
                .post(RequestBody.create(JSON, gson.toJson(body))).build();
        try (Response response = client.newCall(request).execute()) {
            return gson.fromJson(response.body().string(), type);
        } catch (IOException | RuntimeException e) {
            DebugLog.error("CloudServerRequest", path + ": " + e);
            return null;
        }
    }
}
