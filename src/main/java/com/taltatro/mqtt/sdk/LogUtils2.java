/*
 * Writes SDK log lines through a java.util.logging logger named Taltatro-Mqtt-SDK, but only while
 * TaltatroMqtt reports debug mode, and pretty-prints JSON text for display.
 */
package com.taltatro.mqtt.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.logging.Logger;

final class LogUtils2 {
  private static final Logger INSTANCE = Logger.getLogger("Taltatro-Mqtt-SDK");
  private static final Gson sGson = new GsonBuilder().setPrettyPrinting().create();

  static void info(String message) {
    if (TaltatroMqtt.getInstance().isDebug()) {
      INSTANCE.info(message);
    }
  }

  static void warning(String message) {
    if (TaltatroMqtt.getInstance().isDebug()) {
      INSTANCE.warning(message);
    }
  }

  /**
   * Logs the message at SEVERE and prints the stack trace to standard error; with debug off, both
   * are skipped.
   */
  static void error(String message, Throwable e) {
    if (TaltatroMqtt.getInstance().isDebug()) {
      INSTANCE.severe(message);
      e.printStackTrace();
    }
  }

  /**
   * Runs whether or not debug is on; text that is not valid JSON makes the Gson parser throw.
   */
  static String formatJson(String json) {
    JsonElement element = JsonParser.parseString(json);
    return sGson.toJson(element);
  }
}
