package gr.almeto.GrMed.Parsers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class RestInfo {

	/**
	 * Fetches the details page for id and scrapes the first usable phone number. Network errors
	 * are only printed, so an empty page yields an Info with no tel.
	 */
	public static Info getInfo(String id){

		// Create a URL for the desired page
		URL url;
		// Read all the text returned by the server
		BufferedReader earea = null;
		StringBuffer sb = new StringBuffer();

		String c;

		try {
			
			// id is appended without URL encoding.
			url = new URL("http://live3.ygeianet.gov.gr/healthguideapps/healthguide/moreInfo.aspx?d="+id);
			URLConnection conn = url.openConnection();
			earea = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8") );
			while( (c = earea.readLine ()) != null)
				sb.append(c);

		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				if(earea != null)
				earea.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}



		int start;
		int end;

		String finalxml = sb.toString();
		int startTK = 0, startThlefona = 0, startLoipa = 0, startKA = 0, startGram = 0; 
		int startRand = 0, startThlefono = 0;
		end=0;
		Info inf = new Info();

		startTK=finalxml.indexOf("Τηλεφωνικό Κέντρο", end);
		startThlefona=finalxml.indexOf("Τηλέφωνα", end);
		startLoipa=finalxml.indexOf("Λοιπά Τηλέφωνα", end);
		startKA=finalxml.indexOf("Τηλέφωνο Κίνησης Ασθενών", end);
		startGram=finalxml.indexOf("Τηλέφωνο Γραμματείας", end);
		startRand=finalxml.indexOf("Τηλέφωνο Ραντεβού", end);
		// Matches "Τηλέφωνο" anywhere, including inside the longer labels, so it comes last as a
		// fallback.
		startThlefono=finalxml.indexOf("Τηλέφωνο", end);
		int[] array = new int[7];
		array[0]=startTK;
		array[1]=startThlefona;
		array[2]=startLoipa;
		array[3]=startKA;
		array[4]=startGram;
		array[5]=startRand;
		array[6]=startThlefono;
		
		// take the first non-empty phone cell, in the order of the labels above
		for (int i=0;i<array.length;i++){
			start=array[i];
			
			if (start!=-1){
				// A label with no row2 cell or closing tag after it gives no number.
				start=finalxml.indexOf("<td class='row2'>", start);
				end=finalxml.indexOf("</td>", start);
				if (start==-1 || end==-1) continue;
				// 17 is the length of "<td class='row2'>", so the text starts right after the
				// opening tag.
				String phone=finalxml.substring(start+17, end);
			
				// Cells that are empty or hold only "-" are skipped so a later label can supply
				// the number.
				if (phone!=null && !(phone.equals("")) && !(phone.equals("-"))){
					inf.setTel(phone);
					break;
				}
			}
		}
		return inf;
	}
}
