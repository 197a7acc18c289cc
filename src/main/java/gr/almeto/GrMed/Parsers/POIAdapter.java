package gr.almeto.GrMed.Parsers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gr.almeto.GrMed.R;
import gr.almeto.GrMed.StaticTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class that holds the various Places of interests
 *
 */
public class POIAdapter extends BaseAdapter{
	
	/**
	 * Selects the row icon: 1 to 6 pick a drawable, 3 and 4 share one. Any other value leaves
	 * whatever image the layout or a recycled view already shows.
	 */
	private int logo;
	private List<POI> mItems = new ArrayList<POI>(); 
	private Context mContext;
	private LayoutInflater inflater;
	private RelativeLayout relativeback;
	private ImageView sima;
	
    public POIAdapter(Context ctx, int logo) {
	        mContext = ctx;
	        this.logo = logo;
	        inflater = LayoutInflater.from(mContext);
	        
	}
    private String tel;
    /** The phone of each unit by id, once its lookup has come back (null: none found). */
    private Map<String, String> tels = new HashMap<String, String>();
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)convertView = inflater.inflate(R.layout.poiitem, null);
		POI item = mItems.get(position);
		convertView.setTag(mItems.get(position));
		
		// The first time a unit is drawn its phone is looked up on a background thread, and the
		// list is drawn again when it comes back; until then, and offline, the phone row is hidden.
		if (StaticTools.isConnected()){
		final String id = mItems.get(position).getId();
		if (!tels.containsKey(id)) {
			tels.put(id, null);
			new Thread(new Runnable() {
				public void run() {
					// getInfo always returns a non-null Info whose tel may be null.
					Info inf=RestInfo.getInfo(id);
					final String found=inf.getTel();
					StaticTools.getActiveActivity().runOnUiThread(new Runnable() {
						public void run() {
							tels.put(id, found);
							notifyDataSetChanged();
						}
					});
				}
			}).start();
		}
		tel=tels.get(id);
		}
		else tel=null;

		relativeback= (RelativeLayout) convertView.findViewById(R.id.relativeback);
		sima= (ImageView) convertView.findViewById(R.id.sima);
		
		if (logo==1) sima.setImageDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.mikroskopio));
		else if (logo==2) sima.setImageDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.nosokom));
		else if (logo==3) sima.setImageDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.spitaki));
		else if (logo==4) sima.setImageDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.spitaki));
		else if (logo==5) sima.setImageDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.ikalogo));
		else if (logo==6) sima.setImageDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.valitsa));
		
		if (position%2==0){
			relativeback.setBackgroundDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.back));
		}else{
			relativeback.setBackgroundDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.backother));
		}
		TextView t = (TextView) convertView.findViewById(R.id.thessitemName);
		t.setText(item.getName());
		t = (TextView) convertView.findViewById(R.id.thessitemArea);
		t.setText(item.getAddr());
				
		if (tel==null){
			t = (TextView) convertView.findViewById(R.id.thessitemTel);
			t.setVisibility(View.GONE);
		}
		else{
			t = (TextView) convertView.findViewById(R.id.thessitemTel);
			t.setText(tel);
			t.setVisibility(View.VISIBLE);
		}
		
			return convertView;
		
}
       
    /** The phone found for the unit with this id, or null while it is unknown or there is none. */
    public String getTel(String id) {
        return tels.get(id);
    }
       
    public void setListItems(List<POI> lit) {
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
