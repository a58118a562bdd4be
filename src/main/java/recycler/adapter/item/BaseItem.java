package recycler.adapter.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a list: it names its own view type, which the adapter uses to pick the row's holder.
 */
public abstract class BaseItem implements MultiItemEntity {
}
