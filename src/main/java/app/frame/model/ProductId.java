package app.frame.model;

/**
 * The product this build is.
 */
public enum ProductId {
    PI_LiuLiu_APP(1),
    PI_XXAppStore(2);

    private final int id;

    ProductId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
