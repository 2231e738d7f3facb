/*
 * Binds ChannelListMetadata items into a RecyclerView in the same way as ChannelListAdapter,
 * except that each row is inflated from minichannel_row. Each row shows the channel title and a
 * Picasso-loaded logo. A tap opens PlayerActivity on the channel's stream URL. Views are looked up
 * once per holder in onCreateViewHolder and refilled on every onBindViewHolder call. The list is
 * held by reference, so the caller must notify the adapter after changing it.
 */
package com.zalvitec.iptv.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvitec.iptv.R;
import com.zalvitec.iptv.config.Config;
import com.zalvitec.iptv.exo.PlayerActivity;
import com.zalvitec.iptv.model.ChannelListMetadata;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MiniChannelListAdapter extends RecyclerView.Adapter<MiniChannelListAdapter.ChannelViewHolder>{

    /**
     * The list passed in, not copied; it must be non-null, since its size and items are read on
     * every layout pass.
     */
    List<ChannelListMetadata> channelListMetadatas;

    Context mContext;
    /**
     * Created from mContext in the constructor and used for every minichannel_row inflation.
     */
    LayoutInflater inflater;

    RecyclerView mRecyclerView;
    public MiniChannelListAdapter(List<ChannelListMetadata> channelListMetadatas, Context mContext, RecyclerView recyclerView) {
        this.channelListMetadatas=channelListMetadatas;
        this.mContext=mContext;
        inflater=LayoutInflater.from(mContext);
        mRecyclerView=recyclerView;
    }

    @Override
    public int getItemCount() {
        return channelListMetadatas.size();
    }

    @Override
    public void onBindViewHolder(final ChannelViewHolder holder, int position) {

        // position always lies within 0 to getItemCount()-1.
        ChannelListMetadata channelListMetadata=channelListMetadatas.get(position);

        holder.ChannelName.setText(channelListMetadata.getCHANNEL_TITLE());

        // The logo URL is Config.IMG_BASE plus the image name with spaces replaced by %20, so
        // "news 24.png" becomes "news%2024.png". A null CHANNEL_IMAGE throws at replace.
        Picasso.with(mContext).load(Config.IMG_BASE+channelListMetadata.getCHANNEL_IMAGE().replace(" ","%20")).placeholder(R.drawable.ic_launcher).into(holder.logo);

        // The listener is replaced on every bind, so a recycled row never launches the channel it
        // showed before.
        holder.mainFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.parse turns CHANNEL_URL into the Intent data; content_id and content_type
                // are the same fixed extras for every row.
                Intent mpdIntent = new Intent(mContext, PlayerActivity.class)
                        .setData(Uri.parse(channelListMetadata.getCHANNEL_URL()))
                        .putExtra("content_id", " ")
                        .putExtra("content_type", 2);

                mContext.startActivity(mpdIntent);
            }
        });
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row while the parent's
        // layout params still apply.
        View view = inflater.inflate(R.layout.minichannel_row, parent, false);
        return new ChannelViewHolder(view);
    }


    /**
     * Holds the three child views found by id; minichannel_row must contain channelbg, channel and
     * channel_image, or the fields are null.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mainFrame;
        TextView ChannelName;
        ImageView logo;

        public ChannelViewHolder(View view) {
            super(view);

            mainFrame=view.findViewById(R.id.channelbg);
            ChannelName=view.findViewById(R.id.channel);
            logo=view.findViewById(R.id.channel_image);
        }
    }
}
