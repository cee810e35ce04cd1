/*
 * Simple XML model for a track image answer. The Image element's text comes back as a string from
 * getImage, and the Data element as a TrackData whose Info entries become TrackInfo objects.
 */
package kr.co.beldalor.cymero.api.apiModel;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/** 항적 이미지 응답: <TrackImg><Image>base64</Image><Data><Info .../></Data></TrackImg> */
@Root(name = "TrackImg", strict = false)
public class ResTrackImg {
    @Element(name = "Image", required = false)
    private String image;
    @Element(name = "Data", required = false)
    private TrackData data;

    public String getImage() {
        return image;
    }

    public TrackData getData() {
        return data;
    }

    @Override
    public String toString() {
        // Leaves out the image string and prints only the data.
        return "ResTrackImg(data=" + data + ")";
    }

    /** 항적별 정보 목록 */
    @Root(name = "Data", strict = false)
    public static class TrackData {
        /**
         * Inline means the Info elements sit directly under Data, with no wrapper element.
         */
        @ElementList(entry = "Info", inline = true, required = false)
        private List<TrackInfo> infos;

        public List<TrackInfo> getInfos() {
            return infos;
        }

        @Override
        public String toString() {
            return String.valueOf(infos);
        }
    }
}
