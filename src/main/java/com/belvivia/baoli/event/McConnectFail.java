package com.belvivia.baoli.event;

/**
 * Posted when connecting or logging in to the building-automation gateway fails.
 */
public class McConnectFail {
}
