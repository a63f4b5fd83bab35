package com.galdarix.uhome.base.api;

/**
 * Receives the result of starting or stopping a search service.
 */
public interface ServiceCallback extends ResultCallback {
}
