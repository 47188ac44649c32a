/*
 * A read-only Gson model: Gson fills the fields by reflection and only getters expose them. The
 * snake_case names match the JSON keys.
 */
package com.zaltabex.libbasecoreui.data.entity.goods;

/** One VIP product of the back end's goods list; vip_type above 100 is a subscription. */
public class GoodsEntity {
    private String id;
    private int vip_type;
    private String goods_name;
    private String goods_desc;
    /**
     * Prices stay strings exactly as the back end sends them, and nothing here parses them into
     * numbers.
     */
    private String goods_price;
    private String original_price;
    private String renew_price;
    private String goods_badge;

    public String getId() {
        return id;
    }

    public int getVip_type() {
        return vip_type;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getRenew_price() {
        return renew_price;
    }

    public String getGoods_badge() {
        return goods_badge;
    }
}
