/*
 * Matches MQTT reply payloads to the requests waiting for them and gives each callback a parsed
 * result, a failure code or a timeout. register() stores a request under its message id;
 * handleMessage() parses each payload on one worker thread, hands unsolicited reports to
 * MqttReportDispatcher by head.cmd and opcmd, and otherwise pairs the reply with the request keyed
 * by head.time_stamp. A reply that arrives before its register() is parked until then. A timer
 * fails requests past their expiry once per second. Both maps change only under the parser's
 * monitor, and every callback is posted to the SDK's message thread handler.
 */
package com.taltatro.mqtt.sdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** 报文解析，维护IBaseCallback与结果类型的对应表，并在方法返回时将报文解析为指定的Java类型 */
final class MessageParser {
  /**
   * Pending requests are keyed by their message id as a decimal string. A reply is matched when its
   * head.time_stamp equals that key.
   */
  private final ConcurrentHashMap<String, PendingRequest> pendingRequests = new ConcurrentHashMap<>();
  /**
   * Scratch list that the timer task refills on each tick with the keys found expired, so that
   * they are removed only after the scan of pendingRequests ends.
   */
  private final List<String> expiredKeys = new ArrayList<>();
  /**
   * A request is sent before register() runs, so its reply can come first: the last 50 such
   * replies wait here for their register().
   */
  private final Map<String, Consumer<PendingRequest>> earlyReplies = new LinkedHashMap<String, Consumer<PendingRequest>>() {
    // Runs after each put: once the map reaches 51 entries, the oldest inserted reply is dropped,
    // and its request can then end only by timing out.
    @Override
    protected boolean removeEldestEntry(Map.Entry<String, Consumer<PendingRequest>> eldest) {
      return size() > 50;
    }
  };
  /**
   * One worker thread parses payloads in arrival order. At most 50 can wait in the queue, and when
   * it is full the oldest waiting payload is discarded to admit the new one.
   */
  private final ExecutorService executor = new ThreadPoolExecutor(
          1, 1,
          0L, TimeUnit.MICROSECONDS,
          new ArrayBlockingQueue<>(50),
          new ThreadPoolExecutor.DiscardOldestPolicy());

  /**
   * Holder class: the parser, and with it the timeout timer, is created on the first access to
   * INSTANCE.
   */
  static final class InstanceHolder {
    static final MessageParser INSTANCE = new MessageParser();
  }

  /**
   * Hands a callback runnable to the message thread handler taken from TaltatroMqtt, which decides
   * the thread it runs on.
   */
  private static void runOnMessageThread(Runnable runnable) {
    TaltatroMqtt.getInstance().getMqttMessageThreadHandler().execute(runnable);
  }

  private MessageParser() {
    // The check starts at once and repeats every 1000 ms, so a request may be failed up to about a
    // second after its expiry.
    new Timer().schedule(new TimerTask() {
      @Override
      public void run() {
        // Any exception is logged so the Timer thread keeps running; an uncaught exception in a
        // TimerTask ends the Timer and stops all later timeout checks.
        try {
          // use 'expiredKeys' to hold the keys waiting to be removed
          expiredKeys.clear();
          // Holding the monitor keeps register() and reply matching from adding or taking entries
          // while expired ones are collected and removed.
          synchronized (MessageParser.this) {
            for (Map.Entry<String, PendingRequest> entry : pendingRequests.entrySet()) {
              String timestamp = entry.getKey();
              PendingRequest pendingRequest = entry.getValue();
              long expireTime = pendingRequest.expireTime;
              // Expiry is inclusive: with an expireTime of 6000, a tick at exactly 6000 ms fails
              // the request.
              if (System.currentTimeMillis() >= expireTime) {
                expiredKeys.add(timestamp);
                int requestId = pendingRequest.requestId;
                //noinspection rawtypes
                IBaseCallback callback = pendingRequest.callback;
                // A request registered without a callback is dropped silently on expiry.
                if (callback != null) {
                  runOnMessageThread(new TimeoutRunnable(MessageParser.this, callback, requestId));
                }
              }
            }
            // cancel() takes the same monitor again, which Java allows because the lock is
            // reentrant.
            for (String key : expiredKeys) {
              MessageParser.this.cancel(key);
            }
          }
        } catch (Exception e) {
          LogUtils2.error("MessageParser-timeoutTask", e);
        }
      }
    }, 0, 1000L);
  }

