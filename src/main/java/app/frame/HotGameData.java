package app.frame;

/**
 * One row of the search page's hot list: a small game or a game, and its badge type (1 new, 2 hot,
 * 3 rising, anything else none).
 */
public class HotGameData {

    private final HotSearchItem item;

    public HotGameData(HotSearchItem item) {
        this.item = item;
    }

    public int getType() {
        return item.getType();
    }

    public boolean isSmallGame() {
        return item.hasSmallGame();
    }

    public SmallGame getSmallGame() {
        return item.getSmallGame();
    }

    public AppInfoWrapper getGame() {
        return item.getGame();
    }
}
