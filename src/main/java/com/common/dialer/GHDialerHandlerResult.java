/*
 * Written by the code answering a dial request and polled by the broadcast receiver's wait loop.
 */
package com.common.dialer;

public class GHDialerHandlerResult
{
    public String NumberToDial;
    public boolean ResultCompleted;
    public boolean ResultSuccess;
}
