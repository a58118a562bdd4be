package lib.chat.core.module.banner.listener;

/**
 * Hears clicks on the chat's scroll banner pages.
 */
public interface ScrollBannerListener {

    void onItemClick(int id);
}
