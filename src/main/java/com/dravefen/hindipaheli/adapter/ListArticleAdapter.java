/*
 * Binds a list of article items into RecyclerView rows, each showing a drawable chosen by name, a
 * trimmed title and the article text with its HTML markup stripped. The two fonts are loaded once
 * in the constructor and applied as each view holder is built, so recycled rows reuse them. Row
 * clicks go from the holder to an optional listener set through setClickListener, which receives
 * the row's adapter position.
 */
package com.dravefen.hindipaheli.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravefen.hindipaheli.R;
import com.dravefen.hindipaheli.module.ItemListview;

import java.util.Collections;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class ListArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Typeface type2;
    Typeface type1;
    /**
     * The empty default is replaced by the list passed to the constructor; every element is cast
     * to ItemListview when bound, so the list must hold only that type.
     */
    private List<Object> mData = Collections.emptyList();
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private Context mContext;
    /** Constructeur **/
    public ListArticleAdapter(Context context, List<Object> data) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        type1 =  Typeface.createFromAsset(mContext.getAssets(),"fonts/HelveticaNeueLTStd-Lt.otf");
        type2 =  Typeface.createFromAsset(mContext.getAssets(),"fonts/Roboto-Bold.ttf");
    }

    //Gonfle le layout adéquat dans le RecyclerView
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one layout is used; viewType is ignored because getItemViewType returns the same
        // value for every position.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_recyclerview, parent, false);
        return new MenuItemViewHolder(view);
    }

    // Remplit les valeurs
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MenuItemViewHolder MenuHolder = (MenuItemViewHolder) holder;

        // image path
        String uri = "@drawable/"+((ItemListview) mData.get(position)).getIcon();
        // The icon name becomes a drawable id in the app package, e.g. icon "quiz" gives
        // "@drawable/quiz"; an unknown name yields 0, and getDrawable then throws
        // Resources.NotFoundException.
        int imageResource = this.mContext.getResources().getIdentifier(uri, null, this.mContext.getPackageName());
        Drawable image = this.mContext.getResources().getDrawable(imageResource);
        MenuHolder.img.setImageDrawable(image);

        MenuHolder.title.setText(((ItemListview) mData.get(position)).getTitle().trim());

        // Jsoup parses the stored text as HTML and body().text() keeps only the visible text, so
        // "<p>Hi <b>you</b></p>" shows as "Hi you".
        Document doc = Jsoup.parse(((ItemListview) mData.get(position)).getText());
        String strText = doc.body().text();

        MenuHolder.desc.setText(strText);


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public Object getItem(int position){
        return mData.get(position);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /*** Permet de créer une nouvelle vue **/
    public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView img;
        public TextView title;
        public TextView desc;


        public MenuItemViewHolder(View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.imageView1);
            title = itemView.findViewById(R.id.textView1);
            title.setTypeface(type2);
            desc = itemView.findViewById(R.id.description);
            desc.setTypeface(type2);

            final TextView view = itemView.findViewById(R.id.textView2);
            view.setTypeface(type1);

            itemView.setOnClickListener(this);

        }
        @Override
        public void onClick(View view) {  if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition()); }
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public interface ItemClickListener  { void onItemClick(View view, int position); }
}
