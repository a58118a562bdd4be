package app.smallgame.core.module.minigame.event;

/**
 * Posted on EventBus when a QQ mini game the user logged into with WeChat has closed.
 */
public class MiniGameLoginEvent {
}
