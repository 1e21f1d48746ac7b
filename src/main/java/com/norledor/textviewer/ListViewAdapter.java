/*
 * Feeds a list view from a caller-supplied list of Option items, building each row from the
 * list_single layout with an icon picked by the item's numeric type and the item's name as text.
 * The caller's list is kept by reference for getCount, getItem and getView, so later changes to it
 * show up once the view refreshes, while its starting size is kept for getInitialCount. getView
 * reuses recycled rows through a holder stored in each row's tag.
 */
package com.norledor.textviewer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over the list passed in; rows show an icon chosen by the item's getType() value and the
 * item's name.
 */
public class ListViewAdapter extends BaseAdapter {
  
    // Declare Variables
    MainActivity mainActivity;
    Context mContext;
    LayoutInflater inflater;
    private List<Option> optionList = null;
    private ArrayList<Option> arraylist;
    /**
     * Size of the list at construction; unlike getCount it does not change when the shared list
     * grows or shrinks.
     */
    int count;
    public ListViewAdapter(Context context,
            List<Option> optionList) {
        mContext = context;
        this.optionList = optionList;
        inflater = LayoutInflater.from(mContext);
        // A separate copy of the list at construction; later changes to optionList are
        // not reflected here.
        this.arraylist = new ArrayList<Option>();
        this.arraylist.addAll(optionList);
        count=optionList.size();
        
       
    }

    /**
     * Caches the two child views of a row so a recycled row skips the findViewById lookups; one
     * instance is attached as each row's tag.
     */
    public class ViewHolder {
        TextView name;
       
        ImageView img;
		
    }

    @Override
    public int getCount() {
        return optionList.size();
    }
    public int getInitialCount() {
        return count;
    }

    @Override
    public Option getItem(int position) {
        return optionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A null view means no recycled row is available, so a new row is inflated and its holder
        // attached; otherwise the holder stored on the row by setTag is reused.
        if (view == null) 
        {
        	
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.list_single, null);
            
            holder.img=(ImageView) view.findViewById(R.id.img);
            
            // Locate the TextView in list_single.xml
            holder.name = (TextView) view.findViewById(R.id.txt);
           
            view.setTag(holder);
           
        } 
        
        else
        {
           
        	holder = (ViewHolder) view.getTag();
        }
          
      
         
        // Pick the icon by the item's type
        if(optionList.get(position).getType()==1){
        	 
        	 holder.img.setBackgroundResource(R.drawable.ic_action_folder_open);
        	 }
        else if(optionList.get(position).getType()==0){
        	holder.img.setBackgroundResource(R.drawable.ic_action_document);
        }
        else if(optionList.get(position).getType()==3){
       	 
       	 holder.img.setBackgroundResource(R.drawable.ic_action_picture);
       	 }
        else if(optionList.get(position).getType()==4){
          	 
          	 holder.img.setBackgroundResource(R.drawable.ic_action_music_1);
          	 }
        else if(optionList.get(position).getType()==5){
         	 
         	 holder.img.setBackgroundResource(R.drawable.ic_action_movie);
         	 }
        else if(optionList.get(position).getType()==6){
          	 
          	 holder.img.setBackgroundResource(R.drawable.ic_action_help);
          	 }
        else if(optionList.get(position).getType()==11){
           	 
           	 holder.img.setBackgroundResource(R.drawable.m);
           	 }
         else if(optionList.get(position).getType()==12){
            	 
            	 holder.img.setBackgroundResource(R.drawable.mo);
            	 }
         
        else{
       	  // Any type without a branch above, for example 2 or 7, falls through to the closed
       	  // folder icon.
       	  holder.img.setBackgroundResource(R.drawable.ic_action_folder_closed);
         }
     
     
        
        // Set the results into TextViews
        holder.name.setText(optionList.get(position).getName());
       
        return view;
    }
 

}
