/*
 * Carries one on-duty Athens pharmacy as five strings that the constructor sets once and the
 * getters read back.
 */
package gr.almeto.GrMed.Parsers;

/**
 * One on-duty Athens pharmacy from the ath.xml feed.
 */
public class FarmAth {
	/**
	 * The constructor overwrites all five empty defaults, so a null argument is kept as null.
	 */
	private String name="";
	private String area="";
	private String when="";
	private String address="";
	private String tel="";

	public FarmAth(String name, String area, String when, String address, String tel){
		this.name=name;
		this.area=area;
		this.when=when;
		this.address=address;
		this.tel=tel;
	}

	public String getName() {
		return name;
	}
	public String getArea() {
		return area;
	}
	public String getWhen() {
		return when;
	}
	public String getAddress() {
		return address;
	}
	public String getTel() {
		return tel;
	}
}
