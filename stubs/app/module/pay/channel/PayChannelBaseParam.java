package app.module.pay.channel;

import java.io.Serializable;

/**
 * Part of the billing stand-in (see app.module.pay.center.GPPayCenter): the pay channel's
 * parameters, handed to the pay web page as an Intent extra. The stand-in has no channel, so it
 * carries nothing.
 */
public class PayChannelBaseParam implements Serializable {
    private static final long serialVersionUID = 1L;
}
