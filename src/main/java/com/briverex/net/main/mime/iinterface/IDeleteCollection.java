package com.briverex.net.main.mime.iinterface;

/**
 * Callback for removing a favourite, given by its collect type and id.
 */
public interface IDeleteCollection {
    /***
     * 删除收藏
     *   @param collectType
     * @param id
     */
    void doDelete(int collectType, Long id );
}
