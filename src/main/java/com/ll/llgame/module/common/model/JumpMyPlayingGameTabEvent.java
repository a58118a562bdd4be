package com.ll.llgame.module.common.model;

/**
 * Asks the mine tab to scroll its header away so that its game lists show.
 */
public class JumpMyPlayingGameTabEvent {
}
