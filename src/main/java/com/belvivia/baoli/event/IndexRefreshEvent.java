package com.belvivia.baoli.event;

/**
 * Asks the main screen's pages to reload.
 */
public class IndexRefreshEvent {
}
