package gr.almeto.GrMed.Parsers;

/**
 * What the health-guide page gives for a health unit; tel stays null when the page has no phone.
 */
public class Info {
	/**
	 * No default, unlike FarmInfo, so null until setTel is called.
	 */
	private String tel;

	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
}
