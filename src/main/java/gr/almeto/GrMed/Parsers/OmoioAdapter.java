/*
 * Supplies list rows for Omoio entries using the omoiopitem layout. Each row shows the name,
 * address and phone on a background that alternates with position parity. The list installed by
 * setListItems is what getCount, getItem and getView read, and ids are simply positions.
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
 * Adapter for Omoio items
 *
 */
public class OmoioAdapter extends BaseAdapter{

	private List<Omoio> mItems = new ArrayList<Omoio>(); 
	private Context mContext;
	private LayoutInflater inflater;
	private RelativeLayout relativeback;
	
    public OmoioAdapter(Context ctx) {
	        mContext = ctx;
	        inflater = LayoutInflater.from(mContext);
	}
       
    /**
     * Replaces the list reference. The caller must tell the list view to refresh for the change to
     * show.
     */
    public void setListItems(List<Omoio> lit) {
        mItems = lit;
    }
       
    public int getCount() {
        return mItems.size();
    }
       
    public Object getItem(int position) {
        return mItems.get(position);
    }
       
    public long getItemId(int position) {
        // Ids equal positions, so an id is stable only while the list order does not change.
        return position;
    }
       
    /**
     * Fills three TextViews and the background on every call, because a recycled row may still
     * show another item's data.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // When convertView is not null, we can reuse it directly, there is no need
            // to re-inflate it. We only inflate a new View when the view supplied by ListView is null.
            convertView = inflater.inflate(R.layout.omoiopitem, null);
        }
           
        Omoio item = mItems.get(position);
        
		// The Omoio item is stored as the row's tag for later lookup from the view.
		convertView.setTag(mItems.get(position));
		relativeback= (RelativeLayout) convertView.findViewById(R.id.relativeback);
		if (position%2==0){
			// Position 0, 2, 4 and so on use back, while odd positions use backother.
			relativeback.setBackgroundDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.back));
		}else{
			relativeback.setBackgroundDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.backother));
		}
		TextView t = (TextView) convertView.findViewById(R.id.thessitemName);
		t.setText(item.getName());
		t = (TextView) convertView.findViewById(R.id.thessitemArea);
		// The address comes from getAddr, and no entity unescaping is done here, unlike
		// FarmRestAdapter.
		t.setText(item.getAddr());
		t = (TextView) convertView.findViewById(R.id.thessitemTel);
		t.setText(item.getTel());;
        return convertView;
    }
       
  
}
