package com.briverex.net.main.mime.iinterface;

/**
 * Callback for unfollowing an item, keyed by its id.
 */
public interface IDeleteConcern {
    /***
     * 删除关注
     * @param id
     */
    void doDelete(Long id );
}
