/*
 * Delivers a failed reply to a request callback: MessageParser posts it to the message thread
 * handler, and run passes the request id and the reply's error code to onFailure.
 */
package com.taltatro.mqtt.sdk;

import com.taltatro.mqtt.sdk.callback.IBaseCallback;

final class FailureRunnable implements Runnable {
  final MessageParser parser;
  final IBaseCallback callback;
  final int requestId;
  final String errorCode;

  FailureRunnable(MessageParser parser, IBaseCallback callback, int requestId, String errorCode) {
    this.parser = parser;
    this.callback = callback;
    this.requestId = requestId;
    this.errorCode = errorCode;
  }

  @Override
  public final void run() {
    //noinspection unchecked
    callback.onFailure(requestId, errorCode);
  }
}
