/*
 * Supplies favourite articles to a ListView or similar AdapterView, building each row from a
 * drawable chosen by the item's icon name, its trimmed title and its HTML text reduced to plain
 * text. Rows are recycled: a view handed back by the list is reused, and a new one is inflated
 * only when none is given.
 */
package com.dravefen.hindipaheli.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravefen.hindipaheli.R;
import com.dravefen.hindipaheli.module.ItemListview;

import java.util.List;

import org.jsoup.Jsoup;

public class ListFavoriteArticleAdapter extends BaseAdapter {
    Typeface type2;
    Typeface type1;
    private Context mContext;
    private List<ItemListview> mItemList;

    public ListFavoriteArticleAdapter (Context context, List<ItemListview> itemList) {
        this.mContext = context;
        this.mItemList = itemList;
        type1 = Typeface.createFromAsset(context.getAssets(),"fonts/HelveticaNeueLTStd-Lt.otf");
        type2 = Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Bold.ttf");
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
        // The row id is the article's own id, so AdapterView click callbacks receive it as their
        // id argument.
        return mItemList.get(i).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A reused row is refilled here, so the image, title and description are set on every call
        // and never keep an earlier item's values.
        if(view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_view, viewGroup, false);
        }

        // get the myImageHolderView and text view for item name within current layout
        ImageView myImageHolderView = view.findViewById(R.id.imageView1);
        String uri = "@drawable/"+mItemList.get(position).getIcon();
        // getIdentifier returns 0 for an unknown icon name, and getDrawable then throws
        // Resources.NotFoundException.
        int imageResource = mContext.getResources().getIdentifier(uri, null, mContext.getPackageName());
        myImageHolderView.setImageDrawable(mContext.getResources().getDrawable(imageResource));

        // set correct text based on current item
        TextView titleTxtView = view.findViewById(R.id.textView1);
        titleTxtView.setTypeface(type2);
        titleTxtView.setText(mItemList.get(position).getTitle().trim());

        TextView descTxtView = view.findViewById(R.id.description);
        descTxtView.setTypeface(type2);
        // E.g. "<p>Riddle <i>one</i></p>" is shown as "Riddle one".
        String text =  Jsoup.parse(mItemList.get(position).getText()).body().text();
        descTxtView.setText(text);

        final TextView textViewDate = view.findViewById(R.id.textView2);
        textViewDate.setTypeface(type1);

        return view;
    }

}
