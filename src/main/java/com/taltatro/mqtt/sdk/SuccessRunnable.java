/*
 * Delivers a successful reply to a request callback on the message thread, converting the reply's
 * data JSON with the shared Gson instance into the type recorded at register().
 */
package com.taltatro.mqtt.sdk;

import com.taltatro.mqtt.sdk.callback.IBaseCallback;

import java.lang.reflect.Type;

final class SuccessRunnable implements Runnable {
  final MessageParser parser;
  final Type responseType;
  final IBaseCallback callback;
  final int requestId;
  final String code;
  final String json;

  SuccessRunnable(MessageParser parser, Type responseType, IBaseCallback callback, int requestId, String code, String json) {
    this.parser = parser;
    this.responseType = responseType;
    this.callback = callback;
    this.requestId = requestId;
    this.code = code;
    this.json = json;
  }

  @Override
  public final void run() {
    // A type whose name ends in String, such as class java.lang.String, gets an empty string as
    // its result, and the JSON is not parsed.
    if (responseType.toString().endsWith("String")) {
      //noinspection unchecked
      callback.onSuccess("", requestId, code);
    } else {
      //noinspection unchecked
      Object object = GsonHelper.GsonHolder.INSTANCE.fromJson(json, responseType);
      // If the conversion gives null, onSuccess is skipped and nothing else is reported for the
      // request.
      if (object == null) {
        return;
      }
      //noinspection unchecked
      callback.onSuccess(object, requestId, code);
    }
  }
}
