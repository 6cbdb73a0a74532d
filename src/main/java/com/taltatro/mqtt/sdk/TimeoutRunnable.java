/*
 * Reports an expired request: MessageParser's timer posts it to the message thread, and run passes
 * the request id with the fixed code "-30001" to onFailure.
 */
package com.taltatro.mqtt.sdk;

import com.taltatro.mqtt.sdk.callback.IBaseCallback;

final class TimeoutRunnable implements Runnable {
  final MessageParser parser;
  final IBaseCallback callback;
  final int requestId;

  TimeoutRunnable(MessageParser parser, IBaseCallback callback, int requestId) {
    this.parser = parser;
    this.callback = callback;
    this.requestId = requestId;
  }

  @Override
  public final void run() {
    //noinspection unchecked
    callback.onFailure(requestId, "-30001");
  }
}
