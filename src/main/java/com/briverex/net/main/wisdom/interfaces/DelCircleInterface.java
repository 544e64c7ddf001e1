/*
 * Declares one callback, del, that receives a Long id from its caller.
 */
package com.briverex.net.main.wisdom.interfaces;

public interface DelCircleInterface {
    void del(Long id);
}
