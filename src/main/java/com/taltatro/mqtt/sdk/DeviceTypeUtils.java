/*
 * Maps cloud device-type strings to entries of a device configuration list and answers capability
 * questions about those entries. The configuration is kept as a JSON text file under a settable
 * directory prefix. loadConfigFromAssetsFileWithResult copies a bundled classpath resource into
 * that file. updateConfig parses new JSON, swaps it in memory, clears the lookup cache and
 * overwrites the file, and getAutoDeviceTypeConfig parses the file on first use. Each lookup finds
 * an entry by type+subtype or, for keys containing the infrared child marker, by subtype alone,
 * through a shared cache, then reads one field with a fixed fallback when nothing matches.
 */
package com.taltatro.mqtt.sdk;

import com.taltatro.mqtt.sdk.cache.LruCache;
import com.taltatro.mqtt.sdk.bean.cloud.CloudAutoDeviceType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 设备类型配置文件，工具类
 * <p>
 * 本工具类会保存config文件，用于APP离线加载
 * <p>
 */

public final class DeviceTypeUtils {
    public static final String TYPE_AIR_CONTROLLER = "485AC";   // 空调面板
    public static final String TYPE_ROUTER = "router";  // 路由
    public static final String TYPE_LOCK = "gateLock";  // 锁
    public static final String TYPE_CURTAIN = "curtain";  // 窗帘
    public static final String TYPE_SWITCH = "switch";  // 开关
    public static final String TYPE_SCENE = "sceneSwitch";  // 场景开关
    public static final String TYPE_WATER_METER = "waterMeter"; // 水表
    public static final String TYPE_DRYING_RACK = "clothesDryer";   // 晾衣架
    public static final String TYPE_SENSOR = "sensor";  // 传感器
    public static final String TYPE_ELECTRIC_BOX = "electricBox"; // 电气箱
    public static final String TYPE_SOCKET = "socket";  // 插座
    public static final String TYPE_ELECTRIC_METER = "ammeter"; // 电表
    public static final String TYPE_THERMOSTAT = "thermostat";  // 温控器
    public static final String TYPE_BACKGROUND_MUSIC = "bgMusic";   // 背景音乐
    public static final String TYPE_AUDIBLE_ALARM = "acoustoOpticAlarm";    // 声光报警器
    public static final String TYPE_CAMERA = "camera"; // 摄像头
    public static final String TYPE_INDUCTION_CARD = "inductionCard"; // 感应卡
    public static final String TYPE_HOUSE_NUMBER = "houseNumber";   // 门牌
    public static final String TYPE_BED = "bed";   // 床位
    public static final String TYPE_TOWEL_RACK = "towelRack";
    public static final String TYPE_POWER_CONTROL = "powerCtl";
    public static final String TYPE_COMMODE = "closestool"; //  马桶
    public static final String TYPE_WATER_PURIFIER = "waterPurifier"; // 净水器
    public static final String TYPE_BATHROOM_MASTER = "bathroomMaster"; // 浴室部件（主）
    public static final String TYPE_BATHROOM = "bathroom"; // 浴室部件
    public static final String TYPE_ABB = "abb_0"; // ABB
    public static final String TYPE_AIR_CLEANER = "airCleaner"; // 空气净化器

    public static final String TYPE_INFRARED_FORWARDER = "infraredTransponder"; // 红外转发器
    /**
     * getAutoDeviceType1 and several support methods test incoming keys for this text with
     * contains, not equals. Any key holding it anywhere, such as "it_subdev_3", is looked up by
     * subtype alone.
     */
    public static final String TYPE_INFRARED_CHILD = "it_subdev"; // 红外从设备，需要通过subtype才能拿到Auto_device_type


    //====================== 设备类型 END ====================

    //===================== 设备subtype START ===================

