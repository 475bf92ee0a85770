/*
 * Fills RecyclerView rows with category entries: a drawable named by the category's icon, its
 * trimmed name and a count of its articles read from the database. Fonts are loaded once in the
 * constructor and applied as each holder is built; clicks go from the holder to an optional
 * listener registered with setClickListener. Each binding step sits in its own try block, so a
 * step that throws is logged and the following steps still run.
 */
package com.dravefen.hindipaheli.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravefen.hindipaheli.R;
import com.dravefen.hindipaheli.database.DataBaseHelper;
import com.dravefen.hindipaheli.module.Categorie;

import java.util.Collections;
import java.util.List;

public class ListCategorieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Typeface type2;
    Typeface type1;
    /**
     * Elements are cast to Categorie during binding, so the list passed to the constructor is
     * expected to hold only categories.
     */
    private List<Object> mData = Collections.emptyList();
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private Context mContext;

    /**
     * Constructeur
     **/
    public ListCategorieAdapter(Context context, List<Object> data) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        type1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/HelveticaNeueLTStd-Lt.otf");
        type2 = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Bold.ttf");
    }

    //Gonfle le layout adéquat dans le RecyclerView
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view2, parent, false);
        return new MenuItemViewHolder(view);
    }

    // Remplit les valeurs
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MenuItemViewHolder MenuHolder = (MenuItemViewHolder) holder;

        // image path
        String uri = "@drawable/" + ((Categorie) mData.get(position)).getIcon();
        // E.g. icon "animals" resolves "@drawable/animals" in the app package; a name with no
        // drawable gives id 0, and getDrawable(0) then throws Resources.NotFoundException outside
        // the guarded steps below.
        int imageResource = this.mContext.getResources().getIdentifier(uri, null, this.mContext.getPackageName());
        Drawable image = this.mContext.getResources().getDrawable(imageResource);

        try { MenuHolder.img.setImageDrawable(image); }
        catch(Exception e) { Log.e("error : ", e.toString()); }

        try { MenuHolder.title.setText(((Categorie) mData.get(position)).getName().trim()); }
        catch(Exception e) { Log.e("error : ", e.toString());  }

        try {
            // A new helper is created on every bind; the row shows the size of the article list
            // filtered by this category's id, e.g. 12 matching articles become "12 articles".
            DataBaseHelper db = new DataBaseHelper(mContext);
            MenuHolder.nbArticles.setText("" + db.getListItemFilterByIdCat(((Categorie) mData.get(position)).getId()).size() + " articles");
        }
        catch(Exception e) { Log.e("error : ", e.toString()); }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public Object getItem(int position) {
        return mData.get(position);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /*** Permet de créer une nouvelle vue **/
    public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView img;
        public TextView title;
        public TextView nbArticles;


        public MenuItemViewHolder(View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.imageView2);
            title = itemView.findViewById(R.id.textView1);
            title.setTypeface(type2);
            nbArticles = itemView.findViewById(R.id.nbArticles);


            final TextView view = itemView.findViewById(R.id.textView2);
            view.setTypeface(type1);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it follows inserts and removals; it is
            // NO_POSITION (-1) if the row is being removed.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so onCreateViewHolder always inflates item_view2.
        return 1;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