  /**
   * The request is keyed by its message id (time) and expires timeout ms from now. For example,
   * id 1000 and timeout 5000 give key "1000" and an expiry 5 s away. A second request with the
   * same id replaces the first.
   */
  public final void register(int requestId, long time, long timeout, IBaseCallback<?> callback, Type type) {
    String cacheKey = String.valueOf(time);
    synchronized (this) {
      // Expiry counts from when register() runs, not from when the request was sent.
      PendingRequest request = new PendingRequest(callback, requestId, System.currentTimeMillis() + timeout, type);
      Consumer<PendingRequest> reply = earlyReplies.remove(cacheKey);
      // A reply parked by handleMessage() is delivered now with this request's callback and type,
      // and the request is never stored, so no timeout can fire for it.
      if (reply != null) {
        reply.accept(request);
      } else {
        pendingRequests.put(cacheKey, request);
      }
    }
  }

  /**
   * Removing a key that is not pending has no effect. Both the timer and reply matching call this.
   */
  public final void cancel(String cacheKey) {
    synchronized (this) {
      pendingRequests.remove(cacheKey);
    }
  }

  /**
   * Logging happens on the caller's thread; parsing and dispatch run later on the single worker,
   * so this method returns before the payload is handled.
   */
  final void handleMessage(String type, String tag, String payload) {
    TaltatroMqtt.getInstance().logIpAndTopicMessage(type, tag, payload, false);
    executor.execute(() -> {
      try {
        // Each path read below must exist: a missing head, body, attributes[0].status.errcode or
        // datas[0] throws, the catch logs it and no callback runs, so a request whose reply is
        // malformed ends only by timeout.
        JsonObject root = JsonParser.parseString(payload).getAsJsonObject();
        JsonObject head = root.getAsJsonObject("head");
        String timestampCmd = head.get("cmd").getAsString();
        String timestamp = head.get("time_stamp").getAsString();
        JsonObject body = root.getAsJsonObject("body");
        JsonArray jsonArrayAttrs = body.getAsJsonArray("attributes");
        JsonObject jsonObjStatus = jsonArrayAttrs.get(0).getAsJsonObject();
        JsonObject jsonObjMsg = jsonObjStatus.getAsJsonObject("status");
        String code = jsonObjMsg.get("errcode").getAsString();

        // 错误码取自 body.attributes[0].status.errcode，数据取自 body.datas 的第一个元素
        JsonArray jsonArray = body.getAsJsonArray("datas");
        JsonObject jsonObjectData = jsonArray.get(0).getAsJsonObject();
        // consumed marks a payload as fully handled as a report; only unconsumed payloads go on to
        // request matching.
        boolean consumed = false;
        switch (timestampCmd) {
          // cmd 1029 is always consumed without calling any handler.
          case "1029":
            consumed = true;
            break;
          case "1014":
            consumed = MqttReportDispatcher.getInstance().handleHostAuthorization(jsonObjectData);
            break;
          case "1025":
          case "1027":
            consumed = MqttReportDispatcher.getInstance().handleHostProgress(timestampCmd, jsonObjectData);
            break;
          case "2003":
            String opcmd = getOpcmd(jsonObjectData);
            String opcode = getOpcode(jsonObjectData);
            if ("0100C".equals(opcmd)) {
              consumed = MqttReportDispatcher.getInstance().handleDeviceListStatus(jsonObjectData);
            } else if ("10000".equals(opcmd) && "r".equals(opcode)) {
              // The route result is ignored here: when value and subcmd are both present, the
              // payload still goes on to request matching; otherwise it is consumed.
              routeDeviceMessage(jsonObjectData);
              if (!jsonObjectData.has("value") || !jsonObjectData.has("subcmd")) {
                consumed = true;
              }
            } else if ("0100D".equals(opcmd) || "01014".equals(opcmd) || "01015".equals(opcmd) || "01016".equals(opcmd)) {
              consumed = MqttReportDispatcher.getInstance().handleDeviceAction(opcmd, jsonObjectData);
            }
            break;
          case "2004":
            // opcmd and opcode reuse the variables declared in case 2003, since a switch shares
            // one scope; a payload without opcmd yields "" and matches no branch, so it falls
            // through to request matching.
            opcmd = getOpcmd(jsonObjectData);
            opcode = getOpcode(jsonObjectData);
            if ("01008".equals(opcmd)) {
              consumed = MqttReportDispatcher.getInstance().handleDeviceStatus(jsonObjectData);
            } else if ("01009".equals(opcmd)) {
              consumed = MqttReportDispatcher.getInstance().handleDeviceAddToHost(opcode, jsonObjectData);
            } else if ("00055".equals(opcmd)) {
              consumed = MqttReportDispatcher.getInstance().handleSensorReport(jsonObjectData);
            } else if ("0100E".equals(opcmd)) {
              consumed = MqttReportDispatcher.getInstance().handleInfraredStudy(jsonObjectData);
            } else if ("10000".equals(opcmd) || "10002".equals(opcmd)) {
              consumed = routeDeviceMessage(jsonObjectData);
            } else if ("10053".equals(opcmd) && "r".equals(opcode)) {
              consumed = MqttReportDispatcher.getInstance().handleHostSlaveSearch(jsonObjectData);
            } else if ("01017".equals(opcmd) && "r".equals(opcode)) {
              consumed = MqttReportDispatcher.getInstance().handleHostSlaveSync(jsonObjectData);
            } else if ("10013".equals(opcmd)) {
              consumed = MqttReportDispatcher.getInstance().handleOfflineMutualControl(jsonObjectData);
            }else if ("01001".equals(opcmd) || "01002".equals(opcmd)) {
              consumed = MqttReportDispatcher.getInstance().handleDeviceAddResult(opcmd, jsonObjectData);
            } else if ("0100D".equals(opcmd) || "01014".equals(opcmd) || "01015".equals(opcmd) || "01016".equals(opcmd)) {
              consumed = MqttReportDispatcher.getInstance().handleDeviceAction(opcmd, jsonObjectData);
            }else if("0101D".equals(opcmd)){
              consumed = MqttReportDispatcher.getInstance().handleDeviceOta(opcode, jsonObjectData);
            }
            break;
          case "6010":
            consumed = MqttReportDispatcher.getInstance().handleNBLockReport(jsonObjectData);
            break;
            // cmd 1010 is consumed only for opcmd 01001 or 01002; any cmd not listed in the switch
            // leaves consumed false.
            case "1010":
            opcmd = getOpcmd(jsonObjectData);
            if("01001".equals(opcmd) || "01002".equals(opcmd)){
              consumed = true;
            }
        }
        if (consumed) {
          return;
        }
        // The success or failure decision is wrapped so that it can run now, or later from
        // register() when the reply came first; it captures code, tag and the first data object.
        Consumer<PendingRequest> reply = pendingRequest -> {
            // Only these six exact errcode strings count as success; any other value, for example
            // "00", which is not equal to "0", goes down the failure path.
            boolean success =
                "0".equals(code) || "1024".equals(code)
                || "10001".equals(code) || "10017".equals(code)
                    || "10014".equals(code) || "00000".equals(code);
            if (success) {
              IBaseCallback callback = pendingRequest.callback;
              // The data object is passed on as JSON text; SuccessRunnable converts it into the
              // registered response type on the message thread.
              runOnMessageThread(new SuccessRunnable(this, pendingRequest.responseType, callback, pendingRequest.requestId, code, jsonObjectData.toString()));
            } else {
              int requestId = pendingRequest.requestId;
              IBaseCallback callback = pendingRequest.callback;
              // Every failed reply is shown to both session handlers, with the tag and the code,
              // before the failure callback is posted.
              MqttReportDispatcher.getInstance().handleHostSessionOverdue(tag, code, jsonObjectData);
              MqttReportDispatcher.getInstance().handleCloudSessionOverdue(tag, code);
              runOnMessageThread(new FailureRunnable(this, callback, requestId, code));
            }
        };
        // This uses the same lock as register(): either the request is already stored and is
        // answered now, or the reply is parked and register() answers it, so neither side can miss
        // the other.
        synchronized (this) {
          PendingRequest pendingRequest = pendingRequests.get(timestamp);
          if (pendingRequest != null) {
            reply.accept(pendingRequest);
          } else {
            earlyReplies.put(timestamp, reply);
          }
          // Removing the key ends the request so that the timer will not also fail it. A second
          // reply with the same time_stamp then finds no request and is parked instead.
          cancel(timestamp);
        }
      } catch (Exception e) {
        // Parse errors and exceptions thrown by the dispatcher handlers are only logged, and only
        // when debug is on.
        LogUtils2.error("MessageParser-parse2", e);
      }
    });
  }