    // 温控器
    public static final String SUBTYPE_THERMOSTAT_0 = "thermostat_0";  //独立式地暖温控器
    public static final String SUBTYPE_THERMOSTAT_1 = "thermostat_1";  //集中式地暖、新风
    public static final String SUBTYPE_THERMOSTAT_2 = "thermostat_2";  //第一代水由热温控器
    public static final String SUBTYPE_THERMOSTAT_3 = "thermostat_3";  //第二代水由热温控器
    public static final String SUBTYPE_THERMOSTAT_4 = "thermostat_4";  //电采暖温控器
    public static final String SUBTYPE_THERMOSTAT_5 = "thermostat_5";  //无线通用温控器
    public static final String SUBTYPE_THERMOSTAT_6 = "thermostat_6";  //浴霸
    public static final String SUBTYPE_THERMOSTAT_7 = "thermostat_7";  //通用主副可设置变量
    public static final String SUBTYPE_THERMOSTAT_8 = "thermostat_8";  //壁挂炉（水入地暖 + 生活用热）
    public static final String SUBTYPE_THERMOSTAT_9 = "thermostat_9";  //新款地暖温控器
    public static final String SUBTYPE_THERMOSTAT_10 = "thermostat_10";  //集中式地暖
    public static final String SUBTYPE_THERMOSTAT_11 = "thermostat_11";  //第二代分户、水地暖
    public static final String SUBTYPE_THERMOSTAT_12 = "thermostat_12";  //第三代分户、水地暖
    public static final String SUBTYPE_THERMOSTAT_13 = "thermostat_13";  //第一代新风模块
    public static final String SUBTYPE_THERMOSTAT_14 = "thermostat_14";  //第二代新风模块
    // 分户独立式
    public static final String SUBTYPE_THERMOSTAT_15 = "thermostat_15";  //第四代独立式地暖模块，支持子设备
    //分户集中式带子设备支持子设备
    public static final String SUBTYPE_THERMOSTAT_16 = "thermostat_16";  //第一代分户集中水地暖和新风模块，支持子设备

    // 空调控制器
    public static final String SUBTYPE_AIR_CONTROLLER_0 = "485AC_0";//风机盘管（两管）
    public static final String SUBTYPE_AIR_CONTROLLER_1 = "485AC_1";//地采暖+双盘+单新风
    public static final String SUBTYPE_AIR_CONTROLLER_2 = "485AC_2";//风机盘管（四管）
    public static final String SUBTYPE_AIR_CONTROLLER_2_0 = "485AC_2_0";//风机盘管（四管 - 三档风速）
    public static final String SUBTYPE_AIR_CONTROLLER_2_1 = "485AC_2_1";//地采暖（四管）
    public static final String SUBTYPE_AIR_CONTROLLER_2_2 = "485AC_2_2";//地采暖（四管 - 显示室温）

    // 浴室部件
    public static final String SUBTYPE_BATHROOM_LIGHT_ROOM = "lightRoom_0";
    public static final String SUBTYPE_BATHROOM_STEAM_ROOM = "steamRoom";
    public static final String SUBTYPE_BATHROOM_STEAM_ROOM_1 = "steamRoom_1";
    public static final String SUBTYPE_BATHROOM_BATHTUB = "bathtub";

    //空气净化器
    public static final String SUBTYPE_AIR_CLEANER_0 = "airCleaner_0";
    public static final String SUBTYPE_AIR_CLEANER_1 = "airCleaner_1";

    //净水器
    public static final String SUBTYPE_WATER_PURIFIER_0 = "waterPurifier_0";

    //机械毛巾架
    public static final String SUBTYPE_TOWEL_RACK_0 = "towelRack_0";

    // 背景音乐
    public static final String SUBTYPE_BACKGROUND_MUSIC_SBK = "sbk";
    public static final String SUBTYPE_BACKGROUND_MUSIC_WISE = "wise";

    // 摄像头
    public static final String SUBTYPE_CAMERA_VST = "vst_camera";

    // 晾衣架
    public static final String SUBTYPE_DRYING_RACK_0 = "clothesDryer_0"; //普通排风的控制
    public static final String SUBTYPE_DRYING_RACK_LIGHT = "clothesDryer_1";    //普通排风 + 调节亮度的控制
    public static final String SUBTYPE_DRYING_RACK_HEATING = "clothesDryer_2"; //带加热功能的控制
    public static final String SUBTYPE_DRYING_RACK_FULL = "clothesDryer_3"; //带加热与亮度调节的控制

    // 调光开关（亮度）
    public static final String SUBTYPE_SWITCH_LIGHT = "light";
    public static final String SUBTYPE_SWITCH_LIGHT_SENSOR = "light_sensor";   // 支持接近传感器调节

