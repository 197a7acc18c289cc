/*
 * Holds the seven text fields of one search result: latitude, longitude, name, address, phone,
 * hours and found. toString writes them joined by "|", and getSearchRespFromString reads that form
 * back. Every setter appends to its StringBuilder instead of replacing it, which lets
 * SearchResponseParser feed in text that arrives in several pieces.
 */
package gr.almeto.GrMed.Parsers;

/**
 * A class that holds the contents of a POI point
 *
 */
public class SearchResponse {
	
	private StringBuilder latitude = new StringBuilder(); 
	private StringBuilder longitude = new StringBuilder(); 
	private StringBuilder name = new StringBuilder(); 
	private StringBuilder address = new StringBuilder();
	private StringBuilder phone = new StringBuilder();
	private StringBuilder hours = new StringBuilder();
	private StringBuilder found = new StringBuilder();
	
		public String toString(){
			
			// The field order here must match the split indexes in getSearchRespFromString. A
			// field containing "|" would shift every later field when read back.
			StringBuilder sb = new StringBuilder(latitude.toString()).append("|");
			sb = sb.append(longitude.toString()).append("|");
			sb = sb.append(name.toString()).append("|");
			sb = sb.append(address.toString()).append("|");
			sb = sb.append(phone.toString()).append("|");
			sb = sb.append(hours.toString()).append("|");
			sb = sb.append(found.toString());
			
			
			return sb.toString();
		}
		public static SearchResponse getSearchRespFromString(String input){
			
			SearchResponse testPrat = new SearchResponse();
			// The -1 limit keeps trailing empty fields, so "1|2|||||" still splits into seven
			// parts. Input with fewer than six separators ends in an
			// ArrayIndexOutOfBoundsException.
			String[] splits = input.split("\\|", -1);
			
			testPrat.setLatitude(splits[0]);
			testPrat.setLongitude(splits[1]);
			testPrat.setName(splits[2]);
			testPrat.setAddress(splits[3]);
			testPrat.setPhone(splits[4]);
			testPrat.setHours(splits[5]);
			testPrat.setFound(splits[6]);
	
			
			return testPrat;
			
		}
	
	/**
	 * @return the phone
	 */
	public String getPhone() {
		return phone.toString();
	}

	/**
	 * @param phone the phone to set
	 */
	public void setPhone(String phone) {
		// Appends, so calling it twice joins the values; for example "210" then "123" gives
		// "210123".
		this.phone.append(phone);
	}

	public String getLatitude() {
		return latitude.toString();
	}
	public void setLatitude(String latitude) {
		this.latitude.append(latitude);
	}

	public String getLongitude() {
		return longitude.toString();
	}
	public void setLongitude(String longitude) {
		this.longitude.append(longitude);
	}

	public String getName() {
		return name.toString();
	}
	public void setName(String name) {
		this.name.append(name);
	}

	public String getAddress() {
		return address.toString();
	}
	public void setAddress(String address) {
		this.address.append(address);
	}

	public void setHours(String hours) {
		this.hours.append(hours);
	}
	public String getHours() {
		return hours.toString();
	}

	public void setFound(String found) {
		this.found.append(found);
	}
	public String getFound() {
		return found.toString();
	}


}
