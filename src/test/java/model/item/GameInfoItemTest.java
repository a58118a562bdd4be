/*
 * GameInfoItem copies its name, sort index and count from the ItemConfigManager singleton when it
 * is built. The test changes the config after building an item and checks that the item keeps the
 * old values while a new item takes the new name. It also checks the fixed item type, the flags,
 * and that setName returns the item itself.
 */
package model.item;

import core.feed.adapter.base.data.state.config.ItemConfigManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

public class GameInfoItemTest {

    @Test
    public void anItemKeepsTheConfigOfItsBuildTime() {
        // A process-wide singleton, so config set here stays in place for later code in the same
        // JVM.
        ItemConfigManager manager = ItemConfigManager.getInstance();
        manager.setConfig(new ItemConfigManager.Config(new ItemConfigManager.Info("热门游戏", 3)));
        manager.setCount(12);
        GameInfoItem item = new GameInfoItem();
        // Changed after the item is built; the item must not follow this change.
        manager.setConfig(new ItemConfigManager.Config(new ItemConfigManager.Info("新游", 1)));
        manager.setCount(5);

        assertEquals("热门游戏", item.getName());
        assertEquals(3, item.getSortIndex());
        assertEquals(12, item.getCount());
        assertEquals("新游", new GameInfoItem().getName());
        // setName returns the same item, so calls can be chained as the presenter test does.
        assertSame(item, item.setName("renamed"));
        assertEquals("renamed", item.getName());
        assertEquals(9999, item.getItemType());
        assertFalse(item.isClickable() || item.isExpandable() || item.isSticky());
    }
}
