package com.briverex.net.main.mime.iinterface;

/**
 * Callback for following an item, keyed by its id.
 */
public interface IAddConcern {
    /***
     * 添加关注
     * @param id
     */
    void doAdd(Long id );
}