    public static final String SUBTYPE_SWITCH_L0002 = "L0002";  //模拟量版本的无线开关
    // 调色开关
    public static final String SUBTYPE_SWITCH_COLOR = "color";
    public static final String SUBTYPE_SWITCH_RGBCW = "rgbcw";
    public static final String SUBTYPE_SWITCH_CCT = "cct";
    // 电灯
    public static final String SUBTYPE_SWITCH_LIGHT_ELECTRIC = "lightElectric";
    // 电
    public static final String SUBTYPE_SWITCH_ELECTRIC = "electric";
    // 变量开关
    public static final String SUBTYPE_SWITCH_VARIABLE = "variableSwitch"; // 单全局变量
    // 支持电计量、单全局变量
    public static final String SUBTYPE_SWITCH_VARIABLE_METERING = "variableMeteringSwitch";

    // 人体传感器
    public static final String SUBTYPE_SENSOR_HUMAN_BODY_INFRARED = "humanBodyInfrared";
    // 人体存在传感器
    public static final String SUBTYPE_SENSOR_HUMAN_PRESENCE = "humanPresence";
    // 门磁传感器
    public static final String SUBTYPE_SENSOR_DOOR = "doorsensor";
    // 温湿度传感器
    public static final String SUBTYPE_SENSOR_TEMP_HUM = "temAndHum";
    //水浸传感器
    public static final String SUBTYPE_SENSOR_WATER_LOGGING = "waterlogging";
    //SOS传感器
    public static final String SUBTYPE_SENSOR_SOS = "sos";
    // 烟感
    public static final String SUBTYPE_SENSOR_SMOKE = "smoke";
    // 可燃气体传感器
    public static final String SUBTYPE_SENSOR_COMBUSTIBLE_GAS = "combustibleGas";
    // 一氧化碳传感器
    public static final String SUBTYPE_SENSOR_CO = "CO";
    // PM2.5
    public static final String SUBTYPE_SENSOR_AIR_QUALITY = "airQuality";
    public static final String SUBTYPE_SENSOR_AIR_QUALITY_1 = "airQuality_1";

    // 插座
    public static final String SUBTYPE_SOCKET_1 = "socket_1";

    // NB 锁；zigbee 锁
    public static final String SUBTYPE_LOCK_NB = "gateLock_nbiot";
    public static final String SUBTYPE_LOCK_ZIGBEE = "gateLock_zigbee";
    public static final String SUBTYPE_LOCK_ZIGBEE_JD = "gateLock_zigbee_jd";

    // 电气箱
    public static final String SUBTYPE_ELECTRIC_BOX_MAIN = "main"; // 电气箱（总电表）
    public static final String SUBTYPE_ELECTRIC_BOX_BRANCH_MAIN = "mainBranch"; // 电气箱分电表（主路）
    public static final String SUBTYPE_ELECTRIC_BOX_BRANCH_SUB = "subbranch"; // 电气箱分电表（支路）
    public static final String SUBTYPE_POWER_CONTROL_CABLE_PROTECTOR = "cable_protector"; // 电缆护线器

    //场景面板
    public static final String SUBTYPE_SCENE_N = "nSwitch";//N锂电，场景开关
    public static final String SUBTYPE_SCENE_CS = "csSwitch";//N超薄，场景开关
    public static final String SUBTYPE_SCENE_IC = "icSwitch";//IC，场景开关
    public static final String SUBTYPE_SCENE_YM = "ym";//场景开关
    public static final String SUBTYPE_SCENE_CUBE = "cube";//CUBE，场景开关


    //====================== 设备subtype END =====================

    //====================== 设备通信方式 START =====================

    // 独立云通信方式
    public static final String COMM_MODE_CLOUD = "wifi_cloud";
    public static final String COMM_MODE_INFRARED_CHILD = "infrared_child";//红外子设备


    // ================= 设备通信方式 END ===========================

    //======================= SUBTYPE 没有 START ==================

    // 红外转发器 - 方式0 - 需要学习
    public static final String SUBTYPE_INFRARED_FORWARDER_0 = "infraredTransponder_0";
    // 红外转发器 - 方式1 - 不需要学习阶段，控制阶段 全部封装好了
    public static final String SUBTYPE_INFRARED_FORWARDER_1 = "infraredTransponder_1";

