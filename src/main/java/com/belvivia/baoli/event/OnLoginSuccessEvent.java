package com.belvivia.baoli.event;

/**
 * Posted when a user has logged in.
 */
public class OnLoginSuccessEvent {
}
