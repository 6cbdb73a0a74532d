package com.belvivia.baoli.event;

/**
 * Posted when the building-automation gateway is connected and logged in.
 */
public class McConnectSuccess {
}
