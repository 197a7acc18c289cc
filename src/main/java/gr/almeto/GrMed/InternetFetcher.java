/*
 * Downloads a URL's body as UTF-8 text and returns it trimmed. Any error is printed and swallowed,
 * so callers get an empty or partial string rather than an exception.
 */
package gr.almeto.GrMed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class InternetFetcher{

	public final String fetchURL( String url){
		BufferedReader rd = null;
		StringBuffer sb = new StringBuffer();
	    try {
	    	URL updateURL = new URL(url);

			URLConnection conn = updateURL.openConnection();
			// Only the connect phase is limited to 10 s; reading has no timeout set here.
			conn.setConnectTimeout(10000);
			rd = new BufferedReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));

			String line;
			while ((line = rd.readLine()) != null) {
				// readLine strips line breaks, so the lines are joined without separators.
				sb.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (rd != null) {
				try {
					rd.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString().trim();
	}
}