  /** 按设备的 app 子类型将数据分发给对应的处理方法 */
  private static boolean routeDeviceMessage(JsonObject jsonObjectData) {
    // Routing needs all four fields; if any one is missing, nothing is dispatched and false is
    // returned.
    if (!jsonObjectData.has("device_type")
            || !jsonObjectData.has("device_subtype")
            || !jsonObjectData.has("subcmd")
            || !jsonObjectData.has("value")) {
      return false;
    }
    String sub_device_type = jsonObjectData.get("device_type").getAsString();
    String sub_device_subtype = jsonObjectData.get("device_subtype").getAsString();
    // The lookup key joins type and subtype as text; for example, device_type "01" and
    // device_subtype "02" give "0102".
    String appDeviceName = DeviceTypeUtils.getInstant().getAppDeviceSubtype(sub_device_type + sub_device_subtype);

    if ("485AC_0".equals(appDeviceName)) {
      String sub_cmd = jsonObjectData.get("subcmd").getAsString();
      return MqttReportDispatcher.getInstance().handleDeviceAttributeReport(sub_cmd, jsonObjectData);
    } else if ("subbranch".equals(appDeviceName) || "mainBranch".equals(appDeviceName)) {
      return MqttReportDispatcher.getInstance().handleElectricBoxState(jsonObjectData);
    } else if ("sbk".equals(appDeviceName) || "wise".equals(appDeviceName)) {
      return MqttReportDispatcher.getInstance().handleBackgroundMusicReport(jsonObjectData);
    }
    // Any other app subtype, including an unknown one, is left unhandled.
    return false;
  }

  /**
   * A missing field yields the empty string, which equals none of the command literals, so no
   * branch is taken.
   */
  private static String getOpcmd(JsonObject data) {
    return data.has("opcmd") ? data.get("opcmd").getAsString() : "";
  }

  private static String getOpcode(JsonObject data) {
    return data.has("opcode") ? data.get("opcode").getAsString() : "";
  }

  /**
   * One waiting request: its callback, the caller's id, an absolute expiry in epoch milliseconds,
   * and the type the reply data is parsed into.
   */
  private static final class PendingRequest {
    public final IBaseCallback<?> callback;
    public final int requestId;
    public final long expireTime;
    public final Type responseType;

    public PendingRequest(IBaseCallback<?> callback, int requestId, long expireTime, Type responseType) {
      this.callback = callback;
      this.requestId = requestId;
      this.expireTime = expireTime;
      this.responseType = responseType;
    }
  }
}
