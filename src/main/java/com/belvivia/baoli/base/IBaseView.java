package com.belvivia.baoli.base;

/**
 * Marker for the views that a BasePresent reports to. It has no methods, so each view interface
 * declares only its own callbacks.
 */
public interface IBaseView {
}
