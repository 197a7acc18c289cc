/*
 * Fetches a pharmacy's web page for a pharmacy id and programme id, reads the whole response into
 * one string, then cuts the address and phone out of the HTML with plain string searches and
 * returns them in a FarmInfo. Network and read errors are only printed, so the cutting step then
 * runs on whatever text was read.
 */
package gr.almeto.GrMed.Parsers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class AttikiInfo {
	
	public  static FarmInfo getFarmInfo(String pharmacyid, String programmeid){
	       // end starts at 0 and carries forward, so each label search begins after the previous
	       // value cell and the address and phone are looked up in page order.
	       String finxml = ""; URL updateURL;BufferedReader inputReader = null;
	       StringBuffer sb = new StringBuffer(); int start,end=0;

	       try {
	    	   	updateURL = new URL("http://www.fsa.gr/pharmacyshow.asp?pharmacyid="+pharmacyid+"&programmeid="+programmeid);
	    	   	URLConnection conn = updateURL.openConnection();
	    	   	// Only the connect step is bounded, at 10 seconds; no read timeout is set here.
	    	   	conn.setConnectTimeout(10000);
	    	   	inputReader = new BufferedReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));
	            String line;
	            while ((line = inputReader.readLine()) != null) {
	                    // readLine drops the line breaks, so the page becomes one string with its
	                    // lines joined directly; the markers searched later must not span a line
	                    // break.
	                    sb.append(line);
	            }
	    	}catch (Exception e)   {
	            e.printStackTrace();
	    	}finally {
	            if (inputReader != null)
	                    try {
	                            inputReader.close();
	                    } catch (IOException e) {
	                            e.printStackTrace();
	                    }
	   }

       finxml=sb.toString(); 
	   FarmInfo farmInfo = new FarmInfo();
	   
       // The value cell follows the label; 26 is the length of the cell's opening marker
       start=finxml.indexOf("Διεύθυνση",end);
       start=finxml.indexOf("txt10dgreen\" valign=\"top\">", start);
       end =finxml.indexOf("</td>", start);
       farmInfo.setAddress(finxml.substring(start+26,end));
       
       // Searching from end, which is the close of the address cell, skips any "Τηλέφωνο" that
       // appears earlier in the page.
       start=finxml.indexOf("Τηλέφωνο",end);
       start=finxml.indexOf("txt10dgreen\" valign=\"top\">", start);
       end =finxml.indexOf("</td>", start);
       farmInfo.setTel(finxml.substring(start+26,end));
       
	   	return farmInfo;

	}
}
