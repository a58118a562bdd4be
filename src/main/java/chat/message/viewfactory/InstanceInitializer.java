/*
 * Supplies the function that MsgViewHolderFactoryHolder's lazy field calls once to create the
 * shared holder, which starts with no factory set.
 */
package chat.message.viewfactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceInitializer extends Lambda<MsgViewHolderFactoryHolder> implements Function0<MsgViewHolderFactoryHolder> {

    public static final InstanceInitializer instance = new InstanceInitializer();

    @Override
    public final MsgViewHolderFactoryHolder invoke() {
        return new MsgViewHolderFactoryHolder();
    }

    public InstanceInitializer() {
        super(0);
    }
}
