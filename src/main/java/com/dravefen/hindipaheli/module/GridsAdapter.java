/*
 * Feeds items to a grid-style AdapterView, filling each cell with a drawable looked up by the
 * item's icon name and its trimmed title. Cells handed back for reuse are refilled instead of
 * being inflated again.
 */
package com.dravefen.hindipaheli.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravefen.hindipaheli.R;

import java.util.List;

public class GridsAdapter extends BaseAdapter {

    private Context mContext;
    private List<Item> mItemList;

    public GridsAdapter(Context context, List<Item> itemList) {
        this.mContext = context;
        this.mItemList = itemList;

    }

    @Override
    public int getCount() {
        return mItemList.size();
    }

    @Override
    public Object getItem(int i) {
        return mItemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item's own id becomes the row id reported to AdapterView callbacks.
        return mItemList.get(i).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if(view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.grid_item, viewGroup, false);
        }

        // get the myImageHolderView and text view for item name within current layout
        ImageView myImageHolderView = view.findViewById(R.id.imageItem);
        String uri = "@drawable/"+mItemList.get(position).getIcon();
        // For icon "puzzle" the lookup is "@drawable/puzzle" in the app package; a missing name
        // gives 0, and getDrawable then throws Resources.NotFoundException.
        int imageResource = mContext.getResources().getIdentifier(uri, null, mContext.getPackageName());
        myImageHolderView.setImageDrawable(mContext.getResources().getDrawable(imageResource));

        // set correct text based on current item
        TextView titleTxtView = view.findViewById(R.id.titleItem);
        titleTxtView.setText(mItemList.get(position).getTitle().trim());

        // setPadding takes pixels, so these are 5 px above and 20 px below whatever the screen
        // density; it is reapplied on every call, including for reused cells.
        view.setPadding(0,5,0,20);



        return view;
    }
}
