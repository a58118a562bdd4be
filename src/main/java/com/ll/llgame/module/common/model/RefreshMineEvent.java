package com.ll.llgame.module.common.model;

/**
 * Posted when the mine tab is pulled to refresh; its game lists load again.
 */
public class RefreshMineEvent {
}
