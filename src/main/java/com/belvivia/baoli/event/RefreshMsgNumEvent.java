package com.belvivia.baoli.event;

/**
 * Asks for the unread message count to be shown again.
 */
public class RefreshMsgNumEvent {
}
