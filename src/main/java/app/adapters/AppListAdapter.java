/*
 * Shows a list of AppItem entries, one cell per item, with the title as text and the icon loaded
 * by Glide from iconUrl. The adapter reads the list it was given, not a copy, and the position
 * doubles as the item id. getView reuses a recycled cell when one is passed in, so a cell is
 * inflated only when none is offered.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.model.AppItem;
import lanrotra.edgelighting.R;

/**
 * One cell per AppItem: its icon, loaded with Glide from iconUrl, over its title.
 */
public class AppListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<AppItem> items;

    public AppListAdapter(Context context, ArrayList<AppItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with false takes the layout params from the grid without attaching
            // the view, which the adapter's caller does itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.app_list_item, parent, false);
        }
        AppItem item = items.get(position);
        ((TextView) convertView.findViewById(R.id.app_title)).setText(item.title);
        // Glide clears any earlier load into the same ImageView, so a reused cell does not end up
        // with the icon of its previous item.
        Glide.with(context).load(item.iconUrl).into((ImageView) convertView.findViewById(R.id.app_icon));
        return convertView;
    }
}
