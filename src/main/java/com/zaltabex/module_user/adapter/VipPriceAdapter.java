/*
 * Shows a list of VIP goods as price cards and tracks one selected card by its index. Each bind
 * fills a card from one GoodsEntity: its name, a struck-through original price, the current price
 * and an optional badge. The card's background and tip colour depend on whether its index equals
 * currentPosition. A click stores the clicked index through setCurrentPosition, which rebinds
 * every row, and then passes the index and entity to the listener set by setOnItemClick.
 * refreshData swaps the list but keeps the selected index.
 */
package com.zaltabex.module_user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.module_user.R;

import java.util.List;

public class VipPriceAdapter extends RecyclerView.Adapter<VipPriceAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodsEntity> goodsEntityList;
    private OnListClickListener<GoodsEntity> onItemClick;
    /**
     * Rebuilt on every bind, so each row's TextView gets its own SpannableString; the field only
     * holds the latest one.
     */
    private SpannableString spannableString;
    /**
     * One StrikethroughSpan, created in the constructor, is attached to the text of every row that
     * is bound.
     */
    private StrikethroughSpan strikethroughSpan;
    /**
     * Starts at 0, so the first card is highlighted before any click; nothing clamps it to the
     * list size.
     */
    private int currentPosition = 0;

    public VipPriceAdapter(Context mContext, List<GoodsEntity> goodsEntityList) {
        this.mContext = mContext;
        this.goodsEntityList = goodsEntityList;
        strikethroughSpan = new StrikethroughSpan();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivBg;
        public TextView tvVipName;
        public TextView tvFirstPrice;
        public TextView tvOriginPrice;
        public ImageView ivSelectedTips;
        public TextView tvSelectedTips;
        public TextView tvTip;

        public ViewHolder(View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.ivBg);
            tvVipName = itemView.findViewById(R.id.tvVipName);
            tvFirstPrice = itemView.findViewById(R.id.tvFirstPrice);
            tvOriginPrice = itemView.findViewById(R.id.tvOriginPrice);
            ivSelectedTips = itemView.findViewById(R.id.ivSelectedTips);
            tvSelectedTips = itemView.findViewById(R.id.tvSelectedTips);
            tvTip = itemView.findViewById(R.id.tvTip);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_price_item_layout, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClick(OnListClickListener<GoodsEntity> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final GoodsEntity goodsEntity = goodsEntityList.get(position);
        holder.tvVipName.setText(goodsEntity.getGoods_name());
        holder.tvVipName.setSelected(true);
        // For an original price of 198 the text is "原价：198", and the span from 0 to its length
        // strikes through the label as well as the number.
        String tip = "原价：" + goodsEntity.getOriginal_price();
        spannableString = new SpannableString(tip);
        spannableString.setSpan(strikethroughSpan, 0, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvOriginPrice.setText(spannableString);
        holder.tvFirstPrice.setText("¥" + goodsEntity.getGoods_price());

        // INVISIBLE rather than GONE keeps the hidden view's space, so cards on either side of the
        // 100 limit keep the same layout.
        if(goodsEntity.getVip_type() > 100){
            holder.tvOriginPrice.setVisibility(View.INVISIBLE);
            holder.tvTip.setVisibility(View.VISIBLE);
        }else {
            holder.tvTip.setVisibility(View.INVISIBLE);
            holder.tvOriginPrice.setVisibility(View.VISIBLE);
        }

        // Null and empty badges both hide the badge image and text, and GONE also removes their
        // space.
        if(TextUtils.isEmpty(goodsEntity.getGoods_badge())){
            holder.ivSelectedTips.setVisibility(View.GONE);
            holder.tvSelectedTips.setVisibility(View.GONE);
        }else {
            holder.ivSelectedTips.setVisibility(View.VISIBLE);
            holder.tvSelectedTips.setVisibility(View.VISIBLE);
            holder.tvSelectedTips.setText(goodsEntity.getGoods_badge());
        }

        if (currentPosition == position) {
            int color = Color.parseColor("#FFFFFF");
            holder.tvTip.setTextColor(color);
            holder.ivBg.setImageResource(R.mipmap.user_img_permanentmember);
        } else {
            int color = Color.parseColor("#909090");
            holder.tvTip.setTextColor(color);
            holder.ivBg.setImageResource(R.mipmap.user_img_quartermembership);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time instead of the captured bind position, which
                // can be stale after inserts or moves. setCurrentPosition then rebinds all rows,
                // so the old and new selection both repaint.
                setCurrentPosition(holder.getAbsoluteAdapterPosition());
                if (onItemClick != null) {
                    onItemClick.itemClick(holder.getAbsoluteAdapterPosition(), goodsEntity);
                }
            }
        });
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    /**
     * currentPosition is kept as is; the caller moves it into the new list.
     */
    public void refreshData(List<GoodsEntity> vipPriceInfoEntityList) {
        // Keeps the given list reference itself, so later changes to that list show up on the next
        // bind.
        this.goodsEntityList = vipPriceInfoEntityList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsEntityList.size();
    }

}
