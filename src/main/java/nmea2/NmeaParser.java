/*
 * Splits a text chunk that may hold several NMEA sentences into single sentences, checks each
 * one's format and checksum with the marine API library, and passes it by type to the registered
 * NmeaListener. A sentence runs from a '$' to the two characters after the next '*', and it is
 * deleted from a working buffer once handled, so the next search finds the following one. GGA and
 * RMC reach the listener only when sentenceType allows them, GSA and GSV always do, and other
 * types go to onInvalid. Parsing of the chunk stops at the first sentence that fails a format,
 * checksum or validity check.
 */
package nmea2;

import net.sf.marineapi.nmea.parser.SentenceFactory;
import net.sf.marineapi.nmea.parser.UnsupportedSentenceException;
import net.sf.marineapi.nmea.sentence.Checksum;
import net.sf.marineapi.nmea.sentence.GGASentence;
import net.sf.marineapi.nmea.sentence.GSASentence;
import net.sf.marineapi.nmea.sentence.GSVSentence;
import net.sf.marineapi.nmea.sentence.RMCSentence;
import net.sf.marineapi.nmea.sentence.Sentence;
import net.sf.marineapi.nmea.sentence.SentenceValidator;
import util.NumberParser;

public class NmeaParser {

    public static final String TAG = NmeaParser.class.getSimpleName();

    public NmeaListener listener = null;
    /**
     * Defaults to RMC, so GGA sentences are dropped until setSentenceType selects GGA or BOTH.
     */
    public SentenceType sentenceType = SentenceType.RMC;

    public enum SentenceType {
        GGA, RMC, BOTH
    }


    public void setListener(NmeaListener listener) {
        this.listener = listener;
    }

    public void setSentenceType(SentenceType sentenceType) {
        this.sentenceType = sentenceType;
    }

    public void parse(String input)
    {
        // An empty chunk returns without notifying the listener.
        if (input.length() < 1)
            return;

        StringBuffer sb = new StringBuffer(input);

        int i1 = 0, i2 = 0;

        try {
            // The number of '*' matches reported by NumberParser.count sets how many sentences the
            // inner loop tries to cut in each pass.
            int count = NumberParser.count(input, "\\*");

            //한번에 여러 문장이 들어올 수 있어서..
            for (int j = 0; j < sb.length(); j++) {
                for (int i = 0; i < count; i++) {
                    //파싱 진행 , 위치 찾음
                    i1 = sb.toString().indexOf("$");
                    if (i1 == -1)
                        return;
                    // Uses the first '*' after the '$', so a leading checksum tail is skipped.
                    i2 = sb.toString().indexOf("*", i1);
                    if (i2 == -1 || i2 < i1)
                        return;
                    // '$'부터 체크섬 두 자리까지 한 문장을 잘라냄
                    String msg = sb.toString().substring(i1, i2 + 3);
                    if (msg.charAt(0) != '$') {
                        return; // 비정상 데이터 (유실)
                    }
                    // 형식 검사
                    if (!SentenceValidator.isSentence(msg)) {
                        return; // 비정상 데이터 (유실)
                    }
                    // The checksum is recomputed by the library and compared as text with the two
                    // characters that follow '*'.
                    String checksum = Checksum.calculate(msg);
                    int cof = msg.indexOf("*");
                    if (cof == -1) {
                        return; // 비정상 데이터 (유실)
                    }
                    if (!checksum.equals(msg.substring(cof + 1, cof + 3)))
                    {
                        if (listener != null)
                        {
                            listener.onInvalid(msg);
                        }
                        return; // 체크섬 오류
                    }
                    Sentence sentence = null;
                    try {
                        // createParser throws for unsupported or malformed sentences, and that
                        // ends parsing of this chunk.
                        sentence = SentenceFactory.getInstance().createParser(msg);
                    } catch (RuntimeException e) {
                        return; // 잘못된 NMEA
                    }
                    //비정상 센텐스 리턴
                    if (sentence != null) {
                        if (!sentence.isValid()) {
                            if (listener != null) {
                                listener.onInvalid(msg);
                            }
                            return;
                        }
                    }

                    String msgType = null;
                    try {
                        // The library reports the id without the talker prefix, so "$GPGGA" and
                        // "$GNGGA" both reach the GGA case.
                        msgType = sentence.getSentenceId();
                    } catch (UnsupportedSentenceException e) {
                        if (listener != null) {
                            listener.onInvalid(msg);
                        }
                        return;
                    }
                    if (msgType == null) {
                        if (listener != null) {
                            listener.onInvalid(msg);
                        }
                        return;
                    }

                    try {
                        switch (msgType) {
                            case "GGA": {
                                if ((sentenceType == SentenceType.GGA || sentenceType == SentenceType.BOTH)) {
                                    GGASentence gga = (GGASentence) sentence;
                                    if (listener != null) {
                                        listener.onGga(gga, msg); //리스너에 파싱된 데이터 전송
                                    }
                                }
                            }
                            break;
                            case "GSA": {
                                GSASentence gsa = (GSASentence) sentence;
                                if (listener != null) {
                                    listener.onGsa(gsa, msg);
                                }
                            }
                            break;
                            case "GSV": {
                                GSVSentence gsv = (GSVSentence) sentence;
                                if (listener != null) {
                                    listener.onGsv(gsv, msg);
                                }
                            }
                            break;
                            case "RMC": {
                                if (sentenceType == SentenceType.RMC || sentenceType == SentenceType.BOTH) {
                                    RMCSentence rmc = (RMCSentence) sentence;
                                    if (listener != null) {
                                        listener.onRmc(rmc, msg);
                                    }
                                }
                            }
                            break;
                            default: {
                                if (listener != null) {
                                    listener.onInvalid(msg);
                                }
                            }
                        }

                    } catch (Exception e) {
                        // A listener exception or a failed cast is printed, and the sentence is
                        // still deleted below, so parsing continues.
                        e.printStackTrace();
                    }

                    // Deleting the handled slice leaves the next '$' as the first one in the
                    // buffer for the following search.
                    sb.delete(i1, i2 + 3);
                }
            }
        } catch (Exception e) {
            //문제 있는 파싱은 삭제.
            sb.delete(i1, i2 + 3);
        }

    }
}
