package gr.almeto.GrMed.Parsers;

/**
 * One on-duty pharmacy from the rest-of-Greece or Piraeus feed; hour is the feed's opening-hours text.
 */
public class FarmRest {
	/**
	 * The constructor overwrites these empty defaults, so a null argument stays null.
	 */
	private String area="";
	private String name="";
	private String address="";
	private String tel="";
	private String hour="";

	public FarmRest(String area, String name, String address, String tel, String hour){
		this.area=area;
		this.name=name;
		this.address=address;
		this.tel=tel;
		this.hour=hour;
	}

	public String getArea() {
		return area;
	}
	public String getName() {
		return name;
	}
	public String getAddress() {
		return address;
	}
	public String getTel() {
		return tel;
	}
	public String getHour() {
		return hour;
	}
}
