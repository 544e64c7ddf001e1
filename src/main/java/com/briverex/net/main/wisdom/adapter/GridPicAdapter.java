/*
 * Supplies a picture-picking grid. Each picked image appears as a square cell with a delete badge,
 * followed by one add cell while fewer than the maximum are picked. The image list is held by
 * reference and changed in place by the add and remove methods, each of which refreshes the grid.
 * Tapping the add cell hands control to GridPicInterface.showListDialog, and an image's delete
 * badge removes it through removeDa.
 */
package com.briverex.net.main.wisdom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.briverex.net.R;
import com.briverex.net.main.wisdom.entity.ImageUri;
import com.briverex.net.main.wisdom.interfaces.GridPicInterface;
import com.briverex.net.utils.ImageLoadHelper;

import java.util.ArrayList;

public class GridPicAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<ImageUri> da;
    /**
     * Most cells the grid shows. It is 9 unless a constructor taking max sets it.
     */
    int defaultNum=9;
    public GridPicAdapter ( Context context ) {
        this.mContext = context;
    }

    public GridPicAdapter (Context context,int max){
        this.mContext=context;
        defaultNum=max;
    }



    /**
     * Keeps the caller's list itself, so later add and remove calls change that same list.
     */
    public GridPicAdapter ( Context context , ArrayList<ImageUri> da ) {
        this.mContext = context;
        this.da = da;
    }


    public  GridPicAdapter(Context context,ArrayList<ImageUri> da,int max){
        this.mContext=context;
        this.da=da;
        defaultNum=max;
    }

    public GridPicInterface getPicInterface () {
        return picInterface;
    }

    public void setPicInterface ( GridPicInterface picInterface ) {
        this.picInterface = picInterface;
    }

    GridPicInterface picInterface;

    public ArrayList<ImageUri> getDa () {
        return da;
    }

    public void setDa ( ArrayList<ImageUri> da ) {
        this.da = da;
        notifyDataSetChanged();
    }

    /**
     * Creates the list on first use, so adding works before any list is set. The argument must not
     * be null, since addAll would throw on it.
     */
    public void addDa ( ArrayList<ImageUri> da ) {
        if (this.da == null) {
            this.da = new ArrayList<>();
            this.da.addAll(da);
        } else
            this.da.addAll(da);
        notifyDataSetChanged();
    }
    public void addDa ( ImageUri da ){
        if (this.da==null){
            this.da=new ArrayList<>();
            this.da.add(da);
        }else
            this.da.add(da);

        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions and a null list are ignored, but the grid is refreshed either way.
     */
    public void removeDa(int position){
        if (da!=null){
            if (position>=0&&position<da.size()){
                da.remove(position);
            }

        }
        notifyDataSetChanged();
    }


    /**
     * With defaultNum 9: no list gives 1 cell, just the add cell. Three images give 4 cells, with
     * the add cell at index 3. Nine or more images give 9 cells and no add cell, so images past
     * the ninth are not shown.
     */
    @Override
    public int getCount () {
        if (da == null){
            return 1;
        }
        else if (da.size()<defaultNum){
            return da.size()+1;
        }else if (da.size()>=defaultNum)
            return defaultNum;
        return 0;
    }

    @Override
    public Object getItem ( int i ) {
        return da.get(i);
    }

    @Override
    public long getItemId ( int i ) {
        return i;
    }

    @Override
    public View getView ( final int i , View view , ViewGroup viewGroup ) {
        // A new row is inflated on every call and the passed-in view is not reused, so each cell's
        // whole state is rebuilt below.
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.liu_pinglun_img_item, viewGroup, false);
        RelativeLayout picLayout = (RelativeLayout) view1.findViewById(R.id.picLayout);
        ImageView imageView1 = (ImageView) view1.findViewById(R.id.itemImg);
        LinearLayout deleteBadge = (LinearLayout) view1.findViewById(R.id.itemImg2);
        // Cells are square, each a quarter of the parent width minus 20 px. A 1000 px wide grid
        // gives 245 px cells.
        int width = viewGroup.getWidth();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picLayout.getLayoutParams();
        params.width = (width-20) / 4;
        params.height = (width-20) / 4;
        picLayout.setLayoutParams(params);
        // With no list yet, the only cell is the add cell, shown without a delete badge.
        if (da == null) {
            imageView1.setImageResource(R.mipmap.bg_evaluation_upload_pictures);
            deleteBadge.setVisibility(View.GONE);
        } else if (da.size() > 0 && da.size() < defaultNum) {
            // A cell index equal to the image count is the trailing add cell.
            if ( i == da.size()){
                imageView1.setImageResource(R.mipmap.bg_evaluation_upload_pictures);
                deleteBadge.setVisibility(View.GONE);
            }else {
                ImageUri imageUri = da.get(i);
               if (imageUri.getUri() == null || imageUri.getUri().trim().equals("")){
                  imageView1.setImageBitmap(imageUri.getBitmap());
                }else {
                    if (imageUri.isFromNet()) {
                        ImageLoadHelper.loadPic(mContext, imageUri.getUri(), imageView1);
                    } else
                        ImageLoadHelper.loadPic( mContext , "file://" + imageUri.getUri() , imageView1 );
                    }
                deleteBadge.setVisibility(View.VISIBLE);
            }


        } else if (da.size()==0){
            imageView1.setImageResource(R.mipmap.bg_evaluation_upload_pictures);
            deleteBadge.setVisibility(View.GONE);
        }else {
            // At or over the maximum, every cell is an image, so there is no add cell.
            ImageUri imageUri = da.get(i);
            if (imageUri.getUri() == null || imageUri.getUri().trim().equals("")){
                imageView1.setImageBitmap(imageUri.getBitmap());
            }else {
                if (imageUri.isFromNet()) {
                    ImageLoadHelper.loadPic(mContext, imageUri.getUri(), imageView1);
                } else
                    ImageLoadHelper.loadPic( mContext , "file://" + imageUri.getUri() , imageView1 );
            }
            deleteBadge.setVisibility(View.VISIBLE);
        }
        // Only the add cell reacts to a tap; image cells ignore it. With no list, the single cell
        // is the add cell.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick ( View view ) {
                if (da==null){
                    if (picInterface!=null){
                        picInterface.showListDialog(view);
                    }
                }else {
                    if (da.size()<defaultNum){
                        if (i==da.size()){
                            if (picInterface!=null){
                                picInterface.showListDialog(view);
                            }
                        }
                    }
                }

            }
        });
        deleteBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick ( View view ) {
                // i is the cell index captured at bind time. After removal the grid is refreshed
                // and rebound, so later taps use fresh indexes.
                removeDa(i);
            }
        });
        return view1;
    }
}
