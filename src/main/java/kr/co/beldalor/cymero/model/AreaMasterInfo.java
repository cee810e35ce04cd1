package kr.co.beldalor.cymero.model;

/** 해역 마스터 정보: 코드(cd) 와 그 밖의 열, 그리고 소속 상세 목록 */
public class AreaMasterInfo {
	public final String cd;
	public final String[] columns;
	private final AreaDetailInfoList detailInfoList = new AreaDetailInfoList();

	public AreaMasterInfo(String cd, String... columns) {
		this.cd = cd;
		this.columns = columns;
	}

	public AreaDetailInfoList getDetailInfoList() {
		return detailInfoList;
	}
}
