/*
 * Gson fills list from the response, and it stays null when the field is absent.
 */
package com.zaltabex.libbasecoreui.data.entity.goods;

import java.util.List;

/** One page of the back end's goods list. */
public class GoodsData {
    private List<GoodsEntity> list;

    public List<GoodsEntity> getList() {
        return list;
    }
}
