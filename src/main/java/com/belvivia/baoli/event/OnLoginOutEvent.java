package com.belvivia.baoli.event;

/** Posted when the user is logged out (log-out, or an expired token). */
public class OnLoginOutEvent {
}
