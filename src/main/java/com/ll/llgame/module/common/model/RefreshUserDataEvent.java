package com.ll.llgame.module.common.model;

/**
 * Asks the mine tab to load the user's data again.
 */
public class RefreshUserDataEvent {
}
