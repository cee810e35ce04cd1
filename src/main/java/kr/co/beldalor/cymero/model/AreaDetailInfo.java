package kr.co.beldalor.cymero.model;

/** 해역 상세 정보: 마스터 코드(cd), 순번(seq) 과 그 밖의 열 */
public class AreaDetailInfo {
	public final String cd;
	public final String seq;
	public final String[] columns;

	public AreaDetailInfo(String cd, String seq, String... columns) {
		this.cd = cd;
		this.seq = seq;
		this.columns = columns;
	}
}
