package app.smallgame.ipc.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of text in the small game's task list, below the tasks or in their place.
 */
public class TaskTipsItem implements MultiItemEntity {

    public static final int TYPE = 2;

    private String tips = "";

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips == null ? "" : tips;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
