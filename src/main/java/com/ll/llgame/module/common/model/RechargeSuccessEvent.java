package com.ll.llgame.module.common.model;

/**
 * Posted after a recharge went through; the mine tab reloads the user's balance.
 */
public class RechargeSuccessEvent {
}
