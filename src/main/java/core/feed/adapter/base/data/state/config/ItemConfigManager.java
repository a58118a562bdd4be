package core.feed.adapter.base.data.state.config;

/**
 * Holds the current item config (the info's name and sort index) and the item count; items read
 * them when they are built, so a change reaches only the items built after it.
 */
public final class ItemConfigManager {

    private static final ItemConfigManager INSTANCE = new ItemConfigManager();

    private volatile Config config = new Config(new Info("", 0));
    private volatile int count;

    private ItemConfigManager() {
    }

    public static ItemConfigManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static final class Config {

        private final Info info;

        public Config(Info info) {
            this.info = info;
        }

        public Info getInfo() {
            return info;
        }
    }

    public static final class Info {

        private final String name;
        private final int sortIndex;

        public Info(String name, int sortIndex) {
            this.name = name;
            this.sortIndex = sortIndex;
        }

        public String getName() {
            return name;
        }

        public int getSortIndex() {
            return sortIndex;
        }
    }
}