    // 红外转发器的 从设备。
    // 其中 红外转发器 控制阶段 全部封装好了的，有下面几种类型：

    //=========== 第一种 use: 按键类型 ===============
    public static final String SUBTYPE_INFRARED_1 = "it_subdev_1";
    public static final String SUBTYPE_INFRARED_2 = "it_subdev_2";
    public static final String SUBTYPE_INFRARED_3 = "it_subdev_3";
    public static final String SUBTYPE_INFRARED_4 = "it_subdev_4";
    public static final String SUBTYPE_INFRARED_5 = "it_subdev_5";
    public static final String SUBTYPE_INFRARED_6 = "it_subdev_6";
    public static final String SUBTYPE_INFRARED_7 = "it_subdev_7";
    public static final String SUBTYPE_INFRARED_8 = "it_subdev_8";
    public static final String SUBTYPE_INFRARED_9 = "it_subdev_9";
    public static final String SUBTYPE_INFRARED_10 = "it_subdev_10";

    //=========== 第二种 use : 红外学习类型 ==========
    public static final String SUBTYPE_INFRARED_STUDY = "it_subdev_0";  //如果要学习，其它的子设备类型就没用了

    //=======================SUBTYPE 没有 END=====================


    //Json字段
    private static final String ENABLE = "1";

    /**
     * Lookups from getAutoDeviceType and getAutoDeviceTypeBySubtype share this 16-entry cache. It
     * holds both concatenated type+subtype keys and bare subtype keys, each mapped to the entry
     * that first matched it. Only hits are stored, so a key with no match rescans the whole config
     * list on every call. updateConfig empties it.
     */
    private final LruCache<String, CloudAutoDeviceType.Recv.AutoDeviceType> mDeviceTypeLruCache = new LruCache<>(16);

    /**
     * Stays null until a parse succeeds. getAutoDeviceTypeConfig fills it lazily from the file,
     * and updateConfig replaces it. Once set, it is never reset to null by the code here.
     */
    private CloudAutoDeviceType.Recv mConfig; // config。缓存
    /**
     * Directory part of the config file path used by read and write. With the default empty value,
     * the path becomes "/" followed by the file name, which is the filesystem root.
     */
    private String mJsonTextPathPrefix = "";
    /**
     * Possible results of getColorType. It falls back to COLOR_TYPE_RGB when no entry, special
     * block or color type is found; any other stored value is passed through unchecked.
     */
    public static final String COLOR_TYPE_RGB = "0";
    public static final String COLOR_TYPE_TEMP = "1";
    public static final String COLOR_TYPE_RGB_TEMP = "2";

    /**
     * Private so that the holder below creates the only instance.
     */
    private DeviceTypeUtils() {
    }

