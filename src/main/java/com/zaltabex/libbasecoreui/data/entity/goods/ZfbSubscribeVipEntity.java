package com.zaltabex.libbasecoreui.data.entity.goods;

/** The back end's answer that the VIP purchase reads; its fields come with the VIP screen. */
public class ZfbSubscribeVipEntity {
}
