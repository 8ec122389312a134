/*
 * Binds each entry of a HomeBean's data list to a grid cell with a remote thumbnail and a caption,
 * and reports taps through an optional OnItemClickListener. The item count and every bound row
 * read the same list, so that list must not change size without notifying the adapter.
 */
package com.welvozo.yangkashenqi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvozo.yangkashenqi.R;
import com.welvozo.yangkashenqi.modle.HomeBean;
import com.welvozo.yangkashenqi.utils.Content;

public class SubActivityAdapter extends RecyclerView.Adapter<SubActivityAdapter.MyViewHolder> {

    private Context mCtx;
    private HomeBean mHomeBean;

    public SubActivityAdapter(Context mCtx, HomeBean mHomeBean) {
        this.mCtx = mCtx;
        this.mHomeBean = mHomeBean;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed
        // only so item_sub's layout params apply.
        return new MyViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.item_sub, parent,false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The image URL is Content.ImageUrl followed by the item's thumb path, loaded as a bitmap
        // into the cell's ImageView.
        Glide.with(mCtx).load((Content.ImageUrl + mHomeBean.getData().get(position).getThumb())).asBitmap().into(holder.riv);
        Log.i("imgurl", Content.ImageUrl + mHomeBean.getData().get(position).getThumb());
        Log.i("imgurl222222", Content.ImageUrl + mHomeBean.getData().get(position).getThumb());
        holder.tv.setText(mHomeBean.getData().get(position).getThumb_title());
        // The click handler is attached only at bind time, so a listener set after a row is bound
        // reaches that row only once it is bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at bind time, which SubActivity uses to index
                    // the same data list.
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        return mHomeBean.getData().size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView riv;
        public TextView tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            riv = itemView.findViewById(R.id.item_riv);
            tv = itemView.findViewById(R.id.item_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


}
