/*
 * Lists products as tappable titles with single selection. selectedList starts empty and, after a
 * tap, holds only the tapped product. onBindViewHolder highlights a row when that list contains
 * its product, and the tap handler rebinds every row so the previous highlight disappears.
 * getSelectedList returns the live list itself.
 */
package com.sl.yehua.module.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.open.ad.R;
import com.dalretec.modellib.data.model.DSProduct;

import java.util.ArrayList;
import java.util.List;

public class CircleProAdapter extends RecyclerView.Adapter<CircleProAdapter.ViewHolder> {
    public Context context;
    public List<DSProduct> products;
    public List<DSProduct> selectedList = new ArrayList<>();

    public CircleProAdapter(Context context, List<DSProduct> datas) {
        this.context = context;
        this.products = datas;
    }

    @Override
    public int getItemCount() {
        // A null product list shows zero rows.
        return products == null ? 0 : products.size();
    }

    public List<DSProduct> getSelectedList() {
        return selectedList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because the parent passed is null, the layout parameters declared on the item's root in
        // XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_pro, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.titleView.setText(products.get(position).title);

        // Membership uses DSProduct's equals, so a row counts as selected if any entry in the list
        // compares equal to its product.
        if (selectedList != null && selectedList.contains(products.get(position))) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.white));
            holder.titleView.setBackground(context.getResources().getDrawable(R.drawable.bg_rect_corner_gradient));
        } else {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.titleView.setBackground(context.getResources().getDrawable(R.drawable.bg_stroke_color_primary));
        }


        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first keeps at most one product selected, and notifyDataSetChanged
                // rebinds every row so only the new choice is highlighted. Tapping the selected
                // product again leaves it selected.
                selectedList.clear();
                selectedList.add(products.get(position));
                notifyDataSetChanged();
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);

        }
    }

}
