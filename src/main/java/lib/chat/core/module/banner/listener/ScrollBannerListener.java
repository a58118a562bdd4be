package lib.chat.core.module.banner.listener;

/**
 * Hears clicks on the chat's scroll banner pages.
 */
public interface ScrollBannerListener {

    /** The page of the item with this id was clicked. */
    void onItemClick(int id);
}
