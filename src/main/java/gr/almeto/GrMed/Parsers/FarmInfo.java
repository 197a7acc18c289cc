package gr.almeto.GrMed.Parsers;

/**
 * The address and phone read from an Athens pharmacy's page.
 */
public class FarmInfo {
	/**
	 * Empty until a setter runs, so a field never read gives "".
	 */
	private String address="";
	private String tel="";

	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
}
