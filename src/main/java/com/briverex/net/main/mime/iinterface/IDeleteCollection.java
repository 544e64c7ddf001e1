package com.briverex.net.main.mime.iinterface;

/**
 * Callback for removing a favourite; position lets the caller drop the row from its list.
 */
public interface IDeleteCollection {
    /***
     * 删除收藏
     *   @param position
     * @param id
     */
    void doDelete(int position, Long id );
}
