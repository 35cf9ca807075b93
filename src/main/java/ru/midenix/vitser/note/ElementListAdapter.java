/*
 * Shows checklist entries, each with a text, a checkbox and a delete button, and lets the user
 * tick, untick or remove them. Every edit changes the shared elementList in place, rebinds all
 * rows through dataChanged and then passes the same list to AddListActivity.dataChangedActivity.
 * Ticking moves an entry to the end with its stage set to "true"; unticking moves it to the front
 * with "false", each after a 400 ms delay.
 */
package ru.midenix.vitser.note;

import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ElementListAdapter extends RecyclerView.Adapter<ElementListAdapter.ElementHolder> {

    /**
     * Held by reference and edited in place; after dataChanged it is whatever list was last passed
     * in.
     */
    List<ModelElementList> elementList;
    /**
     * Told about each edit through dataChangedActivity, so the activity sees the updated list.
     */
    AddListActivity addListActivity;

    public ElementListAdapter(List<ModelElementList> list, AddListActivity addListActivity){
        this.elementList = list;
        this.addListActivity = addListActivity;
    }

    /**
     * Replaces the list reference and rebinds every row. This full rebind also refreshes the
     * position that the delete listener captures.
     */
    public void dataChanged(List<ModelElementList> list) {
        this.elementList = list;
        notifyDataSetChanged();
        
    }

    @Override
    public ElementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_element_list, parent, false);
        return new ElementHolder(view);
    }

    /**
     * The delete listener captures the bind-time position, the tick listeners the bound item.
     * Each edit path ends in dataChanged, so all rows are rebound with current positions.
     */
    @Override
    public void onBindViewHolder(final ElementHolder holder, final int position) {
        holder.text.setText(elementList.get(position).text);
        // A one-element array, because the delayed runnables below can capture only final
        // variables yet need to replace the item with its rebuilt copy.
        final ModelElementList[] item = {elementList.get(position)};

        holder.button_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                
                // Removes by the bind-time position; the delayed moves below remove by object
                // instead, since positions can shift during the 400 ms before they run.
                elementList.remove(position);
                dataChanged(elementList);
                addListActivity.dataChangedActivity(elementList);
            }
        });

        // stage is stored as the text "true" or "false". Anything else, including null, reads as
        // unchecked. Unchecked rows get only the strike-through bit removed from their paint
        // flags.
        if (Boolean.parseBoolean(elementList.get(position).stage)){
            holder.checkBox.setChecked(true); 
            holder.text.setPaintFlags(holder.text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            holder.checkBox.setChecked(false);
            holder.text.setPaintFlags(holder.text.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        holder.box_check_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the surrounding box is not a tap on the CheckBox, so its state is
                // flipped here by hand before the same delayed move the CheckBox listener runs.
                if (holder.checkBox.isChecked()){
                    holder.checkBox.setChecked(false);
                }else {
                    holder.checkBox.setChecked(true);
                }
                if (holder.checkBox.isChecked()) {
                    // Text is taken from the tapped item and the checked state from the tap. The
                    // item is rebuilt from these, not reused.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.text.setPaintFlags(holder.text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            // remove(Object) drops the first element equal to the bound item, and
                            // the rebuilt item is appended, so ticked entries collect at the end:
                            // [A, B, C] with A ticked becomes [B, C, A].
                            elementList.remove(item[0]);
                            item[0] = new ModelElementList(item[0].text, Boolean.toString(true));
                            elementList.add(item[0]);
                            dataChanged(elementList);
                            addListActivity.dataChangedActivity(elementList);

                        }
                    }, 400);

                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.text.setPaintFlags(holder.text.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            elementList.remove(item[0]);
                            item[0] = new ModelElementList(item[0].text, Boolean.toString(false));
                            // Unticked entries go to index 0 instead, so [B, C, A] with A unticked
                            // becomes [A, B, C].
                            elementList.add(0, item[0]);
                            dataChanged(elementList);
                            addListActivity.dataChangedActivity(elementList);

                        }
                    }, 400);
                }
            }
        });

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CheckBox has already toggled itself when this listener runs, so isChecked
                // gives the new state.
                if (holder.checkBox.isChecked()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.text.setPaintFlags(holder.text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            elementList.remove(item[0]);
                            item[0] = new ModelElementList(item[0].text, Boolean.toString(true));
                            elementList.add(item[0]);
                            dataChanged(elementList);
                            addListActivity.dataChangedActivity(elementList);
                            
                        }
                    }, 400);

                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.text.setPaintFlags(holder.text.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            elementList.remove(item[0]);
                            item[0] = new ModelElementList(item[0].text, Boolean.toString(false));
                            elementList.add(0, item[0]);
                            dataChanged(elementList);
                            addListActivity.dataChangedActivity(elementList);

                        }
                    }, 400);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return elementList.size();
    }

    /**
     * Row views looked up once from model_element_list; each bind replaces the listeners set on
     * them.
     */
    public class ElementHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        TextView text;
        ImageView button_delete;
        LinearLayout box_check_edit;

        public ElementHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.checkBox);
            text = view.findViewById(R.id.text);
            button_delete = view.findViewById(R.id.button_delete_element);
            box_check_edit = view.findViewById(R.id.box_check_edit);
        }
    }

}
