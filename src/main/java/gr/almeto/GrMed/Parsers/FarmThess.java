/*
 * Carries one on-duty Thessaloniki pharmacy as six strings that the constructor sets once and the
 * getters read back.
 */
package gr.almeto.GrMed.Parsers;

/**
 * One on-duty Thessaloniki pharmacy; metam is "false" for a pharmacy that closes at midnight.
 */
public class FarmThess {
	private String name="";
	private String address="";
	private String area="";
	private String tel="";
	private String tk="";
	private String metam="";

	/**
	 * Arguments run name, address, area, while FarmAth's run name, area. All are strings, so a
	 * swapped call still compiles.
	 */
	public FarmThess(String name, String address, String area, String tel, String tk, String metam){
		this.name=name;
		this.address=address;
		this.area=area;
		this.tel=tel;
		this.tk=tk;
		this.metam=metam;
	}

	public String getName() {
		return name;
	}
	public String getAddress() {
		return address;
	}
	public String getArea() {
		return area;
	}
	public String getTel() {
		return tel;
	}
	public String getTk() {
		return tk;
	}
	public String getMetam() {
		return metam;
	}
}
