package com.belvivia.baoli.event;

/**
 * Posted by the splash when the app may finish its setup (MyApplication listens).
 */
public class MyApplicationInitEvent {
}
