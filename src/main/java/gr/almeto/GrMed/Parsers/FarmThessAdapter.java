/*
 * Supplies list rows for FarmThess entries, each drawn with the thessitem layout and shaded by
 * whether its position is even or odd. Its four text lines show a fixed hours phrase chosen from
 * the metam value, then the name, address and phone. setListItems replaces the list that getCount,
 * getItem and getView read, and the position serves as the item id. Drawables are loaded through
 * StaticTools.getActiveActivity(), so an activity must be active while rows are drawn.
 */
package gr.almeto.GrMed.Parsers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gr.almeto.GrMed.R;
import gr.almeto.GrMed.StaticTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that holds night pharmacies
 */
public class FarmThessAdapter extends BaseAdapter{

	private List<FarmThess> mItems = new ArrayList<FarmThess>(); 
	private Context mContext;
	private LayoutInflater inflater;
	private RelativeLayout relativeback;
	
    public FarmThessAdapter(Context ctx) {
	        mContext = ctx;
	        inflater = LayoutInflater.from(mContext);
	}
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
		// The view is inflated only when no recycled row is given; a recycled row keeps its old
		// texts until they are set below.
		if (convertView == null)convertView = inflater.inflate(R.layout.thessitem, null);
		FarmThess item = mItems.get(position);
		// The row's tag is the FarmThess item itself, so click handlers can read it back from the
		// view.
		convertView.setTag(mItems.get(position));
		relativeback= (RelativeLayout) convertView.findViewById(R.id.relativeback);
		if (position%2==0){
			relativeback.setBackgroundDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.back));
		}else{
			relativeback.setBackgroundDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.backother));
		}
		String efim;
		// Only the exact string "false" gives the evening text ending at 00:00. "true" and any
		// other non-null value give the overnight text ending at 08:30.
		if (item.getMetam().equals("false"))efim="από 20:30 μέχρι 00:00";
		else efim="συνεχίζει μέχρι 08:30 το πρωί";
		TextView t = (TextView) convertView.findViewById(R.id.thessitemline4);
		t.setText(efim);
		t = (TextView) convertView.findViewById(R.id.thessitemline1);
		t.setText(item.getName());
		t = (TextView) convertView.findViewById(R.id.thessitemline2);
		t.setText(item.getAddress());
		t = (TextView) convertView.findViewById(R.id.thessitemline3);
		t.setText(item.getTel());;
			
		return convertView;
}
       
    public void setListItems(List<FarmThess> lit) {
        // Stores the list by reference without calling notifyDataSetChanged.
        mItems = lit;
    }
       
    public int getCount() {
        return mItems.size();
    }
       
    public Object getItem(int position) {
        return mItems.get(position);
    }
       
    public long getItemId(int position) {
        return position;
    }
    
}