    /**
     * The holder class is initialised on the first call, and the JVM runs class initialisation
     * once, so every caller gets the same instance even when calls race.
     */
    public static DeviceTypeUtils getInstant() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final DeviceTypeUtils INSTANCE = new DeviceTypeUtils();
    }

    /**
     * Set this before any config is loaded, updated or read. Changing it later does not reload
     * mConfig, which stays parsed from the old location until updateConfig replaces it.
     */
    public final void setJsonFilePathPrefix(String pathPrefix) {
        mJsonTextPathPrefix = pathPrefix;
    }

    /**
     * Same as the WithResult variant, but the success flag is dropped, so callers cannot tell a
     * missing resource from a successful copy.
     */
    public final void loadConfigFromAssetsFile() {
        loadConfigFromAssetsFileWithResult();
    }

    /**
     * Copies the bundled config resource into the local file and returns write's result, or false
     * on any failure. It only writes the file: neither mConfig nor the cache changes. A config
     * that was already parsed stays in use until updateConfig is called.
     */
    public final boolean loadConfigFromAssetsFileWithResult() {
        InputStream is = null;
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            is = getClass().getResourceAsStream("/auto_device_config.json");
            reader = new InputStreamReader(is, "UTF-8");
            bufferedReader = new BufferedReader(reader);

            StringBuilder builder = new StringBuilder();
            String result;
            // readLine strips line terminators and the lines are appended with no separator. The
            // stored text is therefore the resource with its line breaks removed. Whitespace
            // between JSON tokens does not matter, but a break inside a string value would be
            // lost.
            while ((result = bufferedReader.readLine()) != null) {
                builder.append(result);
            }

            return write(builder.toString());
        } catch (Exception e) {
            LogUtils2.error("loadConfigFromAssetsFile", e);
        } finally {
            // Closes the wrappers outermost first. Closing the BufferedReader already closes the
            // streams beneath it, so the following closes act on streams that are already closed.
            try {
                if (bufferedReader != null) bufferedReader.close();
                if (reader != null) reader.close();
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Replaces the config file with the UTF-8 bytes of content. It returns true only when the
     * delete, create, write and close steps all complete without an exception. The parent
     * directory given by the prefix must already exist; otherwise createNewFile throws and the
     * method returns false.
     */
    private boolean write(String content) {
        boolean result = false;
        FileOutputStream fos = null;
        try {
            String s = mJsonTextPathPrefix + "/" + getJsonFileName();
            File f = new File(s);
            // The old file is removed first, so after a failure part-way through, the previous
            // content may be gone while the new content is incomplete or absent.
            if (f.exists()) {
                f.delete();
            }
            f.createNewFile();

            fos = new FileOutputStream(f);
            byte[] buffer = content.getBytes("UTF-8");
            fos.write(buffer);
            fos.close();

            result = true;
        } catch (Exception e) {
            LogUtils2.error("write", e);
        } finally {
            // Covers the path where an exception skipped the close inside the try. On the success
            // path the stream is already closed, and closing a FileOutputStream a second time has
            // no effect.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtils2.error("write-close", e);
                }
            }
        }
        return result;
    }

    /**
     * Returns the whole config file decoded as UTF-8. It returns an empty string when the file
     * does not exist or any exception occurs before decoding, because str is only assigned as the
     * last step.
     */
    private String read() {
        String str = "";
        FileInputStream fis = null;
        try {
            String s = mJsonTextPathPrefix + "/" + getJsonFileName();
            File f = new File(s);
            if (!f.exists()) {
                return str;
            }
            fis = new FileInputStream(f);
            // The buffer is sized from available() and filled by a single read call, so the
            // returned text is whatever that one call delivered.
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            str = new String(buffer, "UTF-8");
        } catch (Exception e) {
            LogUtils2.error("read", e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LogUtils2.error("read-close", e);
                }
            }
        }
        return str;
    }

    /**
     * Lazy accessor behind every lookup. While mConfig is null, each call reads and parses the
     * file again. This covers a missing file, where read gives an empty string, and any parse that
     * yields null, so a config written to disk later is picked up on a following call.
     */
    public final CloudAutoDeviceType.Recv getAutoDeviceTypeConfig() {
        if (mConfig == null) {

            String config = read();
            CloudAutoDeviceType.Recv autoDeviceTypes = GsonHelper.GsonHolder.INSTANCE.fromJson(config, CloudAutoDeviceType.Recv.class);
            // A null parse result leaves the previous mConfig in place rather than storing null.
            if (autoDeviceTypes != null) mConfig = autoDeviceTypes;

        }
        return mConfig;
    }

    /**
     * The first getAutoDeviceTypeConfig call does any needed load. The second call returns the
     * same cached object, because a non-null result means mConfig was set. Returns "" when no
     * config can be obtained.
     */
    public final String getConfigVersion() {
        if (getAutoDeviceTypeConfig() == null) {
            return "";
        }
        return getAutoDeviceTypeConfig().getConfigVersion();
    }

    /**
     * Same pattern as getConfigVersion, reading the Android support version field instead.
     */
    public final String getAndroidSupportVersion() {
        if (getAutoDeviceTypeConfig() == null) {
            return "";
        }
        return getAutoDeviceTypeConfig().getAndroidSupportVersion();
    }

    /**
     * Installs a new config from JSON text. Null or empty text, and text that parses to null, are
     * ignored: the current config, cache and file all stay as they were.
     */
    public final void updateConfig(String config) {
        if (config == null || config.isEmpty()) {
            return;
        }

        CloudAutoDeviceType.Recv autoDeviceTypes = GsonHelper.GsonHolder.INSTANCE.fromJson(config, CloudAutoDeviceType.Recv.class);
        if (autoDeviceTypes == null) {
            return;
        }

        mConfig = autoDeviceTypes;
        // Cached entries belong to the old list; without clearing them, lookups would keep
        // returning replaced entries until they were evicted.
        mDeviceTypeLruCache.evictAll();
        // The write result is ignored. The in-memory config is already switched even if the file
        // cannot be written, so a later fresh load would see whatever the file held before.
        write(config);
    }

    /**
     * Finds the entry whose deviceType and deviceSubtype, joined with no separator, equal the key.
     * Example: type "thermostat" with subtype "thermostat_0" is matched by
     * "thermostatthermostat_0". Returns null when there is no config, no config list or no match;
     * misses are not cached.
     */
    public final CloudAutoDeviceType.Recv.AutoDeviceType getAutoDeviceType(String cloudDeviceType) {
        // A hit costs two cache reads, and the second read is the one returned.
        if (mDeviceTypeLruCache.get(cloudDeviceType) != null) {
            return mDeviceTypeLruCache.get(cloudDeviceType);
        }

        if (getAutoDeviceTypeConfig() == null) {
            return null;
        }
        if (getAutoDeviceTypeConfig().getConfig() == null) {
            return null;
        }

        for (CloudAutoDeviceType.Recv.AutoDeviceType type : getAutoDeviceTypeConfig().getConfig()) {
            // String concatenation turns a null part into the text "null", so an entry of type
            // "socket" with no subtype only matches the key "socketnull".
            String flag = type.getDeviceType() + type.getDeviceSubtype();
            // List order decides between entries that produce the same joined string: the first
            // one found is cached and returned.
            if (flag.equals(cloudDeviceType)) {
                mDeviceTypeLruCache.put(cloudDeviceType, type);
                return type;
            }
        }

        return null;
    }

    // 用红外转发器子设备的subtype查找设备类型
    public final CloudAutoDeviceType.Recv.AutoDeviceType getAutoDeviceTypeBySubtype(String subType) {
        if (mDeviceTypeLruCache.get(subType) != null) {
            return mDeviceTypeLruCache.get(subType);
        }

        if (getAutoDeviceTypeConfig() == null) {
            return null;
        }
        if (getAutoDeviceTypeConfig().getConfig() == null) {
            return null;
        }

        for (CloudAutoDeviceType.Recv.AutoDeviceType type : getAutoDeviceTypeConfig().getConfig()) {
            String flag = type.getDeviceSubtype();
            if (flag != null && flag.equals(subType)) {
                mDeviceTypeLruCache.put(subType, type);
                return type;
            }
        }

        return null;
    }

    /**
     * Chooses the lookup by the key's text. "it_subdev_5" contains the infrared child marker and
     * goes to the subtype lookup, while "switchlight" goes to the type+subtype lookup. A null key
     * throws NullPointerException at contains.
     */
    public final CloudAutoDeviceType.Recv.AutoDeviceType getAutoDeviceType1(String cloudDeviceType) {
        if (cloudDeviceType.contains(TYPE_INFRARED_CHILD)) {
            return getAutoDeviceTypeBySubtype(cloudDeviceType);
        } else {
            return getAutoDeviceType(cloudDeviceType);
        }
    }


    /**
     * Accessors from here on resolve through getAutoDeviceType1 and return "" when no entry
     * matches. When an entry matches, its field value is returned unchanged.
     */
    public final String getDeviceType(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return "";
        } else {
            return cloudAutoDeviceType.getDeviceType();
        }
    }

    /**
     * Returns the app-side type name of the matched entry, or "" when none.
     */
    public final String getAppDeviceType(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return "";
        } else {
            return cloudAutoDeviceType.getAppDeviceType();
        }
    }

    /**
     * Returns the app-side subtype of the matched entry, or "" when none.
     */
    public final String getAppDeviceSubtype(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return "";
        } else {
            return cloudAutoDeviceType.getAppDeviceSubtype();
        }
    }

    /**
     * Repeats getAutoDeviceType1's dispatch inline, so it resolves the same entry for the same
     * key.
     */
    public final String getAppDeviceImageCode(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType;
        if (cloudDeviceType.contains(TYPE_INFRARED_CHILD)) {
            cloudAutoDeviceType = getAutoDeviceTypeBySubtype(cloudDeviceType);
        } else {
            cloudAutoDeviceType = getAutoDeviceType(cloudDeviceType);
        }

        if (cloudAutoDeviceType == null) {
            return "";
        } else {
            return cloudAutoDeviceType.getDeviceImgCode();
        }
    }


    /**
     * Returns the display name stored on the matched entry, or "" when none.
     */
    public final String getDeviceTypeName(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return "";
        } else {
            return cloudAutoDeviceType.getDeviceName();
        }
    }

    /**
     * Returns the add-device type stored on the matched entry, or "" when none.
     */
    public final String getAddDeviceType(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return "";
        } else {
            return cloudAutoDeviceType.getAddDeviceType();
        }
    }

    /**
     * Returns the mode type stored on the matched entry, or "" when none.
     */
    public final String getModeType(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return "";
        } else {
            return cloudAutoDeviceType.getModeType();
        }
    }

    /**
     * Returns the mode subtype stored on the matched entry, or "" when none.
     */
    public final String getModeSubtype(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return "";
        } else {
            return cloudAutoDeviceType.getModeSubtype();
        }
    }

    /**
     * True only when the entry's createScene value is exactly "1". Values such as "true", " 1" or
     * null, and keys with no entry, give false. ENABLE.equals avoids a NullPointerException on a
     * null field.
     */
    public final boolean supportCreateScene(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType;
        if (cloudDeviceType.contains(TYPE_INFRARED_CHILD)) {
            cloudAutoDeviceType = getAutoDeviceTypeBySubtype(cloudDeviceType);
        } else {
            cloudAutoDeviceType = getAutoDeviceType(cloudDeviceType);
        }

        if (cloudAutoDeviceType == null) {
            return false;
        } else {
            return ENABLE.equals(cloudAutoDeviceType.getCreateScene());
        }
    }

    /**
     * Same dispatch and exact "1" test as supportCreateScene, applied to the createAutoTrigger
     * field.
     */
    public final boolean supportAutoTrigger(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType;
        if (cloudDeviceType.contains(TYPE_INFRARED_CHILD)) {
            cloudAutoDeviceType = getAutoDeviceTypeBySubtype(cloudDeviceType);
        } else {
            cloudAutoDeviceType = getAutoDeviceType(cloudDeviceType);
        }

        if (cloudAutoDeviceType == null) {
            return false;
        } else {
            return ENABLE.equals(cloudAutoDeviceType.getCreateAutoTrigger());
        }
    }

    /**
     * Same dispatch and exact "1" test as supportCreateScene, applied to the createAutoAction
     * field.
     */
    public final boolean supportAutoAction(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType;
        if (cloudDeviceType.contains(TYPE_INFRARED_CHILD)) {
            cloudAutoDeviceType = getAutoDeviceTypeBySubtype(cloudDeviceType);
        } else {
            cloudAutoDeviceType = getAutoDeviceType(cloudDeviceType);
        }

        if (cloudAutoDeviceType == null) {
            return false;
        } else {
            return ENABLE.equals(cloudAutoDeviceType.getCreateAutoAction());
        }
    }

    /**
     * Capability flags from here down live in the entry's special block. A missing entry or a
     * missing special block both give false, and only the exact value "1" gives true.
     */
    public final boolean supportElectricity(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = cloudAutoDeviceType.getSpecial();
        if (special == null) {
            return false;
        } else {
            return ENABLE.equals(special.getElectricity());
        }
    }

    /**
     * Returns the special block's electricity calculation type unchanged. It falls back to 0 when
     * there is no entry or no special block, so callers cannot tell that fallback from a stored 0.
     */
    public final int supportElectricityType(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return 0;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = cloudAutoDeviceType.getSpecial();
        if (special == null) {
            return 0;
        } else {
            return special.getElectricityCalType();
        }
    }

    /**
     * Defaults to 1 for a missing entry, a missing special block or an unparsable count. Example:
     * "3" gives 3, while "3.0" or "three" gives 1. Parsed values such as "0" or "-2" are returned
     * unchecked.
     */
    public final int supportSwitchCount(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return 1;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = cloudAutoDeviceType.getSpecial();
        if (special == null) {
            return 1;
        } else {
            int result;
            try {
                // Integer.parseInt(null) also throws NumberFormatException, so a special block
                // without a switch count falls through to 1 as well.
                result = Integer.parseInt(special.getSwitchCount());
            } catch (NumberFormatException e) {
                result = 1;
            }
            return result;
        }
    }

    /**
     * Reads the light flag of the special block; true only for the exact value "1".
     */
    public final boolean supportLight(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = cloudAutoDeviceType.getSpecial();
        if (special == null) {
            return false;
        } else {
            return ENABLE.equals(special.getLight());
        }
    }

    /**
     * Reads the color flag; whether color is supported is separate from which color type
     * getColorType reports.
     */
    public final boolean supportColor(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = cloudAutoDeviceType.getSpecial();
        if (special == null) {
            return false;
        } else {
            return ENABLE.equals(special.getColor());
        }
    }

    /**
     * Reads the progress flag of the special block; true only for the exact value "1".
     */
    public final boolean supportProgress(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = cloudAutoDeviceType.getSpecial();
        if (special == null) {
            return false;
        } else {
            return ENABLE.equals(special.getProgress());
        }
    }


    /**
     * Reads the enableBind flag of the special block; true only for the exact value "1".
     */
    public final boolean supportBind(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = cloudAutoDeviceType.getSpecial();
        if (special == null) {
            return false;
        } else {
            return ENABLE.equals(special.getEnableBind());
        }
    }


    /**
     * Reads the preDis field, not a field named after the method.
     */
    public final boolean supportBroken(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = cloudAutoDeviceType.getSpecial();
        if (special == null) {
            return false;
        } else {
            //预断电
            return ENABLE.equals(special.getPreDis());
        }
    }

    /**
     * 支持电计量的子类型
     */
    public final boolean supportSensorElectricity(String cloudDeviceType) {
        // Reads the same electricity field as supportElectricity, so the two methods always return
        // the same result for a given key.
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = cloudAutoDeviceType.getSpecial();
        if (special == null) {
            return false;
        } else {
            return ENABLE.equals(special.getElectricity());
        }
    }

    /**
     * 互控类型的判断
     */
    public final boolean supportMutualControl(String cloudDeviceType) {
        // Reads the mutualCtl flag of the special block; true only for the exact value "1".
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = cloudAutoDeviceType.getSpecial();
        if (special == null) {
            return false;
        } else {
            return ENABLE.equals(special.getMutualCtl());
        }
    }

    /**
     * 有电瓶电量类型的判断
     */
    public final boolean supportPower(String cloudDeviceType) {
        // Reads the power field of the special block; true only for the exact value "1".
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return false;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = cloudAutoDeviceType.getSpecial();
        if (special == null) {
            return false;
        } else {
            return ENABLE.equals(special.getPower());
        }
    }

    /**
     * Three separate fallbacks lead to COLOR_TYPE_RGB: no entry, no special block, or a null
     * colorType. Any non-null stored value, including an empty string, is returned as it is.
     */
    public final String getColorType(String cloudDeviceType) {
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return COLOR_TYPE_RGB;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = cloudAutoDeviceType.getSpecial();
        if (special == null) {
            return COLOR_TYPE_RGB;
        } else {
            String type = special.getColorType();
            if (type == null) {
                return COLOR_TYPE_RGB;
            } else {
                return type;
            }
        }
    }

    /**
     * 支持紧急报警的子类型
     */
    public final int getEmergencyAlert(String cloudDeviceType) {
        // Returns the special block's emergency alert value unchanged, or 0 when there is no entry
        // or no special block.
        CloudAutoDeviceType.Recv.AutoDeviceType cloudAutoDeviceType = getAutoDeviceType1(cloudDeviceType);
        if (cloudAutoDeviceType == null) {
            return 0;
        }
        CloudAutoDeviceType.Recv.AutoDeviceType.Special special = cloudAutoDeviceType.getSpecial();
        if (special == null) {
            return 0;
        } else {
            return special.getEmergencyAlert();
        }
    }

    /**
     * json文件本地保存名称
     */
    public final String getJsonFileName() {
        // Fixed file name that read and write append to the path prefix. Changing it makes a
        // previously written config file invisible to read.
        return "home_os_auto_device_config.txt";
    }

}
